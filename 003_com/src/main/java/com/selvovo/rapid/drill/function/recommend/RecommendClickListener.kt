/*
 * Passes a tapped item's type to RecommendActions.openFunction, only while the fragment has an
 * activity and SystemInfo.w(activity) returns true.
 */
package com.selvovo.rapid.drill.function.recommend

import com.lbe.matrix.SystemInfo
import recommend.ResultBean

class RecommendClickListener(private val fragment: RecommendFragment) : RecommendAdapter.OnItemClickListener {

    override fun onItemClick(item: ResultBean) {
        val activity = fragment.activity ?: return
        if (SystemInfo.w(activity)) {
            RecommendActions.openFunction(item.type, activity)
        }
    }
}
