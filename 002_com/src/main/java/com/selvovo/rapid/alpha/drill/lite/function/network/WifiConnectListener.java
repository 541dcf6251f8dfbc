/*
 * Reports a Wi-Fi connection attempt as a boolean outcome or as an error message.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

/**
 * Wifi连接接口
 */
public interface WifiConnectListener {
    void onConnectResult(boolean result);

    void onError(String message);
}
