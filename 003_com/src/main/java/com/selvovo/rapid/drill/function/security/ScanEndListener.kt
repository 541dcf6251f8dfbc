/*
 * When the delay panel finishes expanding, drops this animator's listeners and starts the
 * success-icon chain at iconIndex, which is still 0 then.
 */
package com.selvovo.rapid.drill.function.security

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ScanEndListener(
    private val animator: ValueAnimator,
    private val activity: SecurityActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllListeners()
        activity.spinIcon(activity.successIcons[activity.iconIndex])
    }
}
