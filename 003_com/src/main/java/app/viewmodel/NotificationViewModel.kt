package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.function.notification.service.NotificationObserverService

class NotificationViewModel : ViewModel() {

    val readyState = MutableLiveData<Boolean>()

    var cache: Map<String, List<Any>> = HashMap()

    init {
        // postValue may be called from any thread; observers get the value later on the main
        // thread.
        readyState.postValue(true)
    }


    public override fun onCleared() {
        super.onCleared()
    }

    companion object {
        /**
         * Returns false when NotificationObserverService has no instance; otherwise reports that
         * instance's own running state.
         */
        fun isServiceRunning(): Boolean {
            val observer = NotificationObserverService
            if (observer.getInstance() != null) {
                return observer.getInstance()!!.isRunning()
            }
            return false
        }
    }
}
