package com.selvovo.rapid.drill.function.utils

import android.view.View

/**
 * Visibility and the enabled/disabled look of views. The look only changes the alpha; callers set
 * isEnabled themselves.
 */
object ViewUtils {
    private const val DISABLED_ALPHA = 0.5f

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun disable(view: View) {
        view.alpha = DISABLED_ALPHA
    }

    @JvmStatic
    fun enable(view: View) {
        view.alpha = 1f
    }
}
