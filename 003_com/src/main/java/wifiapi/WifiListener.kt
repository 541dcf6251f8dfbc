package wifiapi

/**
 * What the home page asks of the Wi-Fi tracker.
 */
interface WifiListener {
    fun isConnected(): Boolean

    /** Reads Wi-Fi state, connection and scan results again and publishes them. */
    fun refresh()

    /** Attaches to the system's Wi-Fi events and publishes the current connection. */
    fun connect()
}
