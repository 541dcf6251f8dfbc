/*
 * Layout helpers: top padding the height of the status bar, dp-to-pixel conversion, an activity
 * liveness check and a per-thread number formatter.
 */
package com.selvovo.rapid.drill.function.utils

import android.app.Activity
import android.content.Context
import android.view.View
import java.text.DecimalFormat
import java.text.NumberFormat

object ViewLayoutUtils {

    /**
     * 给放在Activity顶部的view留出状态栏的高度
     */
    fun applyStatusBarPadding(view: View) {
        // Sets all four paddings, so any existing left, right and bottom padding becomes 0.
        view.setPadding(0, getStatusBarPadding(view.context), 0, 0)
    }

    private fun getStatusBarPadding(context: Context): Int {
        return getStatusBarHeight(context)
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The dimension is looked up by name among the platform resources; an id of 0 means it was
        // not found.
        var height = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        if (height == 0) {
            // 取不到系统高度时按 25dp 换算
            height = dpToPx(context, 25)
        }
        return height
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 2.75 is 68.75
        // + 0.5 = 69.25, giving 69.
        return (dp * scale + 0.5f).toInt()
    }

    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * DecimalFormat instances are not meant to be shared across threads, so each thread gets its
     * own, built from the default locale's number format.
     */
    val decimalFormat: ThreadLocal<DecimalFormat> = object : ThreadLocal<DecimalFormat>() {
        override fun initialValue(): DecimalFormat {
            return NumberFormat.getInstance() as DecimalFormat
        }
    }
}
