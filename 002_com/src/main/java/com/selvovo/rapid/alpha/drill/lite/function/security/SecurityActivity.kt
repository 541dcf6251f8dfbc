/*
 * Runs a timed, animation-only security check for a Wi-Fi network, then hands off to the result
 * screen. The companion entry point first checks a 30-minute cooldown stored per network in
 * KeyValueStore. Within the cooldown it opens the result screen directly; otherwise it starts this
 * activity. In initView each animation's end callback starts the next: a spinning header, an
 * expanding panel, five icons blinked in turn, a second panel, five more icons, then finishSignal.
 * Its observer stores the scan time and opens the result, while a confirmed stop shows an
 * interstitial and returns to the main screen.
 */
package com.selvovo.rapid.alpha.drill.lite.function.security

import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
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
import com.lbe.matrix.SystemInfo
import com.lbe.uniads.UniAds
import com.lbe.uniads.UniAdsExtensions
import com.lbe.uniads.a
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdsManager
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import appcontext.AppContextHolder
import databinding.SecurityBinding
import app.dialog.ActionDialog
import util.ExitGate
import app.securitycheck.SecurityCheckResult
import storage.KeyValueStore
import java.util.concurrent.TimeUnit

class SecurityActivity : BaseActivity<BaseViewModel, SecurityBinding>() {

    /**
     * Posted true only after the last work icon stops blinking. Observing it ties the hand-off to
     * this activity's lifecycle, so LiveData delivers it only while the activity is at least
     * started.
     */
    private val finishSignal = MutableLiveData(false)
    /**
     * Replaced each time back is pressed, so it refers only to the most recent stop dialog.
     */
    private var stopDialog: ActionDialog? = null
    /**
     * Set once the user confirms the stop dialog. After that, finishWithResult neither saves a
     * scan time nor opens the result screen.
     */
    private var stopConfirmed = false
    /**
     * Filled in initView with five views, in the order they are blinked during the first phase.
     */
    private val successIcons = mutableListOf<ImageView>()
    /**
     * Filled in initView with five views, blinked in order during the second phase after the Wi-Fi
     * panel expands.
     */
    private val workIcons = mutableListOf<ImageView>()
    /**
     * At most one banner ad is held. recycleAd releases it and clears this field before a new one
     * is stored.
     */
    private var uniAds: NativeAd? = null
    /**
     * Position within whichever list successPhase selects. It is reset to 0 when a list is
     * finished, so both phases start at their first icon.
     */
    private var iconIndex = 0

    // true while the first icon group is animated, false for the second group
    private var successPhase = true

