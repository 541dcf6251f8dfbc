/*
 * Plays a fake-progress sequence of three rotating spinner images for the free connect page, then
 * opens the result page with the string extra it was started with. Each spin animation ends in a
 * SpinCallback that starts the next spinner, so control runs spinner 1, spinner 2, spinner 3, then
 * ResultSpinCallback. Back press raises a confirm dialog. Confirming sets stopped, shows a
 * preloaded interstitial and returns to MainActivity.
 */
package com.selvovo.rapid.drill.function.freeconnect

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import analytics.Analytics
import app.AppContext
import binding.FreeWifiConnectBinding
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsHelper
import com.selvovo.rapid.drill.ads.AdsPageName
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.base.FreeWifiConnectViewModel
import com.selvovo.rapid.drill.function.main.MainActivity
import com.selvovo.rapid.drill.function.result.ResultActivity
import ui.dialog.ReturnBreakDialog as ContinueDialog
import result.ResultParams
import click.ClickDebounce
import java.util.Random

class FreeWifiConnectActivity : BaseActivity<FreeWifiConnectViewModel, FreeWifiConnectBinding>() {
    private var stopped: Boolean = false //set once the user confirms stopping

    //show the stop connect double confirm dialog
    private var dialog: ContinueDialog? = null

    //called when a spinner animation ends
    interface SpinCallback {
        fun onFinished()
    }

    /**
     * Back press always goes through the stop dialog, throttled by ClickDebounce; the title bar back
     * button finishes without asking.
     */
    override fun onBackPressed() {
        // Ignores presses that ClickDebounce rejects, so repeated presses do not each build a new
        // dialog.
        if (!ClickDebounce.isValidClick()) return
        showStopDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_free_connect
    }

    override fun getViewModelClass(): Class<FreeWifiConnectViewModel> {
        return FreeWifiConnectViewModel::class.java
    }

    private var extra: String = ""
    override fun setupViews() {
        Analytics.getInstance(AppContext.getContext())
            .logEvent("event_connect_free_page_show")
        SystemInfo.b(binding.titleBar)
        binding.backButton.setOnClickListener {
            finish()
        }
        extra = "${intent.getStringExtra(EXTRA_KEY)}"
        // Each delay is one rotation's duration. nextInt(2) yields 0 or 1, so the first two are
        // 200 or 250 ms and the third is 500 or 550 ms.
        val delay = Random().nextInt(2) * 50L + 200L
        val delay2 = Random().nextInt(2) * 50L + 200L
        val delay3 = Random().nextInt(2) * 50L + 500L

        val progressBall: ImageView = binding.progressBar1
        val progress2: ImageView = binding.progressBar2
        // the three spinners run one after another, then the result page opens
        startSpinner(
            progressBall,
            delay,
            object : SpinCallback {
                override fun onFinished() {
                    startSpinner(progress2, delay2, SecondSpinCallback(this@FreeWifiConnectActivity, delay3))
                }
            })

        // Preloads the interstitial that showInsertThenReturn later shows under the same placement
        // name.
        AdsHelper.preloadInsert(this, AdsPageName.AdsPage.FREE_CONNECT.resultInsert)
    }

    private fun showInsertThenReturn() {
        AdsHelper.showInsert(this, AdsPageName.AdsPage.FREE_CONNECT.resultInsert + "") {
            returnToMain()
        }
    }

    private fun showStopDialog() {
        // A new dialog is built on every call and replaces the reference, so onStopConfirmed
        // dismisses the latest one.
        dialog = ContinueDialog()
        dialog?.setSource("connect_free")
        dialog?.setConfirmListener { onStopConfirmed() }

        // The dialog is shown only when SystemInfo.w(this) returns true; otherwise the press does
        // nothing.
        if (!SystemInfo.w(this)) return
        dialog?.show(supportFragmentManager, "stopDialog")
    }

    private fun onStopConfirmed() {
        dialog?.dismiss()
        // Set before the ad is shown, so a spinner chain that finishes meanwhile does not open the
        // result page.
        stopped = true
        showInsertThenReturn()
    }

    private fun returnToMain() {
        // MainActivity is started only when SystemInfo.w(this) returns true, but the activity
        // finishes in either case.
        if (SystemInfo.w(this)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    private class SecondSpinCallback(private val activity: FreeWifiConnectActivity, private val delay: Long) :
        SpinCallback {

        override fun onFinished() {
            FreeWifiConnectActivity.startSpinner(activity.binding.progressBar3, delay, ResultSpinCallback(activity))
        }
    }

    private class ResultSpinCallback(private val activity: FreeWifiConnectActivity) :
        SpinCallback {
        override fun onFinished() {
            // The spinners keep animating after a confirmed stop or finish, so this guard keeps
            // the result page from opening on top of the return to the main screen.
            if (activity.stopped || activity.isFinishing) return
            ResultActivity.start(activity,
                ResultParams().apply {
                    putExtra(activity.extra)
                },
                AdsPageName.AdsPage.FREE_CONNECT)
        }
    }

    companion object {
        private val EXTRA_KEY = ""

        /**
         * Start FreeWifiConnectActivity
         *
         * @param act Activity
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, FreeWifiConnectActivity::class.java))
        }

        fun start(act: Activity, extra: String?) {
            val i = Intent(act, FreeWifiConnectActivity::class.java)
            i.putExtra(EXTRA_KEY, extra + "")
            act.startActivity(i)
        }

        /**
         * Sets the spinning flag image and rotates it one full turn per run. Through
         * SpinEndListener it restores the idle image and calls callback once all runs end.
         */
        private fun startSpinner(progressBall: ImageView, delay: Long, callback: SpinCallback) {
            progressBall.setImageResource(R.drawable.ic_connectfree_bar_flag)
            val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.getAnimatedValue() as Float
                progressBall.setRotation(value)
            }
            valueAnimator.setRepeatMode(ValueAnimator.RESTART)
            // Ten repeats mean eleven runs in total. A 200 ms delay therefore spins for 2200 ms,
            // and a 550 ms third spinner for 6050 ms, before onAnimationEnd fires.
            valueAnimator.setRepeatCount(10)
            valueAnimator.setInterpolator(LinearInterpolator())
            valueAnimator.setDuration(delay)
            valueAnimator.addListener(SpinEndListener(progressBall, callback))
            valueAnimator.start()
        }
    }
}
