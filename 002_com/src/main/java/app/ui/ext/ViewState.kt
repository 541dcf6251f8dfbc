/*
 * Sets a view's enabled flag and applies the matching ViewUtils styling.
 */
package app.ui.ext

import android.view.View
import com.selvovo.rapid.drill.function.utils.ViewUtils

fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (enabled)
        applyEnabledStyle()
    else applyDisabledStyle()
}

/**
 * Unlike setViewEnabled, these helpers do not assign isEnabled themselves.
 */
fun View.applyDisabledStyle() {
    ViewUtils.disable(this)
}

fun View.applyEnabledStyle() {
    ViewUtils.enable(this)
}
