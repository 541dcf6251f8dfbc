package com.selvovo.rapid.drill.entry

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PrivacyDialog
import bootstrap.BootstrapHelper
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import com.selvovo.rapid.alpha.drill.lite.function.splash.SplashActivity
import com.selvovo.rapid.drill.function.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.PolicyDialog
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.R as DR

/** J2 splash and consent, J3 policy pages. */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun firstRunDialog(): Pair<SplashActivity, PrivacyDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return splash to splash.supportFragmentManager.findFragmentByTag("private_policy_dialog") as PrivacyDialog
    }

    @Test
    fun firstRunAsksConsentThenSplashRunsToMain() {
        val (splash, dialog) = firstRunDialog()
        assertEquals(View.GONE, splash.requireViewById<View>(LR.id.progressBar).visibility)
        dialog.requireView().requireViewById<View>(LR.id.acceptButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(BootstrapHelper.shouldShowPrivacyPolicy(splash))

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(100, again.requireViewById<ProgressBar>(LR.id.progressBar).progress)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun policyDialogAgreeRecordsConsentAndRestartsSplash() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PolicyDialog()
        dialog.show(host.supportFragmentManager, "policy")
        idle()
        assertTrue(dialog.requireView().requireViewById<TextView>(DR.id.tvContent).text.contains("《用户协议》"))
        dialog.requireView().requireViewById<View>(DR.id.btnAgree).performClick()
        assertFalse(BootstrapHelper.shouldShowPrivacyPolicy(host))
        assertEquals(SplashActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun consentLinkOpensWebPageWithItsTitleAndUrl() {
        val (splash, dialog) = firstRunDialog()
        val content = dialog.requireView().requireViewById<TextView>(LR.id.contentText)
        val text = content.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).first {
            it !is URLSpan && text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "《隐私政策》"
        }
        link.onClick(content)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)

        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        assertEquals("《隐私政策》", web.requireViewById<TextView>(DR.id.tvTitle).text.toString())
        assertEquals("https://www.example.com/privacy.html",
            shadowOf(web.requireViewById<WebView>(DR.id.webView)).lastLoadedUrl)
    }
}
