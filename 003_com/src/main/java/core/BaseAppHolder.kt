package core

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.App
import delegate.DelegateArgs

/**
 * The app delegate's holder of app state. One instance receives the application lifecycle and push
 * callbacks; the companion answers for the whole app: its context, whether this install is
 * authorised (the reduced feature set: no tool box, no permission prompt) and the network state.
 */
class BaseAppHolder(private val args: DelegateArgs) {

    fun onAttachBaseContext(context: Context, processName: String) {
        attachedContext = args.application
        Log.d(TAG, "attach $processName")
    }

    fun onCreateApplication(processName: String) {
        Log.d(TAG, "create $processName")
    }

    fun onEventOccurred(eventType: Int, params: Map<String, String>?, time: Long) {
        Log.d(TAG, "event $eventType $params at $time")
    }

    fun onJActivityLaunched(fromPush: Boolean, activityName: String?, value: Int, time: Long) {
        Log.d(TAG, "push activity $activityName ($fromPush, $value) at $time")
    }

    fun onJPushProcessStarted(started: Boolean, value: Int, time: Long) {
        Log.d(TAG, "push process started=$started ($value) at $time")
    }

    fun onJPushRegistered(registrationId: String?, time: Long) {
        Log.d(TAG, "push registered $registrationId at $time")
    }

    fun getPackageName(): String = args.application.packageName

    /**
     * Gives the app context once the host has attached the app, null before.
     */
    class StatusProvider {
        fun args(): Context? = attachedContext
    }

    companion object {
        private const val TAG = "BaseAppHolder"
        private const val PREFS = "base_app_holder"
        private const val KEY_AUTHORIZED = "authorized"

        private var attachedContext: Context? = null

        @JvmStatic
        val statusProvider = StatusProvider()

        /**
         * The attached app context; the Application itself while no delegate has attached it.
         */
        @JvmStatic
        fun context(): Context = attachedContext ?: App.app

        @JvmStatic
        fun appContext(): Context = context()

        @JvmStatic
        fun isAuthorized(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTHORIZED, false)

        /**
         * Ready means attached and authorised.
         */
        @JvmStatic
        fun isReady(provider: StatusProvider): Boolean {
            val context = provider.args() ?: return false
            return isAuthorized(context)
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }
}
