/*
 * Runs a timed security check screen for one wifi name and then opens the result page. The work is
 * a chain of animations: the header icons spin, the delay panel expands, five success icons spin
 * one after another, the wifi panel expands, then five work icons spin. The listener classes pass
 * control between these steps through iconIndex and scanning. The last spin posts true to
 * resultLiveData, whose observer saves the check time and opens ResultActivity unless the user
 * stopped through the back dialog. The companion decides whether a saved check is recent enough to
 * skip the screen.
 */
package com.selvovo.rapid.drill.function.security

import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
import analytics.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import core.BaseAppHolder
import com.lbe.matrix.SystemInfo
import com.lbe.uniads.UniAds
import com.lbe.uniads.UniAdsExtensions
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsManager
import com.selvovo.rapid.drill.ads.AdsPageName
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.main.MainActivity
import com.selvovo.rapid.drill.function.result.ResultActivity
import databinding.SecurityBinding
import java.util.concurrent.TimeUnit
import result.SecurityCheckResult
import analytics.EventTracker
import storage.KeyValueStore
import ui.dialog.ReturnBreakDialog
import util.ExitGate

class SecurityActivity : BaseActivity<BaseViewModel, SecurityBinding>() {
    
    /**
     * Set when the user confirms the stop dialog; the animation chain keeps running, but
     * finishWithResult then returns without saving or opening the result.
     */
    private var stopped = false
    private var dialog: ReturnBreakDialog? = null
    private var ads: NativeAd? = null
    /**
     * Position in successIcons while scanning is true and in workIcons afterwards; the listeners
     * advance it and reset it to 0 at the end of each list.
     */
    var iconIndex = 0
    
    /**
     * Starts false, which the observer ignores; the last work spin posts true, and postValue
     * delivers it to the observer on the main thread.
     */
    var resultLiveData = MutableLiveData<Boolean>(false)

    companion object {
        // Wifi name of the current check, held in the companion; finishWithResult uses it to build
        // the key the check time is saved under.
        private var wifi = ""

        // 30 minutes, i.e. 1,800,000 ms, during which a saved check for the same wifi counts as
        // fresh.
        fun getValidDuration() = TimeUnit.MINUTES.toMillis(30)

        /** 是否需要重新检测
         * true: 需要重新检测
         * false: 不需要重新检测
         */
        fun isCheckDue(wifi: String): Boolean {
            // Each wifi name gets its own stored time, keyed by the name followed by a fixed
            // suffix.
            val key = "${wifi}key_security"
            // The -1 default marks a network with no saved check, which is always due.
            val lastTime = KeyValueStore.getLong(key, -1)
            if (lastTime == -1L) return true
            // Due only when strictly more than the valid duration has passed: saved at T and
            // checked at T+31 min gives 31 > 30, so true; at exactly T+30 min it is false.
            return System.currentTimeMillis() - lastTime > getValidDuration()
        }

        fun launch(context: Context, source: String, wifiName: String) {
            EventTracker.trackWithParam("event_network_optimize_click", "location", source)
            setWifiName(wifiName)
            
            // A fresh check goes straight to the result page with a default SecurityCheckResult
            // and never opens this screen.
            if (!isCheckDue(wifiName)) {
                ResultActivity.start(
                    context,
                    SecurityCheckResult(),
                    AdsPageName.AdsPage.SECURITY_CHECK
                )
                return
            }
            // The source extra is read back in setupViews for the page-show event.
            context.startActivity(
                Intent(context, SecurityActivity::class.java).putExtra(
                    "source",
                    source
                )
            )
        }

        fun setWifiName(name: String) {
            wifi = name
        }

        /**
         * 存储上次检测的时间
         */
        fun saveScanTime(time: Long, wifi: String) {
            // A negative time returns without writing, so the previous stored value stays;
            // otherwise the time is stored under the same key isCheckDue reads.
            val targetTime = if (time < 0) return else time
            val key = "${wifi}key_security"
            KeyValueStore.putLong(key, targetTime)
        }
    }

