package bootstrap

import android.app.Activity
import startup.Bootstrap

object BootstrapHelper {
    /**
     * True while the user has not accepted the privacy policy yet: the splash then shows the
     * consent dialog instead of going on.
     */
    fun shouldShowPrivacyPolicy(activity: Activity): Boolean {
        return !Bootstrap.isPolicyAccepted(activity)
    }
}
