package com.selvovo.rapid.drill.function.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View

/**
 * @Description: 将dp转px
 */
fun dpToPx(dp: Float, context: Context): Int {
	// The result truncates toward zero: 1.5dp at density 2.75 is 4.125, which gives 4px.
	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

fun dpToPxInt(dp: Int, context: Context): Int {
	return dpToPx(dp.toFloat(), context)
}

fun View.applyVisibility(visibility: Int) {
	this.visibility = visibility
}

fun View.gone() { applyVisibility(View.GONE) }

fun View.invisible() { applyVisibility(View.INVISIBLE) }

fun View.visible() { applyVisibility(View.VISIBLE) }