    /**
     * True while the success icons spin; IconAnimationListener sets it to false before the work
     * icons start, and it picks which list and which follow-up step the listener uses.
     */
    var scanning = true
    /**
     * Each list gets five views in setupViews; their sizes decide when each spin phase ends.
     */
    var successIcons = mutableListOf<ImageView>()
    var workIcons = mutableListOf<ImageView>()

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_security
    }

    override fun setupViews() {
        // Both buttons go through onBackPressed, so they ask for confirmation instead of closing
        // directly.
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.closeButton.setOnClickListener { onBackPressed() }
        Analytics.get(BaseAppHolder.context()).logEvent("event_security_examine_page_show", hashMapOf<String, String>().apply {
            intent.getStringExtra("source")?.let { put("source", it) }
        })
        // The true value from the last work spin triggers finishWithResult.
        resultLiveData.observe(this) {
            if (it == true) finishWithResult()
        }
        loadBanner()
        // The icon lists below are filled in this same call, well before the chain reaches its
        // first spin after the 4 s rotation and 1 s expansion.
        startBannerRotation()
        // Preloads the same placement that showInterstitial uses when the user stops the check.
        AdsManager.preload(this, "security_examine_after_standalone")
        successIcons.apply {
            add(binding.icSuccess1)
            add(binding.icSuccess2)
            add(binding.icSuccess3)
            add(binding.icSuccess4)
            add(binding.icSuccess5)
        }
        workIcons.apply {
            add(binding.icWork1)
            add(binding.icWork2)
            add(binding.icWork3)
            add(binding.icWork4)
            add(binding.icWork5)
        }
        EventTracker.track("event_network_optimize_page_show")
    }

    /**
     * Called before a new banner is kept, when one is dismissed and on destroy; a second call
     * finds ads null and recycles nothing.
     */
    private fun releaseAds() {
        binding.adContainer.removeAllViews()
        ads?.recycle()
        ads = null
    }

    private fun dismissStopDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Dismisses any open stop dialog even when stopped; only an unstopped check then saves its
     * time and opens the result with the security_score text.
     */
    private fun finishWithResult() {
        dismissStopDialog()
        if (stopped) return
        saveScanTime(System.currentTimeMillis(), wifi)
        val text = resources.getString(R.string.security_score)
        ResultActivity.start(this, SecurityCheckResult(text), AdsPageName.AdsPage.SECURITY_CHECK)
        finish()
    }

    /**
     * Any exception from startActivity is printed and swallowed, so showInterstitial still reaches
     * finish.
     */
    private fun startMainActivity(ctx: Context) {
        try {
            startActivity(
                Intent(ctx, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadBanner() {
        // Nothing is requested when SystemInfo.w returns false.
        if (!SystemInfo.w(this)) return
        
        if (AdsManager.isAdEnabled("security_examine_banner")) {
            AdLoaderFactory.get().create("security_examine_banner")?.apply {
                setSize(SystemInfo.q(this@SecurityActivity) - SystemInfo.a(BaseAppHolder.context(), 16), 0)
                setExtension(UniAdsExtensions.d, object : UniAdsExtensions.b {
                    override fun a(reason: String) {
                        releaseAds()
                    }
                    override fun getActivity(): Activity = this@SecurityActivity
                })
                setCallback(object : AdLoadCallback<NativeAd> {
                    override fun onLoadSuccess(adsHolder: com.lbe.uniads.a<NativeAd>) {
                        if (adsHolder.get() == null) return
                        // The SystemInfo.w check is repeated when the result arrives, and any
                        // earlier banner is released before the new one is kept.
                        if (!SystemInfo.w(this@SecurityActivity)) return
                        releaseAds()
                        ads = adsHolder.get()
                        if (ads != null) {
                            // On dismiss the ad is recycled, and releaseAds then clears the
                            // container and the field.
                            ads?.s(object : AdEventListener {
                                override fun onAdDismiss(ads: UniAds) {
                                    ads.recycle()
                                    releaseAds()
                                }
                                override fun onAdShow(ads: UniAds) {}
                                override fun onAdInteraction(ads: UniAds) {}
                            })
                            binding.adContainer.removeAllViews()
                            binding.adContainer.addView(ads?.getAdsView())
                        }
                    }

                    // A failed load leaves the container as it was.
                    override fun onLoadFailure() {}
                })
                load()
            }
        }
    }

    fun animateSuccessPanel() {
        binding.delayInfoView.visibility = View.VISIBLE
        binding.delayIcon.visibility = View.GONE
        binding.delayHeader.background = resources.getDrawable(R.drawable.bg_security_round_top_success)
        binding.delayInfoView.background = resources.getDrawable(R.drawable.bg_security_round_bottom_success)
        
        // The panel is measured at the header's width with no height limit to get its natural
        // height, so the header must already be laid out; the animation then grows the height from
        // 0 to that value.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(binding.delayHeader.width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.delayInfoView.measure(widthMeasureSpec, heightMeasureSpec)
        
        val targetHeight = binding.delayInfoView.measuredHeight
        val animator = ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 1000
        }
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            // The cast requires the panel to sit in a LinearLayout; reassigning layoutParams each
            // frame makes the new height take effect.
            val layoutParams = binding.delayInfoView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = value
            binding.delayInfoView.layoutParams = layoutParams
        }
        // ScanEndListener starts the success-icon spins once this 1 s expansion ends.
        animator.addListener(ScanEndListener(animator, this))
        animator.start()
    }

    /**
     * A new dialog is made on each back press; confirming marks the check stopped and shows the
     * interstitial, whose completion leaves for MainActivity.
     */
    private fun showStopDialog() {
        dialog = ReturnBreakDialog().apply { setSource("network_optimize_page") }
        dialog?.setConfirmListener {
            dialog?.dismiss()
            stopped = true
            showInterstitial()
        }
        dialog?.show(supportFragmentManager, "stopDialog")
    }

    /**
     * Called by IconAnimationListener after the last success icon; it uses the same
     * measure-and-grow steps as animateSuccessPanel, over 2 s.
     */
    fun animateWifiPanel() {
        binding.wifiInfoLayout.visibility = View.VISIBLE
        binding.wifiIcon.visibility = View.GONE
        binding.wifiHeader.background = resources.getDrawable(R.drawable.bg_security_round_top_success)
        binding.wifiInfoLayout.background = resources.getDrawable(R.drawable.bg_security_round_bottom_success)
        
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(binding.wifiHeader.width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.wifiInfoLayout.measure(widthMeasureSpec, heightMeasureSpec)
        
        val targetHeight = binding.wifiInfoLayout.measuredHeight
        val animator = ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 2000
        }
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = binding.wifiInfoLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = value
            binding.wifiInfoLayout.layoutParams = layoutParams
        }
        // WorkEndListener starts the work-icon spins when this expansion ends.
        animator.addListener(WorkEndListener(animator, this))
        animator.start()
        // Scrolls back to the top as the panel starts to grow.
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Shows the loading image and turns the icon four times at constant speed (one run plus three
     * repeats of 500 ms, 2 s in all); each spin gets its own IconAnimationListener holding this
     * animator so the last spin can remove its listeners.
     */
    fun spinIcon(iconView: ImageView) {
        iconView.setImageResource(R.drawable.ic_loading)
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { valueAnimator ->
                iconView.rotation = valueAnimator.animatedValue as Float
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = 3
            interpolator = LinearInterpolator()
            duration = 500
        }
        animator.addListener(IconAnimationListener(iconView, this, animator))
        animator.start()
    }

    /**
     * Spins both header icons together for four turns of 1 s each, 4 s in all, then marks them
     * successful and expands the delay panel, which starts the icon chain.
     */
    private fun startBannerRotation() {
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { valueAnimator ->
                val rotation = valueAnimator.animatedValue as Float
                binding.wifiIcon.rotation = rotation
                binding.delayIcon.rotation = rotation
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = 3
            interpolator = LinearInterpolator()
            duration = 1000
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.wifiIcon.setImageResource(R.drawable.ic_success)
                binding.delayIcon.setImageResource(R.drawable.ic_success)
                animateSuccessPanel()
            }
        })
        animator.start()
    }

    override fun onBackPressed() {
        // When ExitGate.isAllowed returns false the back press is ignored; otherwise the stop
        // dialog replaces the default back behaviour.
        if (!ExitGate.isAllowed()) return
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the result observer and the banner ad along with the screen.
        resultLiveData.removeObservers(this)
        releaseAds()
    }

    // 插屏广告逻辑
    private fun showInterstitial() {
        // The callback opens MainActivity and closes this screen, so a stopped check never reaches
        // ResultActivity.
        AdsManager.show(this, "security_examine_after_standalone") {
            startMainActivity(this)
            finish()
        }
    }
}
