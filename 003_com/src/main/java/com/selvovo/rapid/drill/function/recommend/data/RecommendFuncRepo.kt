/*
 * Builds recommendation items and picks a random subset of them. getAllFuncList asks the caller's
 * filter about each candidate and adds an item only for a non-null answer. The WeChat, video,
 * virus and garbage items are offered only while BaseAppHolder.isReady returns false; speed test
 * and security check are always candidates. getRandomFuncList shuffles that list and trims it to
 * the requested count.
 */
package com.selvovo.rapid.drill.function.recommend.data

import core.BaseAppHolder
import com.torsavio.library.common.utils.GarbageScanner
import com.torsavio.library.common.utils.PreferenceUtils
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.utils.StorageUtils
import recommend.ResultBean
import kotlin.math.floor
import kotlin.math.min

object RecommendFuncRepo  {

    fun getAllFuncList(filter: (ResultType) -> ResultType? = { id -> id }) : MutableList<ResultBean> {
        val result = mutableListOf<ResultBean>()
        if (!BaseAppHolder.isReady(BaseAppHolder.statusProvider)) {
            val type = ResultType.CLEAN_WE_CHAT
            if (filter(type) != null) {
                result.add(ResultBean(
                    R.drawable.mw_recommend_clean_label, "释放空间微信专用", "",
                    type, "清理无用缓存腾出内存"))
            }
            val type1 = ResultType.CLEAN_VIDEO
            if (filter(type1) != null) {
                result.add(ResultBean(
                    R.drawable.mw_recommend_clean_virus, "汇总视频一键清理", "",
                    type1, "清理视频释放存储空间"))
            }
            val type2 = ResultType.VIRUS_KILLING
            if (filter(type2) != null) {
                val key2 = KEY_PREFIX + type2.name
                val res = PreferenceUtils.getLong(key2)
                // A stored 0 means unseeded. The first call stores a value from 1200000 to 1700000
                // and shows it. Later calls show the stored value plus 100 to 700, but that sum is
                // never written back, so the number changes per call without accumulating.
                val count1 = if (res != 0L) {
                    val added = randomInt(100, 700)
                    (res + added).toString()
                } else {
                    val random = randomInt(1200000, 1700000)
                    PreferenceUtils.putLong(key2, random)
                    random.toString()
                }
                result.add(
                    ResultBean(
                        R.drawable.mw_recommend_kill_virus, "查杀病毒保护安全", count1,
                        type2, "今日已杀毒${count1}次"))
            }

            val type3 = ResultType.CLEAN_GARBAGE
            if (filter(type3) != null) {
                val total = GarbageScanner.getTotalSize()
                // Shows a fifth of GarbageScanner's total; for example, a total of 1000 becomes
                // 200 before StorageUtils.formatSize formats it.
                val size = StorageUtils.formatSize((total * 0.2).toLong(), false)
                result.add(
                    ResultBean(
                        R.drawable.mw_recommend_clean_garbage, "清理手机无用垃圾", size,
                        type3, "当前有${size}垃圾待清理"))
            }

        }

        val type = ResultType.NETWORK_VELOCITY
        if (filter(type) != null) {
            val key = KEY_PREFIX + type.name
            val res = PreferenceUtils.getLong(key)
            // Same scheme as the virus counter, with a seed from 510 to 520 and a per-call
            // increment of 2 to 5.
            val count = if (res != 0L) {
                val added = randomInt(2, 5)
                (res + added).toString()
            } else {
                val random = randomInt(510, 520)
                PreferenceUtils.putLong(key, random)
                random.toString()
            }
            result.add(ResultBean(
                R.drawable.mw_recommend_check_net, "测试当前网络速度", count,
                type, "全面已有${count}个测速节点"))
        }

        val type2 = ResultType.SECURITY_CHECK
        if (filter(type2) != null) {
            val key2 = KEY_PREFIX + type2.name
            val res = PreferenceUtils.getLong(key2)
            // The seed is 4000000 to 4500000, and the increment is 300 to 500.
            val count1 = if (res != 0L) {
                val added = randomInt(300, 500)
                (res + added).toString()
            } else {
                val random = randomInt(4000000, 4500000)
                PreferenceUtils.putLong(key2, random)
                random.toString()
            }
            result.add(ResultBean(
                R.drawable.mw_recommend_security, "解决网络安全问题", count1,
                type2, "今日已解决${count1}次"))
        }

        return result
    }

    fun getRandomFuncList(count: Int, filter: (ResultType) -> ResultType? = { id -> id }) : List<ResultBean> {
        val all = getAllFuncList(filter)
        if (all.isEmpty()) {
            return all
        }
        all.shuffle()
        // The result is a view of the shuffled list. If count exceeds the size, the whole list is
        // returned; a negative count makes subList throw.
        return all.subList(0, min(count, all.size))
    }

    private const val KEY_PREFIX = "recommend_"

    /**
     * Returns a whole number from min to max inclusive. Because Math.random() is below 1, the
     * floor lies in 0..max-min; for example, randomInt(2, 5) yields 2, 3, 4 or 5.
     */
    fun randomInt(min: Int, max: Int): Long {
        val size = floor(Math.random() * (max - min + 1))
        return size.toLong() + min
    }
}
