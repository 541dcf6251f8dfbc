/*
 * Drives a Lottie view's progress from integer animators running over 0..100, which
 * ProgressUpdateListener divides by 100 to get a progress fraction. startLoopAnimation climbs to
 * 70 and then swings between 70 and 90 until cancelled, and animateOut runs from the current point
 * back to 0, calling its callback when done. Both begin by cancelling whatever the helper still
 * holds, so at most one loop set and one exit animator are live, and the lifecycle's onDestroy
 * cancels both.
 */
package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.selvovo.rapid.drill.function.extensions.toInt

class VelocityAnimHelpLifecycle : DefaultLifecycleObserver {
    
    private var currentSet: Animator? = null
    private var finishAnimator: Animator? = null

    fun animateOut(lottie: LottieAnimationView, finish: () -> Unit) {
        cancelAnimations()
        val pLis = ProgressUpdateListener(lottie)
        val currentProgress = lottie.progress
        val all = (currentProgress * 100).toInt()
        // The exit takes 20 ms per point, the same rate as the 0 to 70 climb: progress 0.75 gives
        // all 75 and 1500 ms, and progress 0 gives a zero duration.
        val allTime = all * 2000 / 100
        val finishAnimator = ObjectAnimator.ofInt(all, 0)
            .setDuration(allTime.toLong())
            .apply {
                interpolator = LinearInterpolator()
                addUpdateListener(pLis)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit
                    // Only a normal end reaches here, as cancelAnimations removes this listener
                    // before cancelling.
                    override fun onAnimationEnd(animator: Animator) { finish.invoke() }
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                })
            }
        finishAnimator.start()
        this.finishAnimator = finishAnimator
    }

    /**
     * 循环播放 动画，达到 70 ~ 90 会持续循环播放
     */
    fun startLoopAnimation(lottie: LottieAnimationView) {
        cancelAnimations()
        val pLis = ProgressUpdateListener(lottie)
        val animatorSet = AnimatorSet()
        val set1 = ObjectAnimator.ofInt(0, 70)
            .setDuration(1400)
            .apply { interpolator = LinearInterpolator(); addUpdateListener(pLis) }
        // Repeating forever, this part keeps the set from ever ending on its own; only
        // cancelAnimations stops it.
        val set2 = ObjectAnimator.ofInt(70, 90, 70)
            .setDuration(800)
            .apply { interpolator = LinearInterpolator(); repeatCount = ValueAnimator.INFINITE; addUpdateListener(ProgressUpdateListener(lottie)) }

        animatorSet.play(set1).before(set2)
        animatorSet.start()
        currentSet = animatorSet
    }

    fun cancelAnimations() {
        currentSet?.apply {
            // Listeners are removed before cancel(), which would otherwise fire onAnimationEnd and
            // run animateOut's finish callback.
            removeAllListeners()
            cancel()
        }
        currentSet = null
        finishAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        finishAnimator = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelAnimations()
    }

    // 把数值动画的当前值同步为 Lottie 的进度
    class ProgressUpdateListener(private val lottie: LottieAnimationView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) { 
            animation ?: return

            val value =  animation.animatedValue

            // A value of 45 becomes progress 0.45.
            val progressValue = (value.toInt() / 100f)

            // 设置进度
            lottie.progress = progressValue
        }

    }

    companion object

}
