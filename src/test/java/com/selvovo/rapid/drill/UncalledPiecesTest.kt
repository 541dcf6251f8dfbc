/*
 * Exercises two pieces directly. StatusViewModel's connection flag is driven by connectivity
 * broadcasts, and NotificationViewModel's running flag by the lifecycle of
 * NotificationObserverService.
 */
package com.selvovo.rapid.drill

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.status.StatusViewModel
import app.viewmodel.NotificationViewModel
import com.torsavio.library.function.notification.service.NotificationObserverService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/** J20: the pieces nothing calls yet do what their code says. */
@RunWith(RobolectricTestRunner::class)
class UncalledPiecesTest {
    @Test
    fun statusFollowsTheConnectivityBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Sets the active network, with its connected flag true only for CONNECTED, and sends
        // CONNECTIVITY_ACTION restricted to this package. It then idles the looper so receivers
        // run before the assertion.
        fun broadcast(state: NetworkInfo.DetailedState) {
            cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
            ShadowLooper.idleMainLooper()
        }
        broadcast(NetworkInfo.DetailedState.CONNECTED)
        assertTrue(StatusViewModel.instance.isConnected)
        broadcast(NetworkInfo.DetailedState.DISCONNECTED)
        assertFalse(StatusViewModel.instance.isConnected)
    }

    @Test
    fun notificationServiceCountsAsRunningWhileConnected() {
        assertFalse(NotificationViewModel.isServiceRunning())
        val service = Robolectric.buildService(NotificationObserverService::class.java).create().get()
        assertFalse(NotificationViewModel.isServiceRunning())
        service.onListenerConnected()
        assertTrue(NotificationViewModel.isServiceRunning())
        service.onDestroy()
        assertFalse(NotificationViewModel.isServiceRunning())
    }
}
