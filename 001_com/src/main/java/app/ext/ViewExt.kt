package app.ext

import android.view.View
import com.selvovo.rapid.drill.function.utils.ViewUtils

/**
 * Sets isEnabled first, then applies the matching ViewUtils style.
 */
fun View.setEnabledStyle(enabled: Boolean) {
    this.isEnabled = enabled
    if (enabled) {
        applyEnabledStyle()
    } else {
        applyDisabledStyle()
    }
}

fun View.applyDisabledStyle() {
    ViewUtils.disable(this)
}

fun View.applyEnabledStyle() {
    ViewUtils.enable(this)
}
