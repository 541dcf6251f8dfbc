package startup

import android.app.Application
import android.content.Context

/**
 * Start-up work that may run only after the user has accepted the privacy policy (002
 * PrivacyDialog, 003 PolicyDialog). It records the consent, which
 * [bootstrap.BootstrapHelper] reads on every splash.
 */
object Bootstrap {
    private const val PREFS_NAME = "app_bootstrap"
    private const val KEY_POLICY_ACCEPTED = "privacy_policy_accepted"

    val helper = Helper()

    fun initialize(app: Application) {
        helper.start(app)
    }

    fun isPolicyAccepted(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_POLICY_ACCEPTED, false)
    }

    class Helper {
        /**
         * Without a context there is nothing to record, so the consent stays owed.
         */
        fun start(context: Context?) {
            val appContext = context?.applicationContext ?: return
            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_POLICY_ACCEPTED, true).apply()
        }
    }
}
