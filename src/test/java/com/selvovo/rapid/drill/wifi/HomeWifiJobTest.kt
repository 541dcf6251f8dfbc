/*
 * Builds the main activity over a Wi-Fi scan prepared by nearbyWifi, then reads the home tab's
 * current-network label and the rows of its recycler. When the connectivity manager reports no
 * active network, two free-connect rows come before the scanned networks. A free row opens a
 * dialog, and a scanned row opens WifiInfoActivity for that network. With no joined network, the
 * scanned networks are listed in the order given.
 */
package com.selvovo.rapid.drill.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvovo.rapid.drill.function.wifi.detail.WifiInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.drill.function.main.MainActivity as Main

/** J7: the home tab shows the current Wi-Fi and the nearby networks, with the free-connect rows first when offline. */
@RunWith(RobolectricTestRunner::class)
class HomeWifiJobTest {

    @Test
    fun homeListsCurrentAndNearbyWifiWithFreeConnectRowsWhenOffline() {
        // The first argument is the network shown as current, or null for none. Each pair gives a
        // nearby network's name and its capability flags.
        nearbyWifi("Home", "Home" to "[WPA2-PSK-CCMP][ESS]", "Cafe" to "[WPA2-PSK-CCMP][ESS]")
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the page treat the device as offline, which brings in the
        // free-connect rows.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Home", main.findViewById<TextView>(DR.id.tv_current_wifi)!!.text.toString())
        val list = main.findViewById<RecyclerView>(DR.id.wifi_recycler)!!
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(DR.id.tv_wifi_name)!!.text.toString() }
        assertEquals(listOf("免费WiFi", "免费WiFi", "Home", "Cafe"), names)

        list.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("免费WiFi", dialog.findViewById<TextView>(DR.id.tv_wifi_name)!!.text.toString())
        dialog.dismiss()

        list.getChildAt(3).performClick()
        // Drains every intent the main activity started and takes the last one, since the row
        // click is the latest start.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(WifiInfoActivity::class.java.name, started.last().component?.className)
        val page = Robolectric.buildActivity(WifiInfoActivity::class.java, started.last()).setup().get()
        assertEquals("WiFi名称：Cafe", page.findViewById<TextView>(DR.id.tv_wifi_info_name)!!.text.toString())
    }

    @Test
    fun wifiOnButNotJoinedListsNearbyNetworks() {
        nearbyWifi(null, "Cafe" to "[WPA2-PSK-CCMP][ESS]", "Airport_Free" to "[ESS]", "OldLib" to "[WEP][ESS]")

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The layout with this id stays hidden while scanned networks are listed, even with none
        // joined.
        assertEquals(View.GONE, main.findViewById<View>(DR.id.wifi_cantlook_layout)!!.visibility)
        val list = main.findViewById<RecyclerView>(DR.id.wifi_recycler)!!
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(DR.id.tv_wifi_name)!!.text.toString() }
        // Open and WEP networks are listed too, in the order given, and no free-connect rows
        // appear.
        assertEquals(listOf("Cafe", "Airport_Free", "OldLib"), names)
    }
}
