/*
 * Maps recommendation types to behaviour. needsAction decides whether a card should be hidden, and
 * launchAction opens the screen for a tapped card. Only NETWORK_VELOCITY, VIRUS_KILLING and
 * SECURITY_CHECK get handling, and for security checks both methods read the current wifi name
 * through SessionHolder.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend

import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.alpha.drill.lite.function.security.SecurityActivity
import com.selvovo.rapid.alpha.drill.lite.function.utils.ActivityHelper
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity
import app.session.SessionHolder

object RecommendActions {
    /**
     * True hides the type: virus scan not expired, or the current wifi checked within its cooldown.
     */
    fun needsAction(type: ResultType): Boolean {
        when (type) {
            ResultType.VIRUS_KILLING -> return !AntiVirusActivity.isScanExpired()
            ResultType.SECURITY_CHECK -> {
                // With no session instance the run block is skipped, so control reaches the return
                // false below and the card stays visible.
                SessionHolder.getInstance()?.run {
                    val ssid = config?.name()
                    return if (ssid != null) {
                        !SecurityActivity.isCooldownExpired(ssid)
                    } else {
                        false
                    }
                }
                return false
            }

            else -> return false
        }
    }

    fun launchAction(type: ResultType, activity: FragmentActivity) {
        // Returns before any start or finish call once the activity can no longer be used.
        if (!ActivityHelper.isActivityValid(activity)) return
        when (type) {
            ResultType.NETWORK_VELOCITY -> {
                // The host activity is finished right after each launch, so the recommendation
                // page does not stay on the back stack.
                VelocityActivity.startNewTask(activity, "finish_page", false)
                activity.finish()
            }

            ResultType.VIRUS_KILLING -> {
                AntiVirusActivity.start(activity, "")
                activity.finish()
            }

            ResultType.SECURITY_CHECK -> {
                SessionHolder.getInstance()?.run {
                    config?.name()?.let { ssid ->
                        SecurityActivity.start(activity, "", ssid)
                    }
                }
                // This finish runs even when no wifi name is known and nothing was started. Any
                // other type leaves the activity open.
                activity.finish()
            }

            else -> {}
        }
    }
}
