/*
 * Holds the title, action label, icon and follow-up type of the recall depth card.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result

import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType

data class ResultDeepBean(
    val depthTitle: String,
    val butDepthAction: String,
    val depthIcon: Int,
    val recommendType: ResultType?,
)
