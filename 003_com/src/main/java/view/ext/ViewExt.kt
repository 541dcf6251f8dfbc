/*
 * View extensions that toggle a view's enabled state and hand extra handling to ViewUtils.
 */
package view.ext

import android.view.View

import com.selvovo.rapid.drill.function.utils.ViewUtils

fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled

    // The isEnabled flag is already set by this point.
    when (enabled) {
        true -> enableView()
        false -> disableView()
    }
}


fun View.disableView() {
    ViewUtils.disable(this)
}


fun View.enableView() {
    ViewUtils.enable(this)
}
