/*
 * Builds a Robolectric Wi-Fi setup for tests. It grants fine location and turns location and Wi-Fi
 * on. When connectedTo is set, it fakes a connection to that SSID with network id 1 and a fixed
 * LAN address. It then loads the shadow WifiManager with one scan result per (SSID, capabilities)
 * pair, each at a signal level of -50.
 */
package com.selvovo.rapid.drill.wifi

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

/** Wi-Fi on, location granted and on, the given networks nearby; connected to [connectedTo] when set. */
internal fun nearbyWifi(connectedTo: String?, vararg networks: Pair<String, String>): WifiManager {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    @Suppress("DEPRECATION")
    wifi.isWifiEnabled = true
    if (connectedTo != null) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(connectedTo)
        shadowOf(info).setNetworkId(1)
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(wifi).setConnectionInfo(info)
    }
    shadowOf(wifi).setScanResults(networks.map { (ssid, capabilities) ->
        @Suppress("DEPRECATION")
        ScanResult().apply {
            SSID = ssid
            // The BSSID is built from the SSID length, so "home" gives 02:00:00:00:00:04 and a
            // ten-letter SSID gives 02:00:00:00:00:010.
            BSSID = "02:00:00:00:00:0" + ssid.length
            this.capabilities = capabilities
            level = -50
        }
    })
    return wifi
}
