/*
 * Shows toasts through one reused Toast instance. It skips empty messages and finishing
 * activities, and posts the display to the main thread through a global coroutine.
 */
package com.selvovo.rapid.drill.function.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Toaster {
    /**
     * Created from the application context on first use, then reused with new text and duration.
     */
    private var toast: Toast? = null

    fun isContextAlive(context: Context?): Boolean {
        if (context == null) return false
        // Only an Activity can be judged not alive; any other non-null context counts as alive.
        return if (context is Activity) {
            !context.isFinishing
        } else {
            true
        }
    }

    fun showToastResource(context: Context, @StringRes resId: Int) {
        if (!isContextAlive(context)) return
        val message = context.getString(resId)
        showToastAsync(context, message)
    }

    fun showToastAsync(context: Context?, message: String?) {
        if (TextUtils.isEmpty(message)) return
        if (!isContextAlive(context)) return
        // The alive check runs before launching, not when the coroutine later runs on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) { context?.let { showToast(it, message, Toast.LENGTH_SHORT) } }
    }

    @SuppressLint("ShowToast")
    fun showToast(context: Context, message: String?, duration: Int) {
        // Any exception while creating or showing the toast is swallowed.
        runCatching {
            if (toast == null) {
                toast = Toast.makeText(context.applicationContext, message, duration)
            } else {
                toast?.setText(message)
                toast?.duration = duration
            }
            toast?.show()
        }
    }
}
