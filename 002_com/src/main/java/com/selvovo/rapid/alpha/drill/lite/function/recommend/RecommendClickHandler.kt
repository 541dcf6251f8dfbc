/*
 * Forwards a tapped recommendation from the fragment's list to RecommendActions.launchAction. It
 * does so only when the fragment is attached and SystemInfo.w accepts its activity.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend

import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.function.recommend.RecommendAdapter.RecommendItemClickListener
import app.recommend.ResultBean

class RecommendClickHandler(private val fragment: RecommendFragment) : RecommendItemClickListener {
    override fun onItemClick(item: ResultBean) {
        val activity = fragment.activity ?: return
        if (!SystemInfo.w(activity)) return
        RecommendActions.launchAction(item.type, activity)
    }
}
