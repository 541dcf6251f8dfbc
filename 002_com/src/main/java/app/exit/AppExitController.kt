/*
 * Signals an app exit: each request waits on a main-looper Handler and then sets exitEvent to 1
 * for observers.
 */
package app.exit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel

class AppExitController : BaseViewModel() {
    private val handler = Handler(Looper.getMainLooper())
    val exitKey = "app_exit_standalone"
    val exitEvent = MutableLiveData<Int>()
    fun requestExit(activity: Activity) {
        exitApp(activity)
    }

    fun exitApp(activity: Activity) {
        scheduleExit()
    }

    /**
     * Setting the value directly is allowed because the Runnable runs on the main looper.
     */
    fun scheduleExit(delayMillis: Long = 1000L) {
        handler.postDelayed({ exitEvent.value = 1 }, delayMillis)
    }
}
