package com.selvovo.rapid.drill.function.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Whether an activity can still be used, and its status bar set-up.
 */
object ActivityChecker {

    /**
     * Draws the page under a transparent status bar; [darkText] picks dark status-bar icons.
     */
    @JvmStatic
    fun configure(activity: Activity, darkText: Boolean) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * False for a null, finishing or destroyed activity.
     */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityValid(activity: Activity): Boolean = isAlive(activity)

    @JvmStatic
    fun isValid(activity: Activity?): Boolean = isAlive(activity)

    /**
     * True while the (full-screen) activity is still on screen, i.e. neither finishing nor destroyed.
     */
    @JvmStatic
    fun checkIsShowingFullscreenActivity(activity: Activity): Boolean = isAlive(activity)
}
