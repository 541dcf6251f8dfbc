/*
 * Shorthands that hide a view with GONE, which also frees its layout space, or show it with
 * VISIBLE.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
