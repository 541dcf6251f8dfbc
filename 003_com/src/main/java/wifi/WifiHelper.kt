package wifi

import android.net.wifi.WifiManager

/**
 * Wi-Fi texts and actions used by the network detail pages.
 */
object WifiHelper {

    /**
     * Label of a signal level 0..3; null when the level is unknown.
     */
    @JvmStatic
    fun getSignalLabel(level: Int): String? {
        return when (level) {
            3 -> "强"
            2 -> "较强"
            1 -> "中"
            0 -> "弱"
            else -> null
        }
    }

    /**
     * Removes the saved configuration of the network whose plain SSID is key.
     */
    @JvmStatic
    fun forget(manager: WifiManager?, key: String) {
        val wm = manager ?: return
        val configs = try {
            wm.configuredNetworks
        } catch (e: SecurityException) {
            null
        } ?: return
        for (c in configs) {
            if (c.SSID == key || c.SSID == "\"" + key + "\"") {
                wm.removeNetwork(c.networkId)
            }
        }
        @Suppress("DEPRECATION")
        wm.saveConfiguration()
    }
}
