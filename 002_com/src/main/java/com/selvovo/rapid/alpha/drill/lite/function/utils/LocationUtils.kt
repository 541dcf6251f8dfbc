/*
 * Answers whether location can be used. isLocationReady combines the fine-location permission
 * check with a check that the device's location service is switched on. hasLocationPermission is
 * evaluated first, and the service check runs only when permission is granted.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * 判断是否具备“已授权 + 定位服务已开启”。
 */
object LocationUtils {
    fun isLocationEnabled(context: Context): Boolean {
        return try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    ?: throw NullPointerException("null cannot be cast to non-null type android.location.LocationManager")
            // API 28 and later expose a single switch. Earlier versions count the device as
            // enabled if either the GPS or the network provider is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager?.isLocationEnabled == true
            } else {
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true || locationManager?.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                ) == true
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Only fine location is checked, so an app granted coarse location alone gets false.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationReady(context: Context): Boolean {
        return hasLocationPermission(context) && isLocationEnabled(context)
    }
}
