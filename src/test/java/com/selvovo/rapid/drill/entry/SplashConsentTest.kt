/*
 * Robolectric tests walk the first-run consent on the lite splash screen and the policy dialog,
 * then the timed splash run into the main screen. Consent is stored where
 * BootstrapHelper.shouldShowPrivacyPolicy reads it. After an accept that check is false, and a
 * newly built splash skips the dialog and starts its progress. tapLink taps link spans in the
 * consent texts through the TextView's movement method. It expects exactly one started
 * CommonWebActivity, with the label as title and the matching URL.
 */
package com.selvovo.rapid.drill.entry

import android.os.Looper
import android.content.Intent
import android.text.Spannable
import android.view.MotionEvent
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.dialog.PolicyDialog
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.R as DR

/** J2 splash and consent, J3 policy pages. */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the splash with no consent recorded, so it shows the privacy dialog under its tag
     * instead of running its progress.
     */
    private fun firstRunDialog(): Pair<SplashActivity, PrivacyDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return splash to splash.supportFragmentManager.findFragmentByTag("private_policy_dialog") as PrivacyDialog
    }

    @Test
    fun firstRunAsksConsentThenSplashRunsToMain() {
        val (splash, dialog) = firstRunDialog()
        assertEquals(View.GONE, splash.requireViewById<View>(LR.id.progressBar).visibility)
        // Accepting restarts the splash activity rather than continuing this one, which finishes.
        dialog.requireView().requireViewById<View>(LR.id.acceptButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(BootstrapHelper.shouldShowPrivacyPolicy(splash))

        // Consent is now recorded, so this splash goes straight to its progress run.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nine seconds of looper time lets both the progress timer and its animation complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(100, again.requireViewById<ProgressBar>(LR.id.progressBar).progress)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertNull(shadowOf(again).nextStartedActivity)   // once, though both the timer and the animation end
        assertTrue(again.isFinishing)
    }

    @Test
    fun policyDialogAgreeRecordsConsentAndRestartsSplash() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Shown on a bare AppCompatActivity, so whatever agreeing starts comes from the dialog
        // itself.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a tap lands on the link's text
    fun consentLinksOpenWebPageWithTheirTitleAndUrl() {
        // The first tap's intent is only checked. The second one is launched, to see that the web
        // page takes its title and URL from the extras.
        val (_, dialog) = firstRunDialog()
        val content = dialog.requireView().requireViewById<TextView>(LR.id.contentText)
        tapLink(content, "《用户服务协议》", "https://www.example.com/agreement.html")
        val web = Robolectric.buildActivity(CommonWebActivity::class.java,
            tapLink(content, "《隐私政策》", "https://www.example.com/privacy.html")).setup().get()
        assertEquals("《隐私政策》", web.requireViewById<TextView>(DR.id.tvTitle).text.toString())
        assertEquals("https://www.example.com/privacy.html",
            shadowOf(web.requireViewById<WebView>(DR.id.webView)).lastLoadedUrl)

        // The policy dialog's links are checked the same way, on its own content view.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val policy = PolicyDialog().also { it.show(host.supportFragmentManager, "policy") }
        idle()
        val text = policy.requireView().requireViewById<TextView>(DR.id.tvContent)
        tapLink(text, "《用户协议》", "https://www.example.com/agreement.html")
        tapLink(text, "《隐私政策》", "https://www.example.com/privacy.html")
    }

    /** A finger tap on [label] through the text view's movement method; the one page it opens. */
    private fun tapLink(view: TextView, label: String, url: String): Intent {
        // An exact 1000-pixel width and an unbounded height give the text a real layout, which the
        // line and offset lookups below need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1000, view.measuredHeight)
        // One character into the label, so the point falls inside its span rather than on the
        // boundary with the text before it.
        val offset = view.text.indexOf(label) + 1
        val line = view.layout.getLineForOffset(offset)
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        // Two pixels above the baseline keeps y inside the line's glyphs rather than on the line
        // below.
        val y = view.layout.getLineBaseline(line).toFloat() + view.totalPaddingTop - 2
        // A down followed by an up at the same point is the tap that the movement method turns
        // into the span's click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.movementMethod.onTouchEvent(view, view.text as Spannable, MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = app.nextStartedActivity
        // A second poll must be empty, so one tap starts exactly one page.
        assertNull(app.nextStartedActivity)
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        assertEquals(label, intent.getStringExtra(CommonWebActivity.EXTRA_TITLE))
        assertEquals(url, intent.getStringExtra(CommonWebActivity.EXTRA_URL))
        return intent
    }
}
