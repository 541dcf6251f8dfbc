package wifimanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Answers whether what the Wi-Fi module asked the user for (location access for the scan) is
 * there now, e.g. on return from the location settings screen.
 */
class PermissionRequester private constructor() {

    fun isGranted(activity: Activity, requestCode: Int): Boolean {
        val permitted = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val locationOn = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)
        return permitted && locationOn
    }

    companion object {
        private val requester = PermissionRequester()

        @JvmStatic
        fun instance(): PermissionRequester? = requester
    }
}
