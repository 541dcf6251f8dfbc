/*
 * Keeps app-facing LiveData in step with the system WifiManager. connect() registers one receiver
 * for Wi-Fi state, network state, scan-result and supplicant broadcasts. Each broadcast, and each
 * join, stop or forget, ends in refresh(), which rereads the manager and publishes four values
 * through set(): the Wi-Fi state, the joined flag, the current network and a list with one entry
 * per SSID. The join methods record the network being joined in the pending fields; refresh()
 * clears them once that SSID reads as joined, and a supplicant authentication error gives its
 * entry STATUS_WRONG_PASSWORD. current() hands out one shared instance built on the application
 * context.
 */
package wifimanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.App
import com.meet.module_wifi_manager.State
import config.AppConfig
import location.LocationStateNotifier
import permission.PermissionNotifier
import wifiapi.WifiListener

/**
 * The app's Wi-Fi controller over the system WifiManager: publishes the Wi-Fi state, the connected
 * network and the nearby networks, and joins or forgets networks.
 */
class Tracker private constructor(context: Context) : WifiListener {

    /**
     * The receiver is registered on the application context, so it does not depend on any
     * activity; current() also compares this field to decide whether to rebuild the shared
     * tracker.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Null when the service is missing; the methods that use it then return early or fall back to
     * -1 or false.
     */
    private val manager: WifiManager? = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    private val state = MutableLiveData(State.UNKNOWN)
    /**
     * Holds no value until the first refresh() publishes one.
     */
    private val connected = MutableLiveData<Boolean>()
    private val current = MutableLiveData<AppConfig?>()
    private val networks = MutableLiveData<List<AppConfig?>?>()

    /**
     * Set after the receiver is registered, so repeated connect() calls register it only once.
     */
    private var attached = false

