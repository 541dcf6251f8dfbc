/*
 * Holds a ready flag posted true at creation and a cache map that starts empty. It also offers two
 * static checks: whether the notification observer service has an instance that reports running,
 * and the last connectivity state heard by the manifest-declared receiver.
 */
package app.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.function.notification.service.NotificationObserverService

class NotificationViewModel : ViewModel() {

    val readyState = MutableLiveData<Boolean>()

    var cache: Map<String, List<Any>> = HashMap()

    init {
        // postValue hands the value to the main thread later, so observers see true after the next
        // main-loop pass, not during construction.
        readyState.postValue(true)
    }


    public override fun onCleared() {
        super.onCleared()
    }

    companion object {
        fun isServiceRunning(): Boolean {
            val observer = NotificationObserverService
            // With no instance yet, the service counts as not running.
            if (observer.getInstance() != null) {
                return observer.getInstance()!!.isRunning()
            }
            return false
        }
    }

    /** The classic connectivity broadcast (declared in the manifest): keeps the last state it heard. */
    class ClassicBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network counts as disconnected, and the volatile flag lets other threads
            // read the latest state.
            connected = cm.activeNetworkInfo?.isConnected == true
        }

        companion object {
            @Volatile
            private var connected = false

            @JvmStatic
            fun isConnected(): Boolean = connected
        }
    }
}
