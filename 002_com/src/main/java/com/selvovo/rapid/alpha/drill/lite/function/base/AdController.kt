package com.selvovo.rapid.alpha.drill.lite.function.base

import android.app.Activity
import com.selvovo.rapid.alpha.drill.lite.ads.AdsManager

/**
 * View model that shows a page's interstitials through AdsManager. With no placement name nothing
 * is shown and the page goes on at once.
 */
open class AdController : BaseViewModel() {

    fun showInsert(placement: String?, activity: Activity, callback: (() -> Unit)?) {
        if (placement == null) {
            callback?.invoke()
            return
        }
        AdsManager.showAd(activity, placement) {
            callback?.invoke()
        }
    }

    /**
     * onDone runs once the back ad has closed or none was shown; errorListener runs instead when
     * the page is already going away, so the caller only tidies up.
     */
    fun showResultBack(placement: String?, activity: Activity, onDone: () -> Unit, errorListener: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) {
            errorListener()
            return
        }
        if (placement == null) {
            onDone()
            return
        }
        AdsManager.showAd(activity, placement) {
            onDone()
        }
    }
}
