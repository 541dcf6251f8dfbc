package com.selvovo.rapid.drill.function.utils

import android.app.Activity
import android.content.Context

/**
 * Status bar and size conversions for the 001 screens.
 */
object DisplayUtils {
    @JvmStatic
    fun updateStatusBar(activity: Activity, darkText: Boolean) {
        ActivityChecker.configure(activity, darkText)
    }

    /**
     * Rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
