/*
 * Visibility and dp shortcuts: gone and hide set the same value, as do visible and show, and the
 * Int dpToPx goes through the Float one.
 */
package com.selvovo.rapid.drill.function.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View

fun Float.dpToPx(context: Context): Int {
    // The result is truncated toward zero, e.g. 1.5 dp at density 1.5 gives 2.25, then 2.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()
}

private fun setViewVisibility(view: View, visible: Int) {
    view.visibility = visible
}

fun View.gone() {
    setViewVisibility(this, View.GONE)
}

fun View.visible() {
    setViewVisibility(this, View.VISIBLE)
}

fun View.applyVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.invisible() { applyVisibility(View.INVISIBLE) }

fun View.hide() {
    setViewVisibility(this, View.GONE)
}

fun View.show() {
    setViewVisibility(this, View.VISIBLE)
}

/**
 * Truncates like the Float version, e.g. 3 dp at density 2.75 gives 8.25, returned as 8.
 */
fun Int.dpToPx(context: Context): Int {
    return this.toFloat().dpToPx(context)
}
