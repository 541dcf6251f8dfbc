package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.meet.module_wifi_manager.State
import config.AppConfig
import wifimanager.Tracker

/**
 * Wi-Fi state, connected network and nearby networks of the bound tracker, for the home page and
 * the network detail pages.
 */
class HomeViewModel : ViewModel() {

    var tracker: Tracker? = null
        private set

    private val currentWifi = MediatorLiveData<AppConfig?>()
    private val wifiState = MediatorLiveData<State>()
    private val connected = MediatorLiveData<Boolean>()
    private val wifiList = MediatorLiveData<List<AppConfig?>?>()

    /**
     * A null tracker, or the one already bound, changes nothing.
     */
    fun bindController(tracker: Tracker?) {
        if (tracker == null || tracker === this.tracker) return
        this.tracker = tracker
        currentWifi.addSource(tracker.currentNetwork()) { currentWifi.value = it }
        wifiState.addSource(tracker.wifiState()) { wifiState.value = it }
        connected.addSource(tracker.connectedState()) { connected.value = it }
        wifiList.addSource(tracker.networks()) { wifiList.value = it }
    }

    fun currentWifi(): LiveData<AppConfig?> = currentWifi

    fun wifiState(): LiveData<State> = wifiState

    fun connected(): LiveData<Boolean> = connected

    fun wifiList(): LiveData<List<AppConfig?>?> = wifiList
}
