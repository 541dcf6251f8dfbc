/*
 * Swaps a spinner back to its idle bar image when its animation ends, then runs the optional
 * callback, which chains the activity's spinners into their next step.
 */
package com.selvovo.rapid.drill.function.freeconnect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.selvovo.rapid.drill.R

class SpinEndListener(
    private val view: ImageView,
    private val callback: FreeWifiConnectActivity.SpinCallback?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setImageResource(R.drawable.ic_connectfree_bar)
        callback?.onFinished()
    }
}
