package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Whether an activity can still be used, and room for the status bar above a page's title bar.
 */
object ActivityHelper {

    /**
     * False for a finishing or destroyed activity.
     */
    fun isAlive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun isActivityValid(activity: FragmentActivity): Boolean = isAlive(activity)

    /**
     * Adds the status-bar height to the view's top padding.
     */
    fun fitStatusBar(view: View) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + DisplayHelper.getStatusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }
}
