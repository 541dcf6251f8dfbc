package com.selvovo.rapid.alpha.drill.lite.ads

import android.app.Activity
import android.view.View

/**
 * This part's ad calls by page name, over the app's ad wrapper
 * (com.selvovo.rapid.drill.ads.AdsManager).
 */
object AdsManager {

    fun isAdEnabled(page: String): Boolean =
        com.selvovo.rapid.drill.ads.AdsManager.isAdEnabled(page)

    /** True when a preloaded ad of the page is ready to show. */
    fun isAdReady(page: String): Boolean =
        com.selvovo.rapid.drill.ads.AdsManager.isReady(page)

    fun preload(activity: Activity, page: String) {
        com.selvovo.rapid.drill.ads.AdsManager.preload(activity, page)
    }

    fun preloadAd(activity: Activity, page: String) {
        preload(activity, page)
    }

    /** Loads one native ad of the page; [onResult] gets its view, or null on no fill. */
    fun loadNative(activity: Activity, page: String, onResult: (View?) -> Unit) {
        com.selvovo.rapid.drill.ads.AdsManager.loadNative(activity, page, onResult)
    }

    /** Shows the page's full-screen ad; [callback] runs when it closes, or at once without one. */
    fun showAd(activity: Activity, page: String, callback: () -> Unit) {
        com.selvovo.rapid.drill.ads.AdsManager.show(activity, page, callback)
    }
}
