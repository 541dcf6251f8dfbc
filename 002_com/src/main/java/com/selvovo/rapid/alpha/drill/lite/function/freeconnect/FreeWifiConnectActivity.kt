/*
 * Shows a staged connection animation: three progress images spin one after another, each
 * switching to a connected image when it ends, and after the third the result page opens with a
 * Wi-Fi connect result. initView chains spin calls through nested Callback objects, so each bar
 * starts only in the previous bar's end handler. The close button can finish the page at any time.
 */
package com.selvovo.rapid.alpha.drill.lite.function.freeconnect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import databinding.FreeWifiConnectBinding
import results.WifiConnectResult
import java.util.Random

open class FreeWifiConnectActivity : BaseActivity<BaseViewModel, FreeWifiConnectBinding>() {

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_connect
    }

    /**
     * Spins the view from 0 to 360 degrees; with repeatCount 10 it runs 11 turns, so a 200 ms
     * duration takes 2200 ms before onAnimationEnd swaps the image and fires the callback once.
     */
    private fun spin(view: ImageView, duration: Long, callback: Callback?) {
        view.setImageResource(R.drawable.wifi_connect)
        ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { view.rotation = it.animatedValue as Float }
            repeatMode = ValueAnimator.RESTART
            repeatCount = 10
            interpolator = LinearInterpolator()
            setDuration(duration)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.setImageResource(R.drawable.wifi_connected)
                    callback?.onFinished()
                }
            })
            start()
        }
    }

    override fun initView() {
        SystemInfo.b(binding.root)
        binding.closeButton.setOnClickListener { finish() }

        // nextInt(2) gives 0 or 1, so the first two bars turn in 200 or 250 ms and the third in
        // 500 or 550 ms; with 11 turns each, the whole chain takes 9900 to 11550 ms.
        val duration1 = Random().nextInt(2) * 50 + 200L
        val duration2 = Random().nextInt(2) * 50 + 200L
        val duration3 = Random().nextInt(2) * 50 + 500L
        spin(binding.progressBar1, duration1, object : Callback {
            override fun onFinished() {
                spin(binding.progressBar2, duration2, object : Callback {
                    override fun onFinished() {
                        spin(binding.progressBar3, duration3, object : Callback {
                            override fun onFinished() {
                                // Not once the page is closing: the close button finishes it.
                                if (!isFinishing) ResultActivity.launch(this@FreeWifiConnectActivity, WifiConnectResult())
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Lets spin report that its animation, repeats included, has ended.
     */
    interface Callback {
        fun onFinished()
    }

    companion object {

        fun start(act: Activity) {
            val intent = Intent(act, FreeWifiConnectActivity::class.java)
            act.startActivity(intent)
        }
    }
}
