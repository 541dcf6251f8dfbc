package app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.selvovo.rapid.drill.AppDelegate
import delegate.DelegateArgs

/**
 * The Application. It does the host's part for the app delegate: builds its DelegateArgs, creates
 * the delegate and forwards attach and create to it.
 */
class App : Application() {

    lateinit var delegate: AppDelegate
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        app = this
        AppContextHolder.application = this
        delegate = AppDelegate(DelegateArgs(this))
        delegate.onAttachBaseContext(base, base.packageName)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreateApplication(packageName)
    }

    companion object {
        @JvmStatic
        lateinit var app: App
            private set

        /**
         * True when the phone state can already be read (READ_PHONE_STATE granted), so it need not
         * be requested.
         */
        @JvmStatic
        fun isPhoneSupported(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }
}
