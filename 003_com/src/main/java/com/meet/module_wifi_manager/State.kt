package com.meet.module_wifi_manager

/**
 * Wi-Fi state as the home page shows it: off, turning on, on without a network, on and connected.
 */
enum class State {
    UNKNOWN,
    ENABLED,
    ENABLING,
    DISABLED,
    UNCONNECTED
}
