package com.selvovo.rapid.drill.function.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import com.selvovo.rapid.drill.function.utils.DisplayUtils

/**
 * When attrs is null the block never runs, so callers must set defaults beforehand.
 */
inline fun Context.withStyledAttributes(attrs: AttributeSet?, array: IntArray, block: TypedArray.() -> Unit) {
	if (attrs == null) return
	val tArr = obtainStyledAttributes(attrs, array)
	block.invoke(tArr)
	tArr.recycle()
}


fun <T> Context.startActivity(clazz: Class<T>, bundle: Bundle?) {
	val intent = Intent(this, clazz)
	// A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. An activity that
	// is no longer alive launches nothing.
	if (this !is Activity) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	} else if (!DisplayUtils.isActivityAlive(this)) return
	bundle?.let {
		intent.putExtras(bundle)
	}
	startActivity(intent)
}
