/*
 * Passes the activity to ActivityChecker.configure with the flag set to false.
 */
package com.selvovo.rapid.drill.function.extensions

import android.app.Activity
import com.selvovo.rapid.drill.function.utils.ActivityChecker

/**
 * 配置 Activity
 */
fun Activity.configureActivity() {
    ActivityChecker.configure(this, false)
}
