package com.selvovo.rapid.drill.wifi

import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import view.wifi.WifiPasswordView
import wifimanager.Tracker
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.drill.function.wifi.detail.WifiInfoActivity
import com.selvovo.rapid.alpha.drill.lite.function.wifi.detail.WifiInfoActivity as LiteWifiInfoActivity

/** J8: both Wi-Fi detail pages join a network through WifiManager; short passwords are refused; 15 s without a connection gives the retry state. */
@RunWith(RobolectricTestRunner::class)
class WifiInfoJobTest {
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun network(name: String) = Tracker.current()!!.networks().value!!.first { it!!.name() == name }

    @Suppress("DEPRECATION")
    private fun saved(wifi: WifiManager) = wifi.configuredNetworks.map { it.SSID }

    @Test
    fun securedNetworkNeedsEightCharactersAndFallsBackToRetryAfter15s() {
        val wifi = nearbyWifi(null, "Cafe" to "[WPA2-PSK-CCMP][ESS]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WifiInfoActivity.start(host, network("Cafe"), false)
        val page = Robolectric.buildActivity(WifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("WiFi名称：Cafe", page.findViewById<TextView>(DR.id.tv_wifi_info_name)!!.text.toString())
        val password = page.findViewById<WifiPasswordView>(DR.id.wpv_password)!!
        val connect = page.findViewById<TextView>(DR.id.btn_connect)!!

        password.editText.setText("1234567")
        connect.performClick()
        idle()
        assertEquals("密码最少8位", ShadowToast.getTextOfLatestToast())
        assertTrue(saved(wifi).isEmpty())

        password.editText.setText("12345678")
        connect.performClick()
        assertEquals(listOf("\"Cafe\""), saved(wifi))
        assertEquals("连接中…", connect.text.toString())
        assertFalse(connect.isEnabled)
        idle(14)
        assertEquals("连接中…", connect.text.toString())
        idle(1)
        assertEquals("重新连接", connect.text.toString())
        assertTrue(connect.isEnabled)
        assertTrue(saved(wifi).isEmpty())
    }

    @Test
    fun liteOpenNetworkJoinsAndFallsBackToRetryAfter15s() {
        val wifi = nearbyWifi(null, "Free" to "[ESS]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiteWifiInfoActivity.start(host, network("Free"), false)
        val page = Robolectric.buildActivity(LiteWifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("WiFi名称：Free", page.findViewById<TextView>(LR.id.tv_wifi_name)!!.text.toString())
        val confirm = page.findViewById<TextView>(LR.id.btn_confirm)!!

        confirm.performClick()
        assertEquals(listOf("\"Free\""), saved(wifi))
        assertEquals("连接中…", confirm.text.toString())
        idle(15)
        assertEquals(page.getString(2081292421), confirm.text.toString())
        assertTrue(confirm.isEnabled)
    }
}
