/*
 * Reports whether location can be used: the fine-location runtime permission, and the system
 * location switch read through LocationManager; isLocationReady requires both.
 */
package com.selvovo.rapid.drill.function.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

object LocationUtils {

    /**
     * 检查系统“位置服务”(GPS) 是否已开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        return try {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // From Android P a single system switch is read, because LocationManager has no such
            // call on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lm.isLocationEnabled
            } else {
                // On older versions, either the GPS or the network provider being on counts as
                // enabled.
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: Exception) {
            // Any exception, including a null service failing the cast, reports location as off.
            false
        }
    }

    /**
     * 检查是否已有精确位置权限 (ACCESS_FINE_LOCATION)
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 综合判断位置功能是否可用（权限 + 系统开关）
     */
    fun isLocationReady(context: Context): Boolean {
        return hasLocationPermission(context) && isLocationEnabled(context)
    }
}
