/*
 * Converts dp to whole pixels, rounding half up: 1 dp at density 2.75 gives 3.
 */
package utils

import android.content.res.Resources

object Dimens {

    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
