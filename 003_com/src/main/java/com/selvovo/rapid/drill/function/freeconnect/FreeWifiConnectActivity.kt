package com.selvovo.rapid.drill.function.freeconnect

import analytics.EventLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.result.ResultActivity
import core.BaseAppHolder
import databinding.CleanerActivityFreeWifiConnectBinding
import java.util.Random
import result.ResultPayload

/**
 * Plays three spinners one after another, swapping each to a check icon when it ends, then opens
 * the result screen.
 */
open class FreeWifiConnectActivity : BaseActivity<BaseViewModel, CleanerActivityFreeWifiConnectBinding>() {

    /**
     * Continuation run once a spinner's animator has ended.
     */
    internal interface Callback {
        fun onComplete()
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.cleaner_activity_free_wifi_connect

    override fun setupViews() {
        EventLogger.get(BaseAppHolder.context()).log("event_connect_free_page_show")
        SystemInfo.b(binding.titleBar)

        binding.backButton.setOnClickListener {
            finish()
        }

        // connect progress animation, one spinner after another
        val duration1 = 200L + Random().nextInt(2) * 50  // 随机200 或 250毫秒
        val duration2 = 200L + Random().nextInt(2) * 50  // 随机200 或 250毫秒
        val duration3 = 500L + Random().nextInt(2) * 50  // 随机500 或 550毫秒
        // Each spinner plays 11 times its duration. The whole chain takes 9900 ms with the
        // shortest picks (200, 200, 500) and 11550 ms with the longest (250, 250, 550).
        startSpinner(binding.progressBar1, duration1, object : Callback {
            override fun onComplete() {
                startSpinner(binding.progressBar2, duration2, object : Callback {
                    override fun onComplete() {
                        startSpinner(binding.progressBar3, duration3, object : Callback {
                            override fun onComplete() {
                                ResultActivity.start(this@FreeWifiConnectActivity, ResultPayload())
                            }

                        })
                    }

                })
            }

        })
    }

    /**
     * A null callback only swaps in the check icon and starts nothing after it.
     */
    private fun startSpinner(view: ImageView, duration: Long, callback: Callback?) {
        view.setImageResource(R.drawable.cleaner_connect_free_wifi_process)
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener { rotateImage(view, it) }
        // RESTART makes every repeat run 0 to 360 again rather than reversing.
        animator.repeatMode = ValueAnimator.RESTART
        // 10 repeats plus the first run gives 11 full turns, for example 200 ms × 11 = 2200 ms.
        animator.repeatCount = 10
        // Linear timing keeps the speed constant, so the jump from 360 back to 0 is not visible.
        animator.interpolator = LinearInterpolator()
        animator.duration = duration
        animator.addListener(object : AnimatorListenerAdapter() {
            // Also called when the animator is cancelled, so the icon swap and the next step
            // happen then too.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.setImageResource(R.drawable.cleaner_check_connected_wifi_icon)
                callback?.onComplete()
            }
        })
        animator.start()
    }

    private fun rotateImage(view: ImageView, animation: ValueAnimator) {
        // Safe cast only while the animator is built with ofFloat; an int animator would throw
        // here.
        view.rotation = animation.animatedValue as Float
    }

    companion object Launcher {
        /**
         * Start FreeWifiConnectActivity
         *
         * @param act Activity
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, FreeWifiConnectActivity::class.java))
        }

    }
}
