/*
 * Gathers display helpers: status-bar height with a 25dp fallback, padding a header view by that
 * height, dp to pixel conversion, an Activity liveness check and a per-thread number formatter.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.app.Activity
import android.content.Context
import android.view.View
import java.text.DecimalFormat
import java.text.NumberFormat

object DisplayHelper {
    /**
     * 为自定义顶部区域补上状态栏高度的顶部内边距。
     */
    fun applyStatusBarPadding(view: View) {
        val statusBarHeight = getStatusBarHeight(view.context)
        view.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Each thread gets its own formatter instance, because DecimalFormat is not synchronized.
     */
    val decimalFormat = object : ThreadLocal<DecimalFormat>() {
        override fun initialValue(): DecimalFormat {
            return NumberFormat.getInstance() as DecimalFormat
        }
    }

    private fun readStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimension does not exist.
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        return if (statusBarHeight == 0) {
            // 读不到系统资源值时用 25dp 兜底。
            dpToPx(context, 25)
        } else {
            statusBarHeight
        }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 25dp at density
        // 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun Activity?.isActivityAlive(): Boolean {
        // A null receiver counts as not alive, so callers can pass a nullable Activity.
        return this != null && !isFinishing && !isDestroyed
    }

    fun getStatusBarHeight(context: Context): Int {
        return readStatusBarHeight(context)
    }
}
