package com.selvovo.rapid.alpha.drill.lite.ads

import android.app.Activity

/**
 * Standalone ads of the Wi-Fi detail page, over [AdsManager].
 */
object AdManager {

    fun isEnabled(page: String): Boolean = AdsManager.isAdEnabled(page)

    fun loadStandalone(activity: Activity, page: String, callback: () -> Unit) {
        AdsManager.showAd(activity, page, callback)
    }
}
