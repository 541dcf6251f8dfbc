package com.selvovo.rapid.alpha.drill.lite.function.network;

/**
 * Wifi状态监听
 */
public interface WifiStateListener {
    /**
     * Single-method interface, usable as a lambda; receives one WifiState value.
     */
    void onStateChanged(WifiState state);
}
