/*
 * Lets any object load a drawable through the application context.
 */
package app.ext

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.AppContext

fun Any.getDrawable(@DrawableRes resId: Int): Drawable? {
    return AppContext.app.getDrawable(resId)
}
