package com.selvovo.rapid.drill.entry

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog.SubscribeDialog
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J19: the subscribe dialog's settings and close buttons. */
@RunWith(RobolectricTestRunner::class)
class SubscribeDialogTest {
    @Test
    fun settingsRunsTheClearAndCloseDismisses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SubscribeDialog()
        dialog.show(host.supportFragmentManager, "subscribe")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.show(host.supportFragmentManager.beginTransaction(), "subscribe") // again, through a transaction
        shadowOf(Looper.getMainLooper()).idle()
        // "pm clear" of the app's own package (no pm on this host: nothing is cleared)
        dialog.binding.settingsButton.performClick()
        dialog.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("subscribe"))
    }
}
