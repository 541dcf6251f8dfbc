/*
 * Single no-argument callback, invoked through onRefresh to signal a Wi-Fi refresh.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

/**
 * Wifi刷新接口
 */
public interface WifiRefreshListener {
    void onRefresh();
}
