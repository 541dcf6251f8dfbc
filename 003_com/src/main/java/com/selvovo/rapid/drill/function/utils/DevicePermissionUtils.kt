package com.selvovo.rapid.drill.function.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permission.PermissionNotifier

/**
 * Device permissions the home screen and the permission dialog ask about: phone state, storage
 * and location. [isRequesting] is true from a location request until its result arrives or [reset].
 */
object DevicePermissionUtils {
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Request code of [requestPermission]; the result goes to the activity.
     */
    const val REQUEST_CODE_LOCATION = 272

    private var requesting = false

    init {
        PermissionNotifier.addListener { reset() }
    }

    fun hasPhoneStatePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isRequesting(): Boolean {
        return requesting
    }

    /**
     * True when the system would show its location rationale, i.e. the user denied it once but
     * did not choose "don't ask again".
     */
    fun shouldShowRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun requestPermission(activity: Activity) {
        requesting = true
        ActivityCompat.requestPermissions(activity, locationPermissions, REQUEST_CODE_LOCATION)
    }

    fun reset() {
        requesting = false
    }

    /**
     * The result comes back to the fragment's onRequestPermissionsResult with [requestCode].
     */
    @Suppress("DEPRECATION")
    fun request(fragment: Fragment, requestCode: Int) {
        requesting = true
        fragment.requestPermissions(locationPermissions, requestCode)
    }
}
