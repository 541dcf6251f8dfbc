package com.selvovo.rapid.drill.function.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Status bar look of a page: dark or light icons, and a see-through bar over the page's own header.
 */
object AppStatusHelper {

    @JvmStatic
    fun updateStatus(activity: Activity, darkIcons: Boolean, transparent: Boolean) {
        val window = activity.window ?: return
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}
