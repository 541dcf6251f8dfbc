package com.selvovo.rapid.alpha.drill.lite.function.network;

/**
 * Adapter states and connection states share one enum, plus UNKNOWN.
 */
public enum WIfiState {
    ENABLING,
    ENABLED,
    DISABLING,
    DISABLED,
    CONNECTED,
    UNCONNECTED,
    UNKNOWN;
}
