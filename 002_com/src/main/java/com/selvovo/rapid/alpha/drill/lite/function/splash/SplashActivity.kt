/*
 * Runs the launch screen, which can take one of three paths. If the privacy policy still needs
 * showing, only the dialog appears. Otherwise a splash_express ad may be loaded while an 8000 ms
 * progress animation runs. Navigation to MainActivity goes through goToMainOnUiThread, which is
 * reached from the ad callbacks, the end of the animation or the no-ad fallbacks. The resumed and
 * goToMainPending flags delay a jump until the activity is in the foreground. goToMain's
 * isFinishing guard stops a second jump from opening MainActivity again.
 */
package com.selvovo.rapid.alpha.drill.lite.function.splash

import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import bootstrap.BootstrapHelper
import com.lbe.uniads.UniAds
import com.lbe.uniads.a
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdConfig
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import databinding.ActivityBinding
import app.dialog.PrivacyDialog
import tracking.Tracker
import kotlin.math.abs
import kotlin.math.roundToLong

class SplashActivity : BaseActivity<BaseViewModel, ActivityBinding>(), AdLoadCallback<NativeAd>,
    AdEventListener {
    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * Set in initView just before the ad work starts; goToMainOnUiThread(true) measures elapsed
     * time from here.
     */
    private var startTimeMillis = 0L
    private var animatorSet: AnimatorSet? = null
    /**
     * This value is both the animation length and the minimum splash time. The animation takes
     * 8000 * 0.3 = 2400 ms to reach 80 and 8000 * 0.7 = 5600 ms to reach 100.
     */
    private val splashDurationMs = 8000
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a posted jump runs while the activity is paused; onResume clears it and navigates.
     */
    private var goToMainPending = false
    private var resumed = false

    /**
     * Comes from EXTRA_GOTO_MAIN and defaults to true; when false, every navigation path finishes
     * this activity instead of opening MainActivity.
     */
    private var shouldGoToMain = true
    /**
     * Read from GOTO_MAIN_SOURCE; a missing or empty extra becomes "launcher". Nothing else in
     * this class reads it.
     */
    private var source: String? = "launcher"

    companion object {
        val extraGotoMainKey: String = "EXTRA_GOTO_MAIN"
        val gotoMainSourceKey: String = "GOTO_MAIN_SOURCE"

        fun logElapsedSince(startTimeMillis: Long) {
            val elapsedSinceStart = abs(System.currentTimeMillis() - startTimeMillis)
        }
    }

    private fun showPrivacyPolicyDialog() {
        val dialog = PrivacyDialog()
        dialog.getDialog()?.setCanceledOnTouchOutside(true)
        dialog.getDialog()?.setCancelable(true)
        dialog.show(supportFragmentManager, "private_policy_dialog")
    }

    override fun initView() {
        // Returns before the tracker, ad load and animation start, so no navigation is scheduled
        // from this activity on that path.
        if (BootstrapHelper.shouldShowPrivacyPolicy(this)) {
            binding.progressBar.visibility = View.GONE
            showPrivacyPolicyDialog()
            return
        }
        Tracker.attach(this)

        intent?.let { intent ->
            shouldGoToMain = intent.getBooleanExtra(extraGotoMainKey, true)
            source = intent.getStringExtra(gotoMainSourceKey)
            source = if (TextUtils.isEmpty(source)) "launcher" else source
        }
        startTimeMillis = System.currentTimeMillis()
        // When the placement is disabled or no loader is created, the jump is posted at once for
        // the remaining splash time. Otherwise the load callbacks decide when to jump.
        if (AdConfig.isEnabled("splash_express")) {
            val adLoader = AdLoaderFactory.getInstance().createLoader("splash_express")
            if (adLoader != null) {
                if (!adLoader.hasActivityContext()) {
                    adLoader.setActivityContext(this)
                }
                adLoader.setCallback(this)
                adLoader.load(10000L)
            } else {
                goToMainOnUiThread(true)
            }
        } else {
            goToMainOnUiThread(true)
        }
        // Runs on every non-privacy path, so the animation end can post a second jump. goToMain's
        // isFinishing check makes that second jump do nothing.
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        animatorSet = AnimatorSet()
        val animator1 = ValueAnimator.ofInt(0, 80).apply {
            duration = (splashDurationMs * 0.3f).roundToLong()
            addUpdateListener {
                val progress = it.animatedValue as? Int ?: return@addUpdateListener
                binding.progressBar.progress = progress
            }
        }
        val animator2 = ValueAnimator.ofInt(80, 100).apply {
            duration = (splashDurationMs * 0.7f).roundToLong()
            addUpdateListener {
                val progress = it.animatedValue as? Int ?: return@addUpdateListener
                binding.progressBar.progress = progress
            }
        }
        // Reaching 100 navigates with no delay. cancelProgressAnimation strips this listener
        // before cancelling, because AnimatorSet.cancel also reports an end.
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                goToMainOnUiThread(false)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet?.playSequentially(animator1, animator2)
        animatorSet?.start()
    }

    /**
     * With true, the delay is whatever remains of splashDurationMs. For example, 3000 ms elapsed
     * gives a 5000 ms delay, and 9000 ms elapsed is clamped to 0. With false, the jump is posted
     * with no delay.
     */
    private fun goToMainOnUiThread(useRemainingDelay: Boolean) {
        if (shouldGoToMain) {
            val delayMs = if (useRemainingDelay) {
                val elapsedSinceStart = abs(System.currentTimeMillis() - startTimeMillis)
                // 这里补齐剩余动画时间。
                (splashDurationMs - elapsedSinceStart).coerceAtLeast(0L)
            } else {
                0L
            }
            // 跳转统一放到主线程。
            handler.postDelayed({
                // A jump that fires in the background is deferred, so MainActivity is not started
                // while this screen is paused.
                if (resumed) {
                    goToMain()
                } else {
                    // 等 Activity 回到前台后再跳转。
                    goToMainPending = true
                }
            }, delayMs)
        } else {
            // The activity finishes immediately and nothing is posted to the handler.
            finish()
        }
    }

    private fun goToMain() {
        // Both the timed jump and the animation end can get here; only the first one navigates.
        if (isFinishing) return
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // 正文页接管后立即结束 Splash。
        finish()
    }

    /**
     * Registers this activity for ad events so that onAdDismiss can navigate. A returned view
     * fills adContainer, and a missing view falls back to the timed jump. In both cases the
     * animation is cancelled, so its end can no longer navigate.
     */
    override fun onLoadSuccess(ads: a<NativeAd?>?) {
        ads?.get()?.registerCallback(this)
        val adView = ads?.get()?.getAdsView()
        if (adView != null) {
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(
                adView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            goToMainOnUiThread(true)
        }
        cancelProgressAnimation()
    }

    override fun onLoadFailure() {
        goToMainOnUiThread(true)
    }

    override fun onAdShow(ads: UniAds?) {
    }

    override fun onAdInteraction(ads: UniAds?) {
    }

    /**
     * Recycles the dismissed ad, then navigates with no delay.
     */
    override fun onAdDismiss(ads: UniAds?) {
        ads?.recycle()
        goToMainOnUiThread(false)
    }

    /**
     * Nulling the field makes repeat calls do nothing. Listeners are removed first so that cancel
     * cannot trigger the end-of-animation jump. The bar is then left at 100.
     */
    private fun cancelProgressAnimation() {
        if (animatorSet != null) {
            animatorSet?.removeAllListeners()
            animatorSet?.cancel()
            animatorSet = null
            binding.progressBar.progress = 100
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Clears the flag before navigating so that a later resume does not start MainActivity
        // again.
        if (goToMainPending) {
            goToMainPending = false
            goToMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelProgressAnimation()
        // Drops every posted jump so none of them can run after destruction.
        handler.removeCallbacksAndMessages(null)
        logElapsedSince(startTimeMillis)
    }
}
