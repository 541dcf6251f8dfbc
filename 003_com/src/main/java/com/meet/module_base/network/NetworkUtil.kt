/*
 * Answers two questions about the device's active network through the platform
 * ConnectivityManager.
 */
package com.meet.module_base.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/**
 * Active network checks through ConnectivityManager.
 */
object NetworkUtil {

    fun isNetworkUnavailable(activity: Activity): Boolean {
        @Suppress("DEPRECATION")
        val info = connectivity(activity)?.activeNetworkInfo
        // A missing connectivity service, a missing active network, or a network that exists but
        // is not connected all count as unavailable.
        @Suppress("DEPRECATION")
        return info == null || !info.isConnected
    }

    fun isUsingMobileData(activity: Activity): Boolean {
        @Suppress("DEPRECATION")
        val info = connectivity(activity)?.activeNetworkInfo ?: return false
        // Requires a connected network whose type is mobile. With no active network or no service,
        // the answer is false.
        @Suppress("DEPRECATION")
        return info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }

    private fun connectivity(activity: Activity): ConnectivityManager? {
        return activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
}
