package com.selvovo.rapid.drill.entry

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionDialog2
import com.selvovo.rapid.alpha.drill.lite.function.permission.PermissionsActivity
import com.selvovo.rapid.drill.function.dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.drill.function.main.MainActivity as Main

/** J6: the permission dialog of the main screen, PermissionsActivity and PermissionDialog2. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmRequestsThroughPermissionsActivityAndDenialOffersSettings() {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("permission_dialog") as PermissionDialog
        val list = dialog.requireView().requireViewById<RecyclerView>(DR.id.rvPermission)
        assertEquals(3, list.adapter!!.itemCount)
        dialog.requireView().requireViewById<View>(DR.id.btnConfirm).performClick()
        idle()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionsActivity::class.java.name, request.intent.component!!.className)
        assertEquals(4097, request.requestCode)

        val intent = Intent(request.intent).putExtra("com.apowersoft.extra.show_second_dialog", true)
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java, intent).setup().get()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(3, asked.requestedPermissions.size)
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
    fun permissionDialog2ShowsTheRationale() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val dialog = PermissionDialog2(host)
        dialog.updateStatus(false)
        dialog.showPermission(1)
        dialog.showDialog()
        assertEquals("去设置", dialog.binding.positiveButton.text.toString())
        assertTrue(dialog.binding.messageText.text.contains("位置信息权限"))
        dialog.binding.negativeButton.performClick()
    }
}
