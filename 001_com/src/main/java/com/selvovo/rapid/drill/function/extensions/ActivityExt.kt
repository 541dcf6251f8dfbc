/*
 * Resets the activity's status bar through DisplayUtils.updateStatusBar, passing false.
 */
package com.selvovo.rapid.drill.function.extensions

import android.app.Activity
import com.selvovo.rapid.drill.function.utils.DisplayUtils

fun Activity.resetStatusBar() {
	DisplayUtils.updateStatusBar(this, false)
}
