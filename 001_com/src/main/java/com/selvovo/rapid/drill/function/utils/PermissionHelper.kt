/*
 * Opens the app's permission settings page and checks or requests the phone-state, storage and
 * fine-location permissions. Whether location or phone state has been requested is kept as boolean
 * keys in the "permissions" shared preferences. requestLocationPermissions writes those keys after
 * starting a request, and hasRequestedLocation and shouldShowLocationRationale read them back.
 * Some checks read App.app; others use a passed context.
 */
package com.selvovo.rapid.drill.function.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.App
import permission.PermissionCheck

object PermissionHelper {

    /**
     * 打开应用权限设置页面
     */
    fun openPermissionSettings(context: Context) {
        // A non-empty value of this property makes the code try a MIUI permission editor first; an
        // empty one goes straight to the standard settings page.
        val rom = UiUtils.getProperty("ro.miui.ui.version.name", "")
        if (!TextUtils.isEmpty(rom)) {
            try {
                // Drops the first character and parses the rest, so "V10" gives 10; a value that
                // does not parse throws, is caught below, and falls through to the standard page.
                val versionCode =
                    rom?.substring(1)?.toInt()
                val intent = Intent()
                val packageName: String = context.packageName
                // MIUI 8 9 10
                if (versionCode == 8 || versionCode == 9 || versionCode == 10) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    // Returns at once so the generic page is not opened as well; if startActivity
                    // throws, the catch lets the generic page open instead.
                    context.startActivity(intent)
                    return
                }
                // MIUI 6 7
                if (versionCode == 6 || versionCode == 7) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    context.startActivity(intent)
                    return
                }
            } catch (ignored: Throwable) {
            }
        }
        // Fallback for an empty property, other versions or any failure above: the system
        // app-details screen for this package.
        val appDetailIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", context.packageName, null)
        appDetailIntent.data = uri
        appDetailIntent.flags = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        context.startActivity(appDetailIntent)
    }

    /**
     * False until markLocationRequested has stored has_loc_requested.
     */
    fun hasRequestedLocation(): Boolean {
        val sp = App.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        return sp.getBoolean("has_loc_requested", false)
    }

    fun hasLocationPermission(): Boolean {
        return LocationUtils.hasLocationPermission(App.app)
    }

    /**
     * Checks READ_PHONE_STATE against the application context rather than a passed one.
     */
    fun hasPhoneStatePermission(): Boolean {
        val chk = ContextCompat.checkSelfPermission(
            App.app,
            Manifest.permission.READ_PHONE_STATE
        )
        return chk == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks the same permission as hasPhoneStatePermission, but through PermissionCheck and the
     * caller's context.
     */
    fun isPhoneStateGranted(context: Context): Boolean {
        return PermissionCheck.hasPermissions(context,
            Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * True when phone state, storage and fine location are all granted.
     */
    fun hasPermissions(context: Context): Boolean {
        // Short-circuits in the order phone state, storage, location, so a later check runs only
        // if the earlier ones pass.
        return isPhoneStateGranted(context) && hasStoragePermission(context) &&
                LocationUtils.hasLocationPermission(context)
    }

    /**
     * The flag goes to the splash preferences, not the "permissions" file used by the rest of this
     * object.
     */
    fun onDialogShown(context: Context) {
        SplashPrefs.markPermissionDesShown(context)
    }

    fun hasStoragePermission(context: Context): Boolean {
        val chk = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return chk == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowLocationRationale(activity: Activity): Boolean {
        // True only when location is still denied, the system would not show a rationale, and a
        // request was made before: the state Android reports after a denial with "don't ask
        // again", where openPermissionSettings is the way left to grant it.
        return !LocationUtils.hasLocationPermission(activity) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) &&
                hasRequestedLocation()
    }

    /**
     * The phone flag is recorded only when App.isPhoneSupported is false, the same case in which
     * requestPermissions keeps READ_PHONE_STATE in the list.
     */
    fun requestLocationPermissions(fragment: Fragment, requestCode: Int) {
        val permissionList = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
        )
        requestPermissions(permissionList, fragment, requestCode)

        // Recorded as soon as the request starts, not when its result arrives, so a dismissed
        // dialog still counts as requested.
        markLocationRequested()
        if (!App.isPhoneSupported(App.app)) {
            markPhoneRequested()
        }
    }

    private fun requestPermissions(list: ArrayList<String>, fragment: Fragment, requestCode: Int) {
        // Drops READ_PHONE_STATE when App.isPhoneSupported is true, so only fine location is
        // requested then; this changes the caller's list.
        if (App.isPhoneSupported(App.app)) {
            list.remove(Manifest.permission.READ_PHONE_STATE)
        }
        val permissionArray: Array<String> = list.toTypedArray()
        fragment.requestPermissions(permissionArray, requestCode)
    }


    private fun markLocationRequested() {
        val sp = App.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        // Reading first skips the write when the flag is already set; apply saves in the
        // background.
        if (!sp.getBoolean("has_loc_requested", false)) {
            sp.edit().putBoolean("has_loc_requested", true).apply()
        }
    }

    private fun markPhoneRequested() {
        val sp = App.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        if (!sp.getBoolean("has_phone_requested", false)) {
            sp.edit().putBoolean("has_phone_requested", true).apply()
        }
    }
}
