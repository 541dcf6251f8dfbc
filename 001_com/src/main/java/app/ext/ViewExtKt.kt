package app.ext

import android.view.View
import com.selvovo.rapid.drill.function.utils.ViewStyles

/**
 * Sets isEnabled first, then applies the matching ViewStyles style.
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
    ViewStyles.disable(this)
}

fun View.applyEnabledStyle() {
    ViewStyles.enable(this)
}
