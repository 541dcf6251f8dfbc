/*
 * Decides which recommended functions to hide and opens the one a user picks. RecommendViewModel
 * calls isExcluded while building the list, and RecommendClickListener calls openFunction on a
 * tap. For each handled type, openFunction starts the target screen with the "finish_page" source
 * and then finishes the calling activity.
 */
package com.selvovo.rapid.drill.function.recommend

import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.drill.function.clean.garbage.GarbageCleanAct
import com.selvovo.rapid.drill.function.clean.video.VideoCleanActivity
import com.selvovo.rapid.drill.function.clean.wechat.WxCleanActivity
import com.selvovo.rapid.drill.function.security.SecurityActivity
import com.selvovo.rapid.drill.function.utils.ActivityChecker
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity
import app.holder.Holder

object RecommendActions {

    /**
     * Returns true to drop a type. VIRUS_KILLING is dropped while
     * AntiVirusActivity.isScanExpired() is false. SECURITY_CHECK is dropped while isCheckDue is
     * false for the configured name, but stays if that name is null. Every other type is kept.
     */
    fun isExcluded(type: ResultType): Boolean {
        return when (type) {
            ResultType.VIRUS_KILLING -> {
                !AntiVirusActivity.isScanExpired()
            }

            ResultType.SECURITY_CHECK -> {
                val name = Holder.getInstance()?.config?.name()
                name?.let { !SecurityActivity.isCheckDue(it) } ?: false
            }

            else -> false
        }
    }

    /**
     * Each type the recommendation list offers opens its function; every other type returns
     * without starting or finishing anything.
     */
    fun openFunction(type: ResultType, activity: FragmentActivity) {
        val context = activity
        // When ActivityChecker.isValid rejects the activity, nothing is started or finished.
        if (!ActivityChecker.isValid(context)) {
            return
        }
        when (type) {

            ResultType.NETWORK_VELOCITY -> {
                VelocityActivity.start(context, "finish_page")
                activity.finish()
            }

            ResultType.VIRUS_KILLING -> {
                AntiVirusActivity.start(context, "finish_page")
                activity.finish()
            }

            ResultType.SECURITY_CHECK -> {
                val name = Holder.getInstance()?.config?.name()
                // A null name launches nothing, yet the activity below is still finished.
                name?.let {
                    SecurityActivity.launch(context, "finish_page", it)
                }
                activity.finish()
            }

            ResultType.CLEAN_GARBAGE -> {
                GarbageCleanAct.start(activity, "finish_page")
                activity.finish()
            }

            ResultType.CLEAN_VIDEO -> {
                VideoCleanActivity.start(context, "finish_page")
                activity.finish()
            }

            ResultType.CLEAN_WE_CHAT -> {
                WxCleanActivity.start(context, "finish_page", false)
                activity.finish()
            }

            else -> {}
        }
    }
}
