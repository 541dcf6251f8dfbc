/*
 * Converts dp to unrounded pixels by system density: 2 dp at density 3.0 gives 6f.
 */
package display

import android.content.res.Resources

object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
