/*
 * Robolectric tests of the virus scan started from the tool-box fragment. Each test runs a
 * VirusCheckServer that flags given package names and hands its url to the app through the
 * virus.check.url system property. It installs packages on the shadow package manager, taps the
 * scan card and builds the AntiVirusActivity from the intent that tap started. waitFor polls the
 * main looper until the expected page or finish. Result pages are read by rebuilding the header
 * from the started intent's parcelable.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import viruscheck.VirusCheckServer
import app.antivirus.AntiVirusFragment as ToolBoxFragment
import java.time.Duration

/** J13: the virus scan from the tool-box tab, with the stand-in check service on loopback. */
@RunWith(RobolectricTestRunner::class)
class VirusScanTest {

    private val application = RuntimeEnvironment.getApplication()
    private var server: VirusCheckServer? = null

    /**
     * Stops the server and clears the property so the next test starts without either; server is
     * null when a test never started one.
     */
    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("virus.check.url")
    }

    @Test
    fun flaggedPackageIsListedAndKillOpensResult() {
        // Only com.example.bad is flagged, so of the two installed packages one risk is counted
        // and one row is listed.
        startServer("com.example.bad")
        install("com.example.bad", "Bad App")
        install("com.example.good", "Good App")

        val scan = launchScan(openScanFromToolBox())
        waitFor("list page") { page(scan) is AntiVirusListFragment }
        assertEquals("1", scan.view<TextView>(R.id.countText).text.toString())
        val list = scan.view<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs this 1080 by 1600 pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Bad App", list.getChildAt(0).view<TextView>(R.id.label).text.toString())

        scan.view<View>(R.id.killButton).performClick()
        // Finishing means the kill has run to its end and the result page has been started.
        waitFor("kill to 100") { scan.isFinishing }
        assertEquals("100%", scan.view<TextView>(R.id.percentText).text.toString())
        assertEquals("已解决1个风险", resultMessage(scan))

        // Right after the kill, the scan card opens the result page without scanning.
        assertEquals(ResultActivity::class.java.name, openScanFromToolBox().component!!.className)
    }

    @Test
    fun nothingFoundGoesToResultAndWithinSixHoursResultOpensAtOnce() {
        startServer()
        install("com.example.good", "Good App")

        val scan = launchScan(openScanFromToolBox())
        waitFor("result") { scan.isFinishing }
        assertEquals("未扫描到病毒", resultMessage(scan))

        // A second try within 6 h: the tool-box card goes straight to the result page.
        val again = openScanFromToolBox()
        assertEquals(ResultActivity::class.java.name, again.component!!.className)
        // The second intent's header is built with the finished scan activity as host.
        assertEquals("未扫描到病毒", headerText(again, scan))
    }

    private fun startServer(vararg flagged: String) {
        // Port 0 lets the server take any free port, which url() then reports.
        server = VirusCheckServer(flagged.toList()).also { it.start(0) }
        System.setProperty("virus.check.url", server!!.url())
    }

    private fun install(name: String, label: String) {
        val info = PackageInfo().apply {
            packageName = name
            versionName = "1.0"
            // nonLocalizedLabel gives the app a label without string resources, and the scan list
            // shows that label.
            signatures = arrayOf(Signature("0a1b2c3d"))
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                nonLocalizedLabel = label
            }
        }
        shadowOf(application.packageManager).installPackage(info)
    }

    /** The tool-box tab (storage and memory figures) and a tap on its scan card; the intent it starts. */
    private fun openScanFromToolBox(): Intent {
        // Both volumes report 1000 blocks with 400 free. Memory is 4 GiB with 1 GiB available, so
        // the lower figure reads 75% used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4L shl 30
            availMem = 1L shl 30
        })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ToolBoxFragment()).commitNow()
        idle()
        assertTrue(host.view<TextView>(R.id.upperPercent).text.endsWith("%"))
        assertEquals("75%", host.view<TextView>(R.id.lowerPercent).text.toString())
        assertTrue(host.view<TextView>(R.id.statusView).text.isNotEmpty())
        host.view<View>(R.id.scanCard).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each tap's intent is
        // read once.
        return shadowOf(application).nextStartedActivity
    }

    private fun launchScan(intent: Intent): AntiVirusActivity {
        assertEquals(AntiVirusActivity::class.java.name, intent.component!!.className)
        // The scan card tags its intent with source "home".
        assertEquals("home", intent.getStringExtra("source"))
        return Robolectric.buildActivity(AntiVirusActivity::class.java, intent).setup().get()
    }

    private fun page(activity: AntiVirusActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The result page the finished scan started, and its header text. */
    private fun resultMessage(scan: AntiVirusActivity): String {
        // Consumes the next started intent, which must be the result page.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        return headerText(next, scan)
    }

    private fun headerText(intent: Intent, host: FragmentActivity): String {
        val provider = intent.getParcelableExtra<VirusKillingResult>("key_header_provider")!!
        return provider.getHeaderView(host).view<TextView>(R.id.message).text.toString()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Advances the main looper's clock by 50 ms, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 15 s of wall time, idling the looper and sleeping 5 ms between checks so
     * work on other threads can progress. The assertion fails with the name of what never
     * happened.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(5)
        }
    }
}
