/*
 * Robolectric tests cover the permission flow from the main screen. They check the dialog built
 * from the permissions not yet granted, the hand-off to PermissionsActivity for a result, its
 * alert after a denial, and the Wi-Fi location dialog on the home page. Grants come from the
 * shadow application. Denials are fed back by calling onRequestPermissionsResult with every result
 * denied, since Robolectric shows no system prompt. rows reads titles from the RecyclerView's
 * attached children, so it sees only rows that have been bound and laid out.
 */
package com.selvovo.rapid.drill.entry

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.selvovo.rapid.alpha.drill.lite.function.permission.PermissionsActivity
import com.selvovo.rapid.drill.function.dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.drill.function.main.MainActivity as Main

/** J6: the permission dialog of the main screen, PermissionsActivity and PermissionDialog2. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(dialog: PermissionDialog): List<String> {
        val list = dialog.requireView().requireViewById<RecyclerView>(DR.id.rvPermission)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(DR.id.tvTitle).text.toString() }
    }

    @Test
    fun confirmRequestsThroughPermissionsActivityAndDenialOffersSettings() {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("permission_dialog") as PermissionDialog
        val list = dialog.requireView().requireViewById<RecyclerView>(DR.id.rvPermission)
        // All three groups are missing on a fresh install, so both the adapter's count and the
        // laid-out rows come to three.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf("手机信息", "手机存储", "地理位置"), rows(dialog))
        dialog.requireView().requireViewById<View>(DR.id.btnConfirm).performClick()
        idle()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionsActivity::class.java.name, request.intent.component!!.className)
        assertEquals(4097, request.requestCode)

        // The rest of the intent is the one the main screen sent. With this boolean extra set, a
        // denial leads to the alert checked below.
        val intent = Intent(request.intent).putExtra("com.apowersoft.extra.show_second_dialog", true)
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java, intent).setup().get()
        // setup runs onCreate, which issues the request; the shadow keeps the last
        // requestPermissions call, with one permission per dialog row.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(3, asked.requestedPermissions.size)
        // Every permission is denied, which makes the activity show its alert instead of returning
        // a grant.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_DENIED })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("权限申请", alert.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, shadowOf(screen).resultCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionDialogListsOnlyWhatIsMissing() {
        // READ_PHONE_STATE is granted before launch, so its row is left out and the other two keep
        // their order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("permission_dialog") as PermissionDialog
        assertEquals(listOf("手机存储", "地理位置"), rows(dialog))
    }

    /** Home, Wi-Fi connected without location: "查看WIFI" shows PermissionDialog2 each time, also after each denial. */
    @Test
    fun homePermissionDialog2RequestsOnPositiveClosesOnCancelAndShowsAgainAfterDenial() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        // Wi-Fi is enabled and the network id is not -1, so WifiInfo reports a connection and the
        // home card's button shows its view-Wi-Fi text.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setNetworkId(1) })
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        val viewWifi = main.requireViewById<TextView>(DR.id.btn_open_wifi)
        assertEquals("查看WIFI", viewWifi.text.toString())
        // Each call clicks the button and returns the newest dialog, which must be showing.
        fun open(): android.app.Dialog {
            viewWifi.performClick()
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        // Answers the last recorded request with every permission denied and returns that
        // request's code.
        fun deny() = shadowOf(main).lastRequestedPermission.let {
            main.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            it.requestCode
        }

        var dialog = open()
        // Before any rationale is due, the positive button carries the first of its two labels,
        // and the message names the location permission.
        assertEquals("去设置", dialog.requireViewById<TextView>(LR.id.positiveButton).text.toString())
        assertTrue(dialog.requireViewById<TextView>(LR.id.messageText).text.contains("位置信息权限"))
        // Cancel only dismisses; no permission request is recorded.
        dialog.requireViewById<View>(LR.id.negativeButton).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(main).lastRequestedPermission)

        dialog = open()
        // The positive click dismisses the dialog and requests fine location straight from the
        // main activity.
        dialog.requireViewById<View>(LR.id.positiveButton).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        deny()

        // Once a rationale is due, the dialog switches its positive label, and the click still
        // turns into a request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        dialog = open()
        assertEquals("去授权", dialog.requireViewById<TextView>(LR.id.positiveButton).text.toString())
        dialog.requireViewById<View>(LR.id.positiveButton).performClick()
        assertEquals(272, deny())
        // After the second denial, the button still opens a dialog, and open asserts that it is
        // showing.
        open()
    }
}
