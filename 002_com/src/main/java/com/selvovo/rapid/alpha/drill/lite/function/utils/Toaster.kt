/*
 * Shows short toasts while skipping null contexts and finishing Activities. Both public entry
 * points check the context before doing any work. showToast also drops empty text and switches to
 * the main dispatcher. A single cached Toast is then reused, so each new message replaces the text
 * of the previous one.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Toaster {
    /**
     * Shared by every caller; it is created on first use and afterwards only updated.
     */
    private var toast: Toast? = null

    // null 或正在结束的 Activity 不弹 Toast。
    private fun canShowToast(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity && context.isFinishing) {
            return false
        }
        return true
    }

    /**
     * The string is resolved only after the context check passes.
     */
    fun showToastRes(context: Context, resId: Int) {
        if (!canShowToast(context)) {
            return
        }
        showToast(context, context.getString(resId))
    }

    fun showToast(context: Context?, text: String?) {
        if (TextUtils.isEmpty(text)) return
        if (!canShowToast(context)) {
            return
        }
        // Launching on Dispatchers.Main lets callers on any thread use this method, since the
        // Toast is built and shown on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (context != null) {
                showToastNow(context, text, Toast.LENGTH_SHORT)
            }
        }
    }

    @SuppressLint("ShowToast")
    private fun showToastNow(context: Context, message: String?, duration: Int) {
        try {
            if (toast == null) {
                // The application context is used so that the cached Toast does not keep an
                // Activity alive.
                toast = Toast.makeText(context.applicationContext, message, duration)
            } else {
                toast?.setText(message)
                toast?.duration = duration
            }
            toast?.show()
        } catch (e: Throwable) {
        }
    }
}