    companion object {
        /**
         * Shared by all instances. start sets it, and finishWithResult later uses it as the key
         * prefix when saving the scan time.
         */
        private var wifiName = ""
        /**
         * 30 minutes, which is 1,800,000 ms.
         */
        val cooldownMillis = TimeUnit.MINUTES.toMillis(30)

        // A network is checked again only after the cooldown since its last stored scan time
        fun isCooldownExpired(wifiName: String): Boolean {
            val lastTime = KeyValueStore.getLong(wifiName + "key_security", -1)
            // -1 marks a network never scanned, so it is always due. saveScanTime refuses negative
            // values so this marker cannot be stored.
            if (lastTime == -1L) {
                return true
            }
            val diff = System.currentTimeMillis() - lastTime
            // Strictly greater: a scan stored 1,200,000 ms ago gives false, and one stored
            // 1,800,001 ms ago gives true.
            return diff > cooldownMillis
        }

        fun start(context: Context, source: String, wifiName: String) {
            // Stored before the cooldown test, so the name is already set when this activity later
            // saves its scan time.
            setWifiName(wifiName)
            if (isCooldownExpired(wifiName)) {
                val intent = Intent(context, SecurityActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            } else {
                // Within the cooldown the animation is skipped, and the result screen gets a
                // SecurityCheckResult built with no arguments.
                ResultActivity.launch(
                    context,
                    SecurityCheckResult(),
                    AdsPageName.AdsPage.SECURITY_CHECK
                )
            }
        }

        fun setWifiName(name: String) {
            wifiName = name
        }

        fun saveScanTime(scanTime: Long, wifiName: String) {
            if (scanTime < 0) {
                return
            }
            KeyValueStore.putLong(wifiName + "key_security", scanTime)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_security
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.closeButton.setOnClickListener { onBackPressed() }
        // A true value ends the scan. The initial false is ignored.
        finishSignal.observe(this) {
            if (it) {
                finishWithResult()
            }
        }
        // The calls inside initView start at once, so the spin animation starts before the icon
        // lists below are filled. The lists are first read only after that animation ends.
        loadBannerAd()
        startSpinAnimation()
        // Preloads the interstitial under the same key that showInterstitial later displays.
        AdsManager.preloadAd(this, "security_examine_after_standalone")

        successIcons.add(binding.icSuccess1)
        successIcons.add(binding.icSuccess2)
        successIcons.add(binding.icSuccess3)
        successIcons.add(binding.icSuccess4)
        successIcons.add(binding.icSuccess5)
        workIcons.add(binding.icWork1)
        workIcons.add(binding.icWork2)
        workIcons.add(binding.icWork3)
        workIcons.add(binding.icWork4)
        workIcons.add(binding.icWork5)
    }

    private fun finishWithResult() {
        // Closes a stop dialog that is still open when the animations finish on their own.
        dismissStopDialog()
        if (stopConfirmed) {
            return
        }
        // Starts the cooldown for this network, so a new start within 30 minutes goes straight to
        // the result.
        saveScanTime(System.currentTimeMillis(), wifiName)
        val label = resources.getString(R.string.security_score)
        val result = SecurityCheckResult(label)
        ResultActivity.launch(this, result, AdsPageName.AdsPage.SECURITY_CHECK)
        finish()
    }

    private fun loadBannerAd() {
        if (!SystemInfo.w(this)) {
            return
        }
        if (AdsManager.isAdEnabled("security_examine_banner")) {
            val loader = AdLoaderFactory.getInstance().load("security_examine_banner")
            if (loader != null) {
                val sideMargin = SystemInfo.a(AppContextHolder.current(), 16)
                loader.setSize(SystemInfo.q(this) - sideMargin, 0)
                // The a(reason) callback of this listener releases the current banner.
                loader.setListener(UniAdsExtensions.d, object : UniAdsExtensions.b {
                    override fun a(reason: String) {
                        recycleAd()
                    }

                    override fun getActivity(): Activity {
                        return this@SecurityActivity
                    }
                })
                loader.load(object : AdLoadCallback<NativeAd> {
                    override fun onLoadSuccess(ads: a<NativeAd>) {
                        if (ads.get() != null && SystemInfo.w(this@SecurityActivity)) {
                            // Any earlier banner is released before the new one is stored and
                            // shown.
                            recycleAd()
                            uniAds = ads.get()
                            if (uniAds == null) {
                                return
                            }
                            uniAds?.s(object : AdEventListener {
                                override fun onAdShow(ads: UniAds) {}

                                override fun onAdInteraction(ads: UniAds) {}

                                override fun onAdDismiss(ads: UniAds) {
                                    ads.recycle()
                                    recycleAd()
                                }
                            })
                            // Cleared first so the container holds only the newly loaded ad view.
                            binding.adContainer.removeAllViews()
                            binding.adContainer.addView(uniAds?.adView())
                        }
                    }

                    override fun onLoadFailure() {}
                })
                // Called after load has registered its callback.
                loader.show()
            }
        }
    }

    private fun recycleAd() {
        binding.adContainer.removeAllViews()
        uniAds?.recycle()
        uniAds = null
    }

    private fun startDelayAnimation() {
        binding.delayInfoView.visibility = View.VISIBLE
        binding.delayIcon.visibility = View.GONE
        binding.delayHeader.background = resources.getDrawable(R.drawable.common_finish_fragment_top_bg)
        binding.delayInfoView.background = resources.getDrawable(R.drawable.common_finish_fragment_bottom_bg)
        // Measures the panel at the header's exact width with unbounded height to get its full
        // natural height. That height is the end value of the expand animation.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            binding.delayHeader.width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.delayInfoView.measure(widthSpec, heightSpec)
        val animator = ValueAnimator.ofInt(0, binding.delayInfoView.measuredHeight)
        animator.duration = 1000
        // Rewrites the layout height on every frame, so the panel grows from 0 to its measured
        // height over 1000 ms.
        animator.addUpdateListener {
            val params = binding.delayInfoView.layoutParams as LinearLayout.LayoutParams
            params.height = it.animatedValue as Int
            binding.delayInfoView.layoutParams = params
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animator.removeAllListeners()
                // iconIndex is 0 here, so blinking begins with the first success icon.
                blinkIcon(successIcons.get(iconIndex))
            }
        })
        animator.start()
    }

