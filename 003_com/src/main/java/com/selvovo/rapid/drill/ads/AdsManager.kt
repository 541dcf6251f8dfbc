package com.selvovo.rapid.drill.ads

import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lbe.uniads.UniAds
import com.lbe.uniads.a

/**
 * The app's ad wrapper over the ads SDK (adloader.*), by page name. A preloaded ad is kept until a
 * show takes it. A page the SDK does not fill goes on at once: the callback runs as when the ad
 * closes.
 */
object AdsManager {
    private val preloaded = HashMap<String, NativeAd>()

    fun isAdEnabled(page: String): Boolean = page.isNotBlank()

    fun isAvailable(page: String): Boolean = isAdEnabled(page)

    /** True when a preloaded ad of the page waits to be shown. */
    fun isReady(page: String): Boolean = preloaded[page] != null

    fun preload(activity: Activity, page: String) {
        if (!isAdEnabled(page) || isReady(page)) return
        load(activity, page) { ad ->
            if (ad != null) preloaded[page] = ad
        }
    }

    /** Shows the page's full-screen ad; [callback] runs once it closes, or at once without one. */
    fun show(activity: Activity, page: String, callback: () -> Unit) {
        if (!isAdEnabled(page) || activity.isFinishing) {
            callback()
            return
        }
        val ready = preloaded.remove(page)
        if (ready != null) {
            showFullScreen(activity, ready, callback)
            return
        }
        load(activity, page) { ad ->
            if (ad == null || activity.isFinishing) {
                ad?.recycle()
                callback()
            } else {
                showFullScreen(activity, ad, callback)
            }
        }
    }

    fun loadStandalone(activity: Activity, page: String, callback: () -> Unit) {
        show(activity, page, callback)
    }

    fun showAdThen(activity: Activity, page: String, then: Runnable) {
        show(activity, page) { then.run() }
    }

    /** Loads one native ad of the page; [onResult] gets its view, or null on no fill. */
    fun loadNative(activity: Activity, page: String, onResult: (View?) -> Unit) {
        if (!isAdEnabled(page)) {
            onResult(null)
            return
        }
        load(activity, page) { ad -> onResult(ad?.getAdsView()) }
    }

    private fun load(activity: Activity, page: String, onResult: (NativeAd?) -> Unit) {
        val loader = AdLoaderFactory.get().create(page)
        if (loader == null) {
            onResult(null)
            return
        }
        loader.setActivity(activity)
        loader.setCallback(object : AdLoadCallback<NativeAd> {
            override fun onLoadSuccess(result: a<NativeAd>) {
                onResult(result.get())
            }

            override fun onLoadFailure() {
                onResult(null)
            }
        })
        loader.load()
    }

    private fun showFullScreen(activity: Activity, ad: NativeAd, callback: () -> Unit) {
        val view = ad.getAdsView()
        if (view == null) {
            ad.recycle()
            callback()
            return
        }
        ad.s(object : AdEventListener {
            override fun onAdShow(ads: UniAds) {}

            override fun onAdInteraction(ads: UniAds) {}

            override fun onAdDismiss(ads: UniAds) {
                (view.parent as? ViewGroup)?.removeView(view)
                ads.recycle()
                callback()
            }
        })
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
