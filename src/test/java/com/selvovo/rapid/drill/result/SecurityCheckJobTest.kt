/*
 * Drives the security check of the main and lite parts through Robolectric. A plain
 * FragmentActivity host launches the check, and runCheck builds the started check page from that
 * intent and advances the main looper until the page finishes. The test then reads which page the
 * check opened. A second launch for the same network name must skip the check and open the result
 * page straight from the host. A last case shows a stop dialog with a preset message.
 */
package com.selvovo.rapid.drill.result

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.ActionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity as LiteResultActivity
import com.selvovo.rapid.alpha.drill.lite.function.security.SecurityActivity as LiteSecurityActivity
import com.selvovo.rapid.drill.function.result.ResultActivity
import com.selvovo.rapid.drill.function.security.SecurityActivity

/**
 * J11: the security check of both parts runs its animation to the end, stores the check time and
 * opens the result page; within 30 minutes the same network goes to the result page at once.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckJobTest {

    /**
     * Takes the host's next started intent, so each call sees the check page that the preceding
     * launch asked for. Building the activity with that same intent gives the page its launch
     * extras.
     */
    private fun runCheck(host: FragmentActivity, activityClass: Class<out FragmentActivity>): FragmentActivity {
        val started = shadowOf(host).nextStartedActivity
        assertEquals(activityClass.name, started.component?.className)
        val check = Robolectric.buildActivity(activityClass, started).setup().get()
        // Advances the main looper by 32 s of virtual time and runs every task posted within that
        // span; the check page must be finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))
        assertTrue(check.isFinishing)
        return check
    }

    @Test
    fun homeCheckRunsToTheEndThenResultOpensAtOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(SecurityActivity.isCheckDue("HomeNet"))

        SecurityActivity.launch(host, "home", "HomeNet")
        val check = runCheck(host, SecurityActivity::class.java)
        // The result intent is read from the check page, not the host, because the check itself
        // opens the result page when it ends.
        assertEquals(ResultActivity::class.java.name, shadowOf(check).nextStartedActivity.component?.className)
        assertFalse(SecurityActivity.isCheckDue("HomeNet"))

        SecurityActivity.launch(host, "home", "HomeNet")
        // runCheck already took the first intent from the host, so this one comes from the second
        // launch. It shows that the second launch went straight to the result page.
        assertEquals(ResultActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun wifiInfoCheckRunsToTheEndThenResultOpensAtOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(LiteSecurityActivity.isCooldownExpired("InfoNet"))

        LiteSecurityActivity.start(host, "wifiInfo", "InfoNet")
        val check = runCheck(host, LiteSecurityActivity::class.java)
        assertEquals(LiteResultActivity::class.java.name, shadowOf(check).nextStartedActivity.component?.className)
        assertFalse(LiteSecurityActivity.isCooldownExpired("InfoNet"))

        LiteSecurityActivity.start(host, "wifiInfo", "InfoNet")
        assertEquals(LiteResultActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun stopDialogShowsTheMessageItWasGiven() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ActionDialog().apply { setMessage("停止检测？") }
        dialog.show(host.supportFragmentManager, "stopDialog")
        // Runs the pending fragment transaction so the dialog's view gets bound. The message set
        // before show must still reach the text view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("停止检测？", dialog.binding.messageText.text.toString())
    }
}
