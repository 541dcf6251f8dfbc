package app.listener

import config.AppConfig

/**
 * Placeholder row on top of the home Wi-Fi list while there is no network: opens the free Wi-Fi
 * dialog instead of a network's details.
 */
class FreeConnectItem : AppConfig() {
    init {
        setName("免费WiFi")
    }
}
