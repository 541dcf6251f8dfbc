/*
 * Exercises the Wi-Fi detail pages of both parts with WifiManager replaced by
 * PendingJoinWifiManager. A connect request saves a network configuration, but nothing counts as
 * joined until join sets the connection info and makes the Tracker reread it. The cases follow the
 * connect button's label and enabled state over 15 s of looper time, and use saved to check which
 * SSIDs stay saved. They also check the security-check label once a network is joined. The network
 * helper finds the Tracker's entry by name, which each page's start method takes.
 */
package com.selvovo.rapid.drill.wifi

import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.holder.Holder
import app.session.SessionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import storage.KeyValueStore
import view.wifi.WifiPasswordView
import wifimanager.Tracker
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.drill.function.wifi.detail.WifiInfoActivity
import com.selvovo.rapid.alpha.drill.lite.function.wifi.detail.WifiInfoActivity as LiteWifiInfoActivity

/** J8: both Wi-Fi detail pages join a network through WifiManager; short passwords are refused; 15 s without a connection gives the retry state. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WifiInfoJobTest.PendingJoinWifiManager::class])
class WifiInfoJobTest {
    /** Robolectric joins on reconnect() at once; here a connect attempt stays pending until [join]. */
    @Implements(WifiManager::class)
    class PendingJoinWifiManager : ShadowWifiManager() {
        /**
         * Returns true without changing the connection info, so the page sees the request accepted
         * while the network stays unjoined.
         */
        @Implementation
        override fun reconnect(): Boolean = true
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Needs a current Tracker whose network list holds that name; first throws when no entry
     * matches.
     */
    private fun network(name: String) = Tracker.current()!!.networks().value!!.first { it!!.name() == name }

    /**
     * Returns each SSID as stored, in quotes, such as "Cafe".
     */
    @Suppress("DEPRECATION")
    private fun saved(wifi: WifiManager) = wifi.configuredNetworks.map { it.SSID }

    /** The system reports [name] joined (nothing joined for null), and the tracker reads it. */
    private fun join(wifi: WifiManager, name: String?) {
        // A fresh WifiInfo; left unset, it stands for no joined network.
        val info = ShadowWifiInfo.newInstance()
        if (name != null) {
            shadowOf(info).setSSID(name)
            // The network id must come from a saved configuration with the quoted SSID, so the
            // page must have saved that network first; first throws otherwise.
            @Suppress("DEPRECATION")
            shadowOf(info).setNetworkId(wifi.configuredNetworks.first { it.SSID == "\"$name\"" }.networkId)
        }
        shadowOf(wifi).setConnectionInfo(info)
        // The Tracker rereads the connection info here, so the pages can see the change.
        Tracker.current()!!.refresh()
    }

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
        // Seven characters are refused before anything is saved.
        assertTrue(saved(wifi).isEmpty())

        password.editText.setText("12345678")
        connect.performClick()
        assertEquals(listOf("\"Cafe\""), saved(wifi))
        assertEquals("连接中…", connect.text.toString())
        assertFalse(connect.isEnabled)
        // At 14 s the attempt is still pending. One more second reaches the 15 s limit, where the
        // button switches to the retry label, is enabled again and the saved configuration is
        // removed.
        idle(14)
        assertEquals("连接中…", connect.text.toString())
        idle(1)
        assertEquals("重新连接", connect.text.toString())
        assertTrue(connect.isEnabled)
        assertTrue(saved(wifi).isEmpty())
    }

    @Test
    fun liteOpenNetworkJoinsAndFallsBackToRetryAfter15s() {
        // An open network needs no password, so confirm saves it straight away.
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

    @Test
    fun joinedNetworkStandsPast15sWithThePageLeftOpen() {
        val wifi = nearbyWifi(null, "Cafe" to "[WPA2-PSK-CCMP][ESS]", "Free" to "[ESS]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (name in listOf("Cafe", "Free")) {
            WifiInfoActivity.start(host, network(name), false)
            val page = Robolectric.buildActivity(WifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            page.get().findViewById<WifiPasswordView>(DR.id.wpv_password)!!.editText.setText("12345678")
            page.get().findViewById<TextView>(DR.id.btn_connect)!!.performClick()
            // Joining before 15 s pass keeps the timeout from removing the saved configuration or
            // showing a toast.
            join(wifi, name)
            idle(16)
            assertTrue(saved(wifi).contains("\"$name\""))
            // The toast count covers the whole case, so the second round checks that neither round
            // showed a toast.
            assertEquals(0, ShadowToast.shownToastCount())
            KeyValueStore.putLong("${name}key_security", System.currentTimeMillis()) // checked meanwhile
            // Pausing and resuming makes the page read the joined network and the stored check
            // time again, which brings up the security-check label.
            page.pause().resume()                  // back on the page: it knows the network is joined
            assertEquals(View.VISIBLE, page.get().findViewById<View>(DR.id.tv_check_security)!!.visibility)
            page.destroy()
            // Clears the joined network before the next name, so each round starts unjoined.
            join(wifi, null)
        }
    }

    @Test
    fun liteJoinedNetworkStandsPast15sWithThePageLeftOpen() {
        val wifi = nearbyWifi(null, "Cafe" to "[WPA2-PSK-CCMP][ESS]", "Free" to "[ESS]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (name in listOf("Cafe", "Free")) {
            LiteWifiInfoActivity.start(host, network(name), false)
            val page = Robolectric.buildActivity(LiteWifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            page.get().findViewById<WifiPasswordView>(LR.id.wpv_password)!!.editText.setText("12345678")
            page.get().findViewById<TextView>(LR.id.btn_confirm)!!.performClick()
            join(wifi, name)
            idle(16)
            assertTrue(saved(wifi).contains("\"$name\""))
            assertEquals(0, ShadowToast.shownToastCount())
            KeyValueStore.putLong("${name}key_security", System.currentTimeMillis())
            page.pause().resume()
            assertEquals(View.VISIBLE, page.get().findViewById<View>(LR.id.tv_check_security)!!.visibility)
            // Forget removes the saved configuration of the joined network.
            page.get().findViewById<TextView>(LR.id.tv_forget_network)!!.performClick()
            assertFalse(saved(wifi).contains("\"$name\""))
            page.destroy()
            join(wifi, null)
        }
    }

    @Test
    fun pagesLeftWithin15sOrOpenedWithoutANetworkStayQuiet() {
        val wifi = nearbyWifi(null, "Cafe" to "[WPA2-PSK-CCMP][ESS]")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WifiInfoActivity.start(host, network("Cafe"), false)
        val page = Robolectric.buildActivity(WifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        page.get().findViewById<WifiPasswordView>(DR.id.wpv_password)!!.editText.setText("12345678")
        page.get().findViewById<TextView>(DR.id.btn_connect)!!.performClick()
        LiteWifiInfoActivity.start(host, network("Cafe"), false)
        val lite = Robolectric.buildActivity(LiteWifiInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        lite.get().findViewById<WifiPasswordView>(LR.id.wpv_password)!!.editText.setText("12345678")
        lite.get().findViewById<TextView>(LR.id.btn_confirm)!!.performClick()
        // Both pages are destroyed well before 15 s. After 16 s the configuration is still saved
        // and no toast has appeared, so the timeout of a page that was left does nothing.
        page.destroy()
        lite.destroy()
        idle(16)
        assertTrue(saved(wifi).contains("\"Cafe\""))
        assertEquals(0, ShadowToast.shownToastCount())

        // With both holders' config cleared, each page is built with no intent extras and must get
        // through setup without throwing; nothing else is asserted.
        Holder.getInstance()!!.config = null
        SessionHolder.getInstance().config = null
        Robolectric.buildActivity(WifiInfoActivity::class.java).setup()
        Robolectric.buildActivity(LiteWifiInfoActivity::class.java).setup()
    }
}
