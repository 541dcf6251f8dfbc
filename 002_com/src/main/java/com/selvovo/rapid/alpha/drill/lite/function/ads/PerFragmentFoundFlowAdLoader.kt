/*
 * Loads and shows one flow ad in a container when the host resumes or becomes visible, and calls
 * fallbackCallback when no ad can be shown. onLifecycleResume, onHiddenChanged and onShownChanged
 * all lead to tryLoad, which checks flowState before calling loadAd. loadAd checks the activity
 * and whether the ad is ready, then builds a loader. On success it arranges recycling on
 * dismissal, sets the shown bit, calls successCallback and puts the ad's fragment into the
 * container.
 */
package com.selvovo.rapid.alpha.drill.lite.function.ads

import adloader.AdContent
import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lbe.matrix.SystemInfo
import com.lbe.uniads.UniAds
import com.lbe.uniads.UniAdsExtensions
import com.lbe.uniads.a
import com.selvovo.rapid.alpha.drill.lite.ads.AdsManager
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseLifecycleObserver
import com.selvovo.rapid.drill.function.extensions.visible
import com.selvovo.rapid.alpha.drill.lite.function.utils.BitFlags
import com.selvovo.rapid.alpha.drill.lite.function.utils.DisplayHelper
import java.lang.ref.WeakReference

/**
 * Loads one flow ad for adsPageName into the container. The activity, container, fragment manager
 * and extensions are held weakly, so any of them may be gone when read, and each read is
 * null-checked; the callbacks are held until they run.
 */
class PerFragmentFoundFlowAdLoader(
    activity: FragmentActivity?,
    containerLayout: ViewGroup,
    private val adsPageName: String,
    fragmentManager: FragmentManager? = null,
    adsExtensions: UniAdsExtensions.e? = null,
    private val fallbackCallback: (() -> Unit)? = null,
    private val successCallback: (() -> Unit)? = null
) : BaseLifecycleObserver {

    private val weakActivity = WeakReference(activity)
    private val weakContainer = WeakReference(containerLayout)
    /**
     * When no fragment manager is passed, the activity's supportFragmentManager is used. If both
     * are null, the reference holds null and the ad fragment is never attached.
     */
    private val weakFragmentManager =
        WeakReference<FragmentManager?>(fragmentManager ?: activity?.supportFragmentManager)
    private val weakAdsExtensions = WeakReference<UniAdsExtensions.e?>(adsExtensions)

    /**
     * Bit 0b10 marks a load in progress: loadAd sets it and runFallback clears it. Bit 0b01 marks
     * a shown ad and is not cleared anywhere in this class.
     */
    private val flowState = BitFlags()

    private fun runFallback() {
        flowState.removeFlags(0b00000010)

        fallbackCallback?.invoke()
    }

    private fun tryLoad() {
        // 广告正在加载或已展示时不再重复加载
        if (flowState.hasFlag(0b00000011)) {
            return
        }

        loadAd()
    }

    private fun loadAd() {
        val pageName = adsPageName

        // A dead activity returns without the fallback and without setting the loading bit, so a
        // later resume or visibility change can try again.
        if (!with(DisplayHelper) { weakActivity.get().isActivityAlive() }) {
            return
        }

        if (!AdsManager.isAdReady(pageName)) {
            runFallback()
            return
        }

        flowState.addFlags(0b00000010)

        // A null loader runs the fallback, which also clears the loading bit set just above.
        val loader = AdLoaderFactory.getInstance().createLoader(pageName) ?: return runFallback()

        loader.setActivity(weakActivity.get())

        val config = weakAdsExtensions.get()
        if (config != null) {
            loader.setConfig(UniAdsExtensions.h, config)
        }

        loader.setCallback(object : AdLoadCallback<AdContent> {
            override fun onLoadSuccess(response: a<AdContent>?) {
                // A null response throws here.
                val ad = response!!.get()
                if (ad != null && SystemInfo.w(weakActivity.get())) {
                    (ad as UniAds).s(object : AdEventListener {
                        override fun onAdDismiss(ads: UniAds) {
                            try {
                                ads.recycle()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdInteraction(ads: UniAds) {}

                        override fun onAdShow(ads: UniAds) {}
                    })

                    // The shown bit and successCallback come before the fragment is attached. They
                    // have already run even if one of the early returns below leaves the container
                    // empty.
                    flowState.addFlags(0b00000001)
                    successCallback?.invoke()

                    val fragment = ad.getFragment() ?: return
                    val transaction = weakFragmentManager.get()?.beginTransaction() ?: return

                    val container = weakContainer.get() ?: return
                    container.visible()

                    // replace finds the target view by its id, so the container must have one.
                    transaction.replace(container.id, fragment)
                    transaction.commit()
                } else {
                    runFallback()
                }
            }

            override fun onLoadFailure() {
                runFallback()
            }
        })

        loader.load()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()

        tryLoad()
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            tryLoad()
        }
    }

    fun onShownChanged(shown: Boolean) {
        if (shown) {
            tryLoad()
        }
    }

    companion object

}