    // The network being joined and the id its configuration got, until it connects or is stopped.
    private var pending: AppConfig? = null
    /**
     * The configuration id passed to join(). It is -1 when addNetwork failed or no saved
     * configuration matched; then nothing was enabled and stopConnecting() has nothing to disable.
     */
    private var pendingNetworkId = -1
    /**
     * Set only by the receiver on an authentication error; refresh() copies it onto the pending
     * network's list entry.
     */
    private var pendingStatus: String? = null
    /**
     * Passwords typed into connectWithPassword, keyed by unquoted SSID and held in memory;
     * refresh() copies them onto matching list entries, and nothing in this class removes them.
     */
    private val passwords = HashMap<String, String>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The error counts only while a join is pending. The status is set before refresh() so
            // that the rebuilt list already carries it.
            if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION == intent.action &&
                intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING &&
                pending != null
            ) {
                pendingStatus = STATUS_WRONG_PASSWORD
            }
            refresh()
        }
    }

    fun wifiState(): LiveData<State> = state

    fun connectedState(): LiveData<Boolean> = connected

    fun currentNetwork(): LiveData<AppConfig?> = current

    fun networks(): LiveData<List<AppConfig?>?> = networks

    fun wifiManager(): WifiManager? = manager

    fun isEnabled(): Boolean = manager?.isWifiEnabled == true

    // Home's callers mean Wi-Fi is on; joined() tells whether a network is joined.
    override fun isConnected(): Boolean = isEnabled()

    /**
     * Joined means Wi-Fi is on and the connection info carries a network id other than -1; a
     * missing manager or connection info counts as not joined.
     */
    private fun joined(): Boolean {
        val wm = manager ?: return false
        val info = wm.connectionInfo ?: return false
        return wm.isWifiEnabled && info.networkId != -1
    }

    /**
     * Registration happens at most once, but every call refreshes, so a caller can use it to force
     * a reread.
     */
    override fun connect() {
        if (!attached) {
            val filter = IntentFilter()
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            appContext.registerReceiver(receiver, filter)
            attached = true
        }
        refresh()
    }

    override fun refresh() {
        val wm = manager ?: return
        val isConnected = joined()
        val info = wm.connectionInfo
        // Unquoted SSID of the joined network, or null when not joined; "<unknown ssid>" passes
        // through plainSsid unchanged.
        val currentKey = if (isConnected) plainSsid(info?.ssid) else null
        // Once the pending SSID is the joined one, the pending join ends, so later broadcasts no
        // longer show its status.
        if (isConnected && currentKey != null && currentKey == pending?.key) {
            // The network being joined is connected now.
            clearPending()
        }
        // ENABLED is split by joined(): Wi-Fi on with no network joined gives UNCONNECTED.
        val newState = when (wm.wifiState) {
            WifiManager.WIFI_STATE_ENABLING -> State.ENABLING
            WifiManager.WIFI_STATE_DISABLED, WifiManager.WIFI_STATE_DISABLING -> State.DISABLED
            WifiManager.WIFI_STATE_ENABLED -> if (isConnected) State.ENABLED else State.UNCONNECTED
            else -> State.UNKNOWN
        }
        val ip = if (isConnected && info != null) formatIp(info.ipAddress) else null

        // A SecurityException leaves this set empty, and every entry then shows as not saved.
        val saved = HashSet<String>()
        try {
            wm.configuredNetworks?.forEach { c -> plainSsid(c.SSID)?.let { saved.add(it) } }
        } catch (e: SecurityException) {
        }

        // One entry per SSID, the strongest access point wins.
        val best = LinkedHashMap<String, ScanResult>()
        val scanResults: List<ScanResult> = try {
            // With Wi-Fi off, or when reading results throws SecurityException, the list comes out
            // empty.
            if (wm.isWifiEnabled) wm.scanResults ?: emptyList() else emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
        // Two access points of "Home" at -70 and -50 leave the -50 one, which levelOf maps to 3.
        // Results with a null or empty SSID are skipped.
        for (result in scanResults) {
            val ssid = result.SSID
            if (ssid.isNullOrEmpty()) continue
            val old = best[ssid]
            if (old == null || result.level > old.level) best[ssid] = result
        }
        val list = ArrayList<AppConfig?>()
        var currentEntry: AppConfig? = null
        for ((ssid, result) in best) {
            val config = AppConfig()
            config.key = ssid
            config.setName(ssid)
            config.setLevel(levelOf(result.level))
            config.setMacAddress(result.BSSID)
            config.setSecured(isSecured(result.capabilities))
            config.setSaved(saved.contains(ssid))
            config.setPassword(passwords[ssid])
            // Because of the else-if, the joined network never shows the pending status, even when
            // it is also the pending one.
            if (ssid == currentKey) {
                config.setConnected(true)
                config.setIp(ip)
                currentEntry = config
            } else if (ssid == pending?.key) {
                config.setStatus(pendingStatus)
            }
            list.add(config)
        }
        // The joined entry comes first, then entries by level from high to low; the sort is
        // stable, so equal levels keep scan order.
        list.sortWith(compareByDescending<AppConfig?> { it!!.isConnected() }.thenByDescending { it!!.level() })

        // The fallback WifiDetail becomes the current network only and is not added to the list;
        // its level stays unset when rssi reads Int.MIN_VALUE.
        if (isConnected && currentEntry == null) {
            // Connected, but not (or not yet) in the scan results, e.g. without location access
            // the SSID reads "<unknown ssid>".
            val detail = WifiDetail()
            detail.key = currentKey
            detail.setName(currentKey)
            detail.setConnected(true)
            detail.setIp(ip)
            detail.setSaved(true)
            if (info != null && info.rssi != Int.MIN_VALUE) detail.setLevel(levelOf(info.rssi))
            currentEntry = detail
        }

        set(state, newState)
        set(current, currentEntry)
        set(connected, isConnected)
        set(networks, list)
    }

    /**
     * Results are not returned here. They arrive through SCAN_RESULTS_AVAILABLE_ACTION, whose
     * broadcast triggers refresh(); a SecurityException is swallowed.
     */
    fun startScan() {
        try {
            @Suppress("DEPRECATION")
            manager?.startScan()
        } catch (e: SecurityException) {
        }
    }

    /**
     * Joins a saved network through its stored configuration.
     */
    fun connect(config: AppConfig?) {
        // The saved configuration is matched by unquoted SSID. With no match, or on a
        // SecurityException, join() gets -1 and only marks the network pending.
        val wm = manager ?: return
        val key = config?.key ?: return
        val saved = try {
            wm.configuredNetworks?.firstOrNull { plainSsid(it.SSID) == key }
        } catch (e: SecurityException) {
            null
        }
        join(config, saved?.networkId ?: -1)
    }

    fun connectWithPassword(config: AppConfig?, password: String) {
        val key = config?.key ?: return
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = quote(key)
        // The security type comes from the first scan result whose raw SSID equals the key; with
        // no such result the capabilities string is empty and the pre-shared-key branch runs.
        val capabilities = manager?.scanResults?.firstOrNull { it.SSID == key }?.capabilities ?: ""
        // WEP puts the quoted password in key slot 0 with key management NONE; any other network
        // gets it as a quoted pre-shared key.
        if (capabilities.contains("WEP")) {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            wifiConfig.wepKeys[0] = quote(password)
            wifiConfig.wepTxKeyIndex = 0
        } else {
            wifiConfig.preSharedKey = quote(password)
        }
        // Stored before join(), so the refresh() inside join() already copies it onto the list
        // entry.
        passwords[key] = password
        config.setPassword(password)
        join(config, addNetwork(wifiConfig))
    }

    fun connectOpen(config: AppConfig?) {
        val key = config?.key ?: return
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = quote(key)
        // Key management NONE with no key makes an open configuration.
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        join(config, addNetwork(wifiConfig))
    }

    /**
     * Gives up the network being joined.
     */
    fun stopConnecting() {
        // Disables only the configuration this tracker tried to join; an id of -1 skips the call.
        if (pendingNetworkId != -1) {
            manager?.disableNetwork(pendingNetworkId)
        }
        clearPending()
        refresh()
    }

    /**
     * Forgets the connected network and leaves it.
     */
    fun forget() {
        val wm = manager ?: return
        // Forgets the network named by the connection info, not the pending one; with id -1
        // nothing is removed and only refresh() runs.
        val networkId = wm.connectionInfo?.networkId ?: -1
        if (networkId != -1) {
            wm.removeNetwork(networkId)
            @Suppress("DEPRECATION")
            wm.saveConfiguration()
            wm.disconnect()
        }
        refresh()
    }

    private fun addNetwork(wifiConfig: WifiConfiguration): Int {
        return manager?.addNetwork(wifiConfig) ?: -1
    }

    /**
     * Each join replaces any earlier pending one and resets its status. With id -1 the network is
     * only marked pending, and refresh() runs without enabling anything.
     */
    private fun join(config: AppConfig, networkId: Int) {
        val wm = manager ?: return
        pending = config
        pendingNetworkId = networkId
        pendingStatus = null
        if (networkId != -1) {
            // Enables the configuration with the connect flag set, then asks the manager to
            // reconnect.
            wm.enableNetwork(networkId, true)
            wm.reconnect()
        }
        refresh()
    }

    private fun clearPending() {
        pending = null
        pendingNetworkId = -1
        pendingStatus = null
    }

    /**
     * On the main thread the value is set at once, so observers see it before this returns; from
     * other threads postValue delivers it later on the main thread.
     */
    private fun <T> set(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    companion object {
        private const val STATUS_WRONG_PASSWORD = "密码错误"
        private const val UNKNOWN_SSID = "<unknown ssid>"

        /**
         * Read and written only inside the synchronized block of current().
         */
        private var tracker: Tracker? = null

        /**
         * The app-wide tracker, attached to the system's Wi-Fi events.
         */
        @JvmStatic
        fun current(): Tracker? {
            // A tracker is built when none exists or when its application context is not
            // App.app's. Each build registers the receiver through connect() and adds location and
            // permission listeners that call refresh().
            synchronized(this) {
                val context: Context = App.app
                if (tracker?.appContext !== context.applicationContext) {
                    val created = Tracker(context)
                    tracker = created
                    created.connect()
                    LocationStateNotifier.getInstance().addListener { created.refresh() }
                    PermissionNotifier.addListener { created.refresh() }
                }
                return tracker
            }
        }

        /**
         * WifiConfiguration takes SSIDs and keys in double quotes, e.g. Home becomes "Home".
         */
        private fun quote(text: String): String = "\"" + text + "\""

        /**
         * Inverse of quote: "\"Home\"" becomes Home. Null, "<unknown ssid>", a lone quote and
         * unquoted names come back unchanged.
         */
        private fun plainSsid(ssid: String?): String? {
            if (ssid == null || ssid == UNKNOWN_SSID) return ssid
            return if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid.substring(1, ssid.length - 1)
            } else {
                ssid
            }
        }

        private fun isSecured(capabilities: String?): Boolean {
            val c = capabilities ?: return false
            // Any WEP, PSK, EAP or SAE token marks the network secured; null capabilities count as
            // open.
            return c.contains("WEP") || c.contains("PSK") || c.contains("EAP") || c.contains("SAE")
        }

        private fun levelOf(rssi: Int): Int {
            // Maps RSSI to levels 0 to 3, e.g. -50 gives 3, -60 gives 2, -70 gives 1 and -80 gives
            // 0.
            return when {
                rssi >= -55 -> 3
                rssi >= -66 -> 2
                rssi >= -77 -> 1
                else -> 0
            }
        }

        private fun formatIp(ipAddress: Int): String {
            // The lowest byte prints first, so 0x0101A8C0 becomes 192.168.1.1.
            return String.format(
                "%d.%d.%d.%d",
                ipAddress and 255,
                ipAddress shr 8 and 255,
                ipAddress shr 16 and 255,
                ipAddress shr 24 and 255
            )
        }
    }
}
