/*
 * Delivers scan results as a list of any WifiItem subtype.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

import java.util.List;

/**
 * WIFI扫描接口
 */
public interface WifiScanListener {
    void onScanResult(List<? extends WifiItem> mScanResult);
}
