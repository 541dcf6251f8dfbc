/*
 * Context helpers: one reads styled attributes and recycles the array, and the other starts an
 * activity class with optional extras.
 */
package com.selvovo.rapid.drill.function.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import com.selvovo.rapid.drill.function.utils.ActivityChecker

/**
 * 获取属性集合值
 */
fun Context.withStyledAttributes(attrs: AttributeSet?, array: IntArray, block: (TypedArray) -> Unit) {
    // With null attrs the block is never called.
    if (attrs == null) return
    val typeArray = obtainStyledAttributes(attrs, array)
    block.invoke(typeArray)
    typeArray.recycle()
}

/**
 * 打开 activity
 */
fun <T> Context.startActivity(clazz: Class<T>, extra: Bundle?) {
    val intent = Intent(this, clazz)
    // A non-activity context needs NEW_TASK to start an activity. An activity context that fails
    // isActivityValid makes the call return without starting anything.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    } else if (!ActivityChecker.isActivityValid(this)) {
        return
    }
    if (extra != null) intent.putExtras(extra)
    startActivity(intent)
}
