/*
 * Holds the title, button text, drawable and target function type that
 * ResultActivity.buildDepthBean produces for the depth card.
 */
package com.selvovo.rapid.drill.function.result

import androidx.annotation.DrawableRes

import com.selvovo.rapid.drill.function.recommend.ResultType

data class ResultDeepBean(
    val depthTitle: String,
    val butDepthAction: String,
    @DrawableRes
    val depthIcon: Int,
    val recommendType: ResultType?,
)
