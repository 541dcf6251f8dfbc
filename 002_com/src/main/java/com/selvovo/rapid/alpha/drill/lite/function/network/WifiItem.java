/*
 * Parcelable view of one Wi-Fi network: signal level, network id, security flag and capability
 * string, connection state, SSID and BSSID, plus merge, which takes another item and returns a
 * WifiItem.
 */
package com.selvovo.rapid.alpha.drill.lite.function.network;

import android.net.NetworkInfo;
import android.os.Parcelable;

public interface WifiItem extends Parcelable {

    public int level();

    public int getNetworkId();

    public boolean isSecured();

    public String getCapabilities();

    public boolean isConnected();

    public String getSsid();

    public void setSsid(String ssid);

    public String getBssid();

    public void setDetailedState(NetworkInfo.DetailedState state);

    public void setAutoConnect(boolean autoConnect);

    public WifiItem merge(WifiItem mScanResult);
}
