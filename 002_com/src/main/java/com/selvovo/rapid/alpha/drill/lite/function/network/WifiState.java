/*
 * Seven values covering radio enabling and disabling, connection status, and UNKNOWN.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

public enum WifiState {
    ENABLING,
    ENABLED,
    DISABLING,
    DISABLED,
    CONNECTED,
    UNCONNECTED,
    UNKNOWN;
}
