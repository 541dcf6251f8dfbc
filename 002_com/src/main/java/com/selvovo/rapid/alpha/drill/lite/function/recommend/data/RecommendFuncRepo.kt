/*
 * Builds recommendation cards by offering each candidate type to a filter callback. Each kept card
 * gets a display counter built on a base stored through PreferenceUtils. getRandomFuncList then
 * shuffles and trims the result. Only NETWORK_VELOCITY and SECURITY_CHECK cards are produced, in
 * that order before shuffling.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend.data

import com.torsavio.library.common.utils.PreferenceUtils
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import app.recommend.ResultBean
import kotlin.math.floor

object RecommendFuncRepo {
    /**
     * size must not be negative, because it reaches subList as the end index. The result is a view
     * of the shuffled list.
     */
    fun getRandomFuncList(
        size: Int,
        filter: (ResultType) -> ResultType? = { id -> id }
    ): List<ResultBean> {
        val list = getAllFuncList(filter)
        if (list.isEmpty()) {
            return list
        }
        list.shuffle()
        return list.subList(0, minOf(size, list.size))
    }

    /**
     * Uniform over start..end with both ends included. For (2, 5), Math.random() times 4 floors to
     * 0..3, which gives 2..5.
     */
    fun randomInRange(start: Int, end: Int): Long {
        val random = floor(Math.random() * (end - start + 1)).toLong()
        return random + start
    }

    /**
     * A filter result of null drops a type, and any non-null value keeps it.
     */
    fun getAllFuncList(filter: (ResultType) -> ResultType? = { id -> id }): MutableList<ResultBean> {
        val res = mutableListOf<ResultBean>()

        val networkVelocity = ResultType.NETWORK_VELOCITY
        if (null != filter(networkVelocity)) {
            // 网络测速
            val savedVelocity = PreferenceUtils.getLong("recommend_" + networkVelocity.name)
            // When the stored value reads as 0, a base of 510..520 is drawn, stored and shown
            // unchanged.
            val velocityTest: Long =
                if (savedVelocity != 0L)
                    // Only the base is stored. The 2..5 increment is drawn anew on each call and
                    // never saved, so a stored 515 shows as 517 to 520 each time rather than
                    // growing.
                    savedVelocity + randomInRange(2, 5)
                else
                    randomInRange(510, 520)
                        .also { PreferenceUtils.putLong("recommend_" + networkVelocity.name, it) }
            res.add(
                ResultBean(
                    R.drawable.v2_recommend_network_speed_test,
                    "测试当前网络速度",
                    velocityTest.toString(),
                    networkVelocity,
                    "全面已有${velocityTest}个测速节点"
                )
            )
        }


        val securityCheck = ResultType.SECURITY_CHECK
        if (null != filter(securityCheck)) {
            // 安全检测
            val savedSecurityCheck = PreferenceUtils.getLong("recommend_" + securityCheck.name)
            // Follows the same scheme: a 4,000,000..4,500,000 base is stored once, then shown with
            // a fresh 300..500 added. For example, 4,200,000 becomes 4,200,300 to 4,200,500.
            val securityCheckSum =
                (if (savedSecurityCheck != 0L)
                    savedSecurityCheck + (randomInRange(300, 500))
                else
                    randomInRange(4000000, 4500000)
                        .also { PreferenceUtils.putLong("recommend_" + securityCheck.name, it) })
            res.add(
                ResultBean(
                    R.drawable.v2_recommend_hackers,
                    "解决网络安全问题",
                    securityCheckSum.toString(),
                    securityCheck,
                    "今日已解决${securityCheckSum}次"
                )
            )
        }

        return res
    }
}
