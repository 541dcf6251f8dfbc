package com.selvovo.rapid.drill.function.result

import android.app.Activity
import com.selvovo.rapid.drill.ads.AdsManager
import com.selvovo.rapid.drill.function.base.BaseViewModel

/**
 * Ads of the result page: the insert on entering, and the one on leaving with its two outcomes.
 */
class ResultViewModel : BaseViewModel() {

    fun showAd(page: String?, activity: Activity) {
        showAd(page, activity, {}, {})
    }

    /**
     * [onDone] runs once the ad has closed, or at once when the page has none (no fill included);
     * [onError] runs when showing fails.
     */
    fun showAd(page: String?, activity: Activity, onDone: () -> Unit, onError: () -> Unit) {
        if (page.isNullOrEmpty()) {
            onDone()
            return
        }
        try {
            AdsManager.show(activity, page, onDone)
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        }
    }
}
