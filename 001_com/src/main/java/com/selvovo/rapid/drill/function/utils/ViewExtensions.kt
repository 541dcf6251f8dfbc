/*
 * Shorthand extensions that hide a view without keeping its layout space, or show it.
 */
package com.selvovo.rapid.drill.function.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
fun View.visible() {
    visibility = View.VISIBLE
}
