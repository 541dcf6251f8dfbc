/*
 * After the wifi panel expands, drops this animator's listeners and starts the work-icon spins at
 * iconIndex, which the success phase reset to 0.
 */
package com.selvovo.rapid.drill.function.security

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class WorkEndListener(
    private val animator: ValueAnimator,
    private val activity: SecurityActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.removeAllListeners()
        activity.spinIcon(activity.workIcons[activity.iconIndex])
    }
}
