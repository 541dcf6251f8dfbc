/*
 * Drives the free Wi-Fi connect pages of both parts from a plain host activity, advancing the main
 * looper in whole seconds with idle. The cases check three things. The spinners lead to the result
 * page with the right header. Back asks through a ReturnBreakDialog tagged stopDialog and then
 * leaves to MainActivity. Stopping or closing before the spinners end keeps the result page from
 * opening.
 */
package com.selvovo.rapid.drill.wifi

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.drill.function.freeconnect.FreeWifiConnectActivity
import com.selvovo.rapid.drill.function.main.MainActivity
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultActivity
import com.selvovo.rapid.drill.function.result.ResultHeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import results.WifiConnectResult
import ui.dialog.ReturnBreakDialog
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.function.freeconnect.FreeWifiConnectActivity as LiteFreeWifiConnectActivity
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity as LiteResultActivity

/** J9: free Wi-Fi connect runs three spinners, then the result page; back asks to stop and leaves to the main screen. */
@RunWith(RobolectricTestRunner::class)
class FreeWifiConnectJobTest {
    /**
     * Runs every main-looper task due within the given span; idle(0) runs only what is already
     * due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun spinnersThenResultPageAndBackConfirmLeavesToMain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FreeWifiConnectActivity.start(host)
        val page = Robolectric.buildActivity(FreeWifiConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // 13 s of looper time is enough for all three spinners to end and for the result page to
        // be started.
        idle(13)
        val result = shadowOf(page).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals(ResultType.FREE_CONNECT, result.getParcelableExtra<ResultHeaderProvider>("key_header_provider")!!.type())

        page.onBackPressed()
        // Lets the dialog's fragment transaction commit so that findFragmentByTag can return the
        // dialog.
        idle(0)
        val dialog = page.supportFragmentManager.findFragmentByTag("stopDialog") as ReturnBreakDialog
        dialog.binding.btnConfirm.performClick()
        idle(1)
        // The result intent was already taken above, so the next one must be the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun stopBeforeTheSpinnersEndOpensNoResult() {
        // Frames only as the clock advances, so the spinners are still running when stop is confirmed.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FreeWifiConnectActivity.start(host)
        val page = Robolectric.buildActivity(FreeWifiConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle(1)
        page.onBackPressed()
        idle(1)
        val dialog = page.supportFragmentManager.findFragmentByTag("stopDialog") as ReturnBreakDialog
        dialog.binding.btnConfirm.performClick()
        repeat(20) { idle(1) } // a frame per step, so the spinners run to their end
        // nextStartedActivity removes each intent it returns, so the sequence drains all started
        // intents until null. A list holding only MainActivity shows that the result page never
        // opened, even after the spinners finished.
        val started = generateSequence { shadowOf(page).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
    }

    @Test
    fun closeBeforeTheSpinnersEndOpensNothing() {
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FreeWifiConnectActivity.start(host)
        val page = Robolectric.buildActivity(FreeWifiConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        LiteFreeWifiConnectActivity.start(host)
        // The main page's intent was taken on the line above, so this reads the lite page's
        // intent.
        val lite = Robolectric.buildActivity(LiteFreeWifiConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle(1)
        page.binding.backButton.performClick()     // the title bar's back finishes without asking
        lite.binding.closeButton.performClick()
        repeat(20) { idle(1) }
        // Neither page started anything, although 20 s of looper time passed after the close.
        assertEquals(null, shadowOf(page).nextStartedActivity)
        assertEquals(null, shadowOf(lite).nextStartedActivity)
    }

    @Test
    fun liteSpinnersThenWifiConnectResult() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiteFreeWifiConnectActivity.start(host)
        val page = Robolectric.buildActivity(LiteFreeWifiConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle(13)
        val result = shadowOf(page).nextStartedActivity
        assertEquals(LiteResultActivity::class.java.name, result.component?.className)
        // The lite page's header extra must be a WifiConnectResult.
        assertTrue(result.getParcelableExtra<android.os.Parcelable>("key_header_provider") is WifiConnectResult)
    }
}