    private fun dismissStopDialog() {
        if (stopDialog != null && stopDialog!!.isDialogShowing()) {
            stopDialog!!.dismiss()
        }
    }

    private fun showStopDialog() {
        // Confirming marks the scan as stopped before the interstitial runs, so a later
        // finishSignal cannot also open the result screen.
        stopDialog = ActionDialog().apply {
            setMessage("")
            setConfirmListener {
                stopDialog?.dismiss()
                stopConfirmed = true
                showInterstitial()
            }
        }
        stopDialog?.show(supportFragmentManager, "stopDialog")
    }

    private fun startWifiAnimation() {
        binding.wifiInfoLayout.visibility = View.VISIBLE
        binding.wifiIcon.visibility = View.GONE
        binding.wifiHeader.background = resources.getDrawable(R.drawable.common_finish_fragment_top_bg)
        binding.wifiInfoLayout.background = resources.getDrawable(R.drawable.common_finish_fragment_bottom_bg)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            binding.wifiHeader.width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.wifiInfoLayout.measure(widthSpec, heightSpec)
        // Same measure-and-expand approach as startDelayAnimation, but over 2000 ms.
        val animator = ValueAnimator.ofInt(0, binding.wifiInfoLayout.measuredHeight)
        animator.duration = 2000
        animator.addUpdateListener {
            val params = binding.wifiInfoLayout.layoutParams as LinearLayout.LayoutParams
            params.height = it.animatedValue as Int
            binding.wifiInfoLayout.layoutParams = params
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animator.removeAllListeners()
                blinkIcon(workIcons.get(iconIndex))
            }
        })
        animator.start()
        // Scrolls back to the top as the second panel opens.
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    private fun blinkIcon(imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_item_run_icon)
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener {
            imageView.rotation = it.animatedValue as Float
        }
        animator.repeatMode = ValueAnimator.RESTART
        // One run plus three repeats gives four 500 ms turns, so each icon spins for 2 seconds.
        // With ten icons, that is 20 seconds in total.
        animator.repeatCount = 3
        animator.interpolator = LinearInterpolator()
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                imageView.setImageResource(R.drawable.ic_blue_selected_icon)
                // Chains to the next icon. For example, after the fifth success icon iconIndex
                // becomes 5, which is not below 5, so the Wi-Fi phase begins at index 0.
                iconIndex++
                if (successPhase) {
                    if (iconIndex >= successIcons.size) {
                        iconIndex = 0
                        successPhase = false
                        startWifiAnimation()
                    } else {
                        blinkIcon(successIcons.get(iconIndex))
                    }
                } else {
                    if (iconIndex >= workIcons.size) {
                        iconIndex = 0
                        animator.removeAllListeners()
                        // postValue hands the value to the main thread, where the observer from
                        // initView calls finishWithResult.
                        finishSignal.postValue(true)
                    } else {
                        blinkIcon(workIcons.get(iconIndex))
                    }
                }
            }
        })
        animator.start()
    }

    private fun startSpinAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener {
            val rotation = it.animatedValue as Float
            binding.wifiIcon.rotation = rotation
            binding.delayIcon.rotation = rotation
        }
        animator.repeatMode = ValueAnimator.RESTART
        // Four 1000 ms turns, so about 4 seconds pass before the delay panel expands.
        animator.repeatCount = 3
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.wifiIcon.setImageResource(R.drawable.ic_blue_selected_icon)
                binding.delayIcon.setImageResource(R.drawable.ic_blue_selected_icon)
                startDelayAnimation()
            }
        })
        animator.start()
    }

    private fun showInterstitial() {
        AdsManager.showAd(
            this,
            "security_examine_after_standalone"
        ) {
            // Runs when AdsManager calls back after the interstitial, leaving this screen for the
            // main screen.
            openMain(this)
            finish()
        }
    }

    override fun onBackPressed() {
        // When ExitGate.isAllowed() fails, back is ignored and no stop dialog appears.
        if (!ExitGate.isAllowed()) {
            // ExitGate.isAllowed() is checked before the dialog is created, so no stop dialog is
            // built when it returns false.
            return
        }
        showStopDialog()
    }

    private fun openMain(context: Context) {
        try {
            val intent = Intent(context, MainActivity::class.java)
            // Starts MainActivity as a new task. Any exception is only printed, and the caller
            // still calls finish.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the finish observer and releases the banner ad when the activity is destroyed.
        finishSignal.removeObservers(this)
        recycleAd()
    }
}
