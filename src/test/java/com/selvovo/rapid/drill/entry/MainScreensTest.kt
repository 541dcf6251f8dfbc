/*
 * Robolectric tests drive the full and lite main activities through setup and a main-looper idle,
 * then read tabs, pager pages, dialogs and started intents through Robolectric shadows. titles
 * walks the tab indicator's view tree and collects its TextViews in child order, so tabs[i] is the
 * i-th tab and a click on it selects page i. Authorisation is the boolean "authorized" in the
 * "base_app_holder" preferences. Tests that need it write it before building the activity, or
 * before refreshing the adapter, because the main screen reads it at those points.
 */
package com.selvovo.rapid.drill.entry

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selvovo.rapid.alpha.drill.lite.function.permission.PermissionsActivity
import com.selvovo.rapid.alpha.drill.lite.function.splash.ExitActivity
import androidx.fragment.app.FragmentActivity
import android.widget.FrameLayout
import com.selvovo.rapid.alpha.drill.lite.function.ads.PerFragmentFoundFlowAdLoader
import discover.DiscoverAdFragment
import discover.DiscoverFragment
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity as LiteMain
import com.selvovo.rapid.alpha.drill.lite.function.main.MainAdapter as LiteAdapter
import com.selvovo.rapid.drill.R as DR
import com.selvovo.rapid.alpha.drill.lite.R as LR
import com.selvovo.rapid.drill.function.main.MainActivity as Main

/** J4 (003 main screen), J5 (002 main screen), J18 (discover and mine), the tool-box tab of J14. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * Runs the tasks that are due on the paused main looper, so fragment transactions and posted
     * UI work finish before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first, pre-order collection: a TextView is taken as it is, a ViewGroup contributes its
     * children's results in index order, and any other view contributes nothing.
     */
    private fun titles(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun unauthorisedMainHasFourTabsAndBackRules() {
        // No "authorized" flag has been written, so this is the unauthorised layout: four pages,
        // with the permission dialog shown at start.
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        val pager = main.requireViewById<ViewPager>(DR.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        // Page 1 is the cleaner fragment only in this layout; the refresh test below shows it gone
        // once authorised.
        assertTrue((pager.adapter as com.selvovo.rapid.drill.function.main.MainAdapter).getItem(1) is app.clean.CleanerFragment)
        val tabs = titles(main.requireViewById(DR.id.magicIndicator))
        assertEquals(listOf("首页", "工具箱", "发现", "我的"), tabs.map { it.text.toString() })
        assertTrue(main.supportFragmentManager.findFragmentByTag("permission_dialog") != null)

        // The third collected title is the discover tab, and its click moves the pager to item 2.
        tabs[2].performClick()
        idle()
        assertEquals(2, pager.currentItem)
        // unauthorised: the discover tab is the ad page; no fill, so its fallback shows
        assertEquals(View.VISIBLE, main.requireViewById<View>(DR.id.tvEmpty).visibility)

        // The first back only shows the hint toast and keeps the screen; the second back finishes
        // it and starts ExitActivity.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Several activities may have been started. The sequence pops intents until it reaches the
        // one for ExitActivity, ends when the queue returns null, and first throws if none
        // matches.
        val exit = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == ExitActivity::class.java.name }
        val exitScreen = Robolectric.buildActivity(ExitActivity::class.java, exit).setup().get()
        assertFalse(exitScreen.isFinishing)
        // ExitActivity is still open before the clock moves and closes itself within 1100 ms of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(exitScreen.isFinishing)
    }

    @Test
    fun authorisedMainHasThreeTabsAndNoPermissionDialog() {
        // Written before the activity is built, so its onCreate already sees the authorised state.
        RuntimeEnvironment.getApplication().getSharedPreferences("base_app_holder", Context.MODE_PRIVATE)
            .edit().putBoolean("authorized", true).commit()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        assertEquals(3, main.requireViewById<ViewPager>(DR.id.viewPager).adapter!!.count)
        assertNull(main.supportFragmentManager.findFragmentByTag("permission_dialog"))
    }

    @Test
    fun pagesFollowTheAuthorisationOnRefresh() {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        idle()
        // The flag is flipped after the activity exists, so only refreshFragments can bring the
        // pages in line with it.
        RuntimeEnvironment.getApplication().getSharedPreferences("base_app_holder", Context.MODE_PRIVATE)
            .edit().putBoolean("authorized", true).commit()
        (main.requireViewById<ViewPager>(DR.id.viewPager).adapter as com.selvovo.rapid.drill.function.main.MainAdapter).refreshFragments()
        idle()
        // After the refresh, the fragment manager holds the plain discover page and neither the
        // cleaner page nor the ad-backed discover page.
        val pages = main.supportFragmentManager.fragments.map { it.javaClass.name }
        assertTrue(DiscoverFragment::class.java.name in pages)
        assertFalse(app.clean.CleanerFragment::class.java.name in pages || DiscoverAdFragment::class.java.name in pages)
    }

    @Test
    fun flowAdLoaderKeepsItsFallbackUntilItRuns() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var fellBack = false
        val loader = PerFragmentFoundFlowAdLoader(host, FrameLayout(host), "found_flow_native_express", null, null, { fellBack = true })
        // A collection is requested before the resume callback, so the assertion holds only if the
        // loader still reaches the lambda after a GC; with no fill, resume ends in that fallback.
        System.gc()
        loader.onLifecycleResume()
        assertTrue(fellBack)
    }

    @Test
    fun liteMainTabsPermissionFlagDiscoverBackAndMine() {
        // The lite main screen has three tabs and no tool box; its ids come from the lite R class.
        val main = Robolectric.buildActivity(LiteMain::class.java).setup().get()
        idle()
        val pager = main.requireViewById<ViewPager>(LR.id.viewPager)
        val tabs = titles(main.requireViewById(LR.id.indicator))
        assertEquals(listOf("首页", "发现", "我的"), tabs.map { it.text.toString() })

        // Setting the view model's flag alone makes the activity start PermissionsActivity for a
        // result, as the full screen's confirm button does in the permission tests.
        main.viewModel.flagLiveData.value = true
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionsActivity::class.java.name, request.intent.component!!.className)
        assertEquals(4097, request.requestCode)

        // Index 2 is the last tab here; its page shows the version text, read with the full app's
        // id.
        tabs[2].performClick()
        idle()
        assertEquals("版本 1.0", main.requireViewById<TextView>(DR.id.tvVersion).text.toString())

        tabs[1].performClick()
        idle()
        // The adapter returns the attached discover fragment; requireView would throw if it had
        // built a new, unattached one.
        val discover = (pager.adapter as LiteAdapter).getItem(1) as DiscoverFragment
        val web = discover.requireView().requireViewById<WebView>(DR.id.webView)
        assertEquals(main.getString(DR.string.discover_url), shadowOf(web).lastLoadedUrl)
        // With back history on the WebView, a back press steps the page back once and leaves the
        // activity open instead of starting the exit flow.
        shadowOf(web).setCanGoBack(true)
        main.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(main.isFinishing)
    }
}
