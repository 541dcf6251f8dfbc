package com.selvovo.rapid.drill.ads

import android.app.Activity

/**
 * Insert (interstitial) ads by page name, over [AdsManager].
 */
object AdsHelper {

    fun preloadInsert(activity: Activity, page: String?) {
        page?.let { AdsManager.preload(activity, it) }
    }

    fun showInsert(activity: Activity, page: String, callback: () -> Unit) {
        AdsManager.show(activity, page, callback)
    }
}
