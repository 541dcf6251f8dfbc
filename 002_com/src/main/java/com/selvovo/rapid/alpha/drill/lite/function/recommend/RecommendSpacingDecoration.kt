/*
 * Adds a gap of topSpacing pixels above every item except the first, so there is no gap at the
 * start of the list.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class RecommendSpacingDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // Sets all four sides to zero through Rect.set before the top gap is applied.
        outRect[0, 0, 0] = 0
        if (position > 0) {
            outRect.top = topSpacing
        }
    }
}
