package util

import android.os.SystemClock

/**
 * Gate for leaving a running page by back: a back press within [MIN_INTERVAL] ms of the last
 * accepted one is refused, so one stop dialog opens per press burst.
 */
object ExitGate {
    private const val MIN_INTERVAL = 500L

    private var lastExitTime = 0L

    @JvmStatic
    fun isAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastExitTime != 0L && now - lastExitTime in 0 until MIN_INTERVAL) {
            return false
        }
        lastExitTime = now
        return true
    }
}
