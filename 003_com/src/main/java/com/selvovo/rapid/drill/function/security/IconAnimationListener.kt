/*
 * Chains SecurityActivity's icon spins: each finished spin marks its icon successful and advances
 * the shared iconIndex. The success icons run first, and after the last one the wifi panel
 * expands. The work icons then run, and the final one posts true to resultLiveData.
 */
package com.selvovo.rapid.drill.function.security

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.ImageView
import com.selvovo.rapid.drill.R

class IconAnimationListener(
    private val view: ImageView,
    private val activity: SecurityActivity,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setImageResource(R.drawable.ic_success)
        activity.iconIndex++
        
        if (activity.scanning) {
            if (activity.iconIndex >= activity.successIcons.size) {
                // Reset so the work phase, which reuses iconIndex, starts from its first icon.
                activity.iconIndex = 0
                activity.scanning = false
                // 第一阶段翻转完成，第二阶段WiFi信息面板展开
                activity.animateWifiPanel()
            } else {
                activity.spinIcon(activity.successIcons[activity.iconIndex])
            }
        } else {
            if (activity.iconIndex >= activity.workIcons.size) {
                activity.iconIndex = 0
                animator.removeAllListeners()
                // 回传结果
                activity.resultLiveData.postValue(true)
            } else {
                activity.spinIcon(activity.workIcons[activity.iconIndex])
            }
        }
    }
}
