package com.torsavio.library.common.utils

import android.os.SystemClock

/**
 * Drops a click that follows the last accepted one within [MIN_INTERVAL] ms.
 */
object ClickUtils {

    private const val MIN_INTERVAL = 500L

    private var lastClickTime = 0L

    @JvmStatic
    fun isValidClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until MIN_INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
