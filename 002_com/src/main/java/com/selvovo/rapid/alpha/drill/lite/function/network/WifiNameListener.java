/*
 * Single-method callback that receives a Wi-Fi network name as a string through onNameChanged.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

/**
 * Wifi名称监听
 */
public interface WifiNameListener {
    void onNameChanged(String name);
}
