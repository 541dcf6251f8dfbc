/*
 * Robolectric tests start the full and lite result activities from a bare host and rebuild each
 * one from the intent the host recorded. They check the title, message and recommendation cards,
 * and where a tap or a back press leads. The card list loads off the main thread, so cards polls
 * until the adapter has items, then lays the list out so its children exist. Filtering is also
 * checked on RecommendViewModel directly and through RecommendActions.isExcluded, whose virus case
 * reads a stored last-scan time.
 */
package com.selvovo.rapid.drill.result

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.recommend.RecommendActions
import com.selvovo.rapid.drill.function.recommend.RecommendViewModel
import com.selvovo.rapid.drill.function.recommend.ResultType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recommend.RecommendBundle
import storage.KeyValueStore
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName as LiteAdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity as LiteMainActivity
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity as LiteResultActivity
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity
import com.selvovo.rapid.drill.ads.AdsPageName
import com.selvovo.rapid.drill.function.clean.garbage.GarbageCleanAct
import com.selvovo.rapid.drill.function.clean.video.VideoCleanActivity
import com.selvovo.rapid.drill.function.clean.wechat.WxCleanActivity
import com.selvovo.rapid.drill.function.main.MainActivity
import com.selvovo.rapid.drill.function.result.ResultActivity

/**
 * J12: both result pages show the provider's title and header, list the recommendations less the
 * page's own type, open the tapped function, and on back show the blocking dialog, then the main
 * screen (the back ad is a no-fill).
 */
@RunWith(RobolectricTestRunner::class)
class ResultPageJobTest {

    /**
     * Pops the next intent the host started, checks its target and builds that activity through
     * setup, so its views are ready.
     */
    private fun open(host: FragmentActivity, cls: Class<out FragmentActivity>): FragmentActivity {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the list (loaded on the IO dispatcher), then gives the card views by title. */
    private fun cards(page: Activity): Map<String, View> {
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        // Up to 100 rounds of 20 ms, about two seconds; a list that is still empty then yields no
        // cards, and the callers' assertions fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        // Without a measure and layout pass the RecyclerView attaches no children, so childCount
        // would stay zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1000, list.measuredHeight)
        // Keyed by card title, so with duplicate titles only the last card would be kept.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.requireViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun checkPage(page: Activity, message: String) {
        assertEquals("网络安全", page.requireViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertTrue(page.window.decorView.findViewsWithText(message))
        // Compared as an exact set, so any extra card fails the check.
        assertEquals(setOf("测试当前网络速度"), cards(page).keys)
    }

    private fun pressBackThenMain(page: FragmentActivity, main: Class<*>) {
        page.requireViewById<View>(R.id.titleBarBack).performClick()
        // Runs the committed dialog transaction now, so the dialog can be found by its tag and
        // checked as showing before the looper moves.
        page.supportFragmentManager.executePendingTransactions()
        val dialog = page.supportFragmentManager.findFragmentByTag("progressDialog") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // Idling lets the dialog's posted work run; with nothing to show, it ends by starting the
        // main screen and finishing the page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches descendants whose text contains the string, ignoring case.
     */
    private fun View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun resultPageOfTheSecurityCheck() {
        // Set before either page is built, so both pages in this test see the authorised state.
        RuntimeEnvironment.getApplication().getSharedPreferences("base_app_holder", Context.MODE_PRIVATE)
            .edit().putBoolean("authorized", true).commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ResultActivity.start(host, result.SecurityCheckResult("已解决3个风险"), AdsPageName.AdsPage.SECURITY_CHECK)
        val page = open(host, ResultActivity::class.java)
        checkPage(page, "已解决3个风险")
        // Tapping a card starts its function and closes the result page.
        cards(page).getValue("测试当前网络速度").performClick()
        assertEquals(VelocityActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)

        // Another page from the same host; open takes this newer intent because the first one was
        // already popped.
        ResultActivity.start(host, result.SecurityCheckResult(), AdsPageName.AdsPage.SECURITY_CHECK)
        pressBackThenMain(open(host, ResultActivity::class.java), MainActivity::class.java)
    }

    @Test
    fun cleanerCardOpensItsCleaner() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ResultActivity.start(host, result.SecurityCheckResult(), AdsPageName.AdsPage.SECURITY_CHECK)
        val page = open(host, ResultActivity::class.java)
        // Titles of the cleaner cards, mapped to the activities they open.
        val cleaners = mapOf("释放空间微信专用" to WxCleanActivity::class.java,
            "汇总视频一键清理" to VideoCleanActivity::class.java, "清理手机无用垃圾" to GarbageCleanAct::class.java)
        // Three of the five cards are shown, so at least one is a cleaner's.
        val (title, card) = cards(page).entries.first { it.key in cleaners }
        card.performClick()
        assertEquals(cleaners.getValue(title).name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun resultPageOfTheLiteSecurityCheck() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The lite page takes the lite result type; its default message is the text checkPage
        // looks for.
        LiteResultActivity.launch(host, app.securitycheck.SecurityCheckResult(), LiteAdsPageName.AdsPage.SECURITY_CHECK)
        val page = open(host, LiteResultActivity::class.java)
        checkPage(page, "已解决网络风险")
        cards(page).getValue("测试当前网络速度").performClick()
        assertEquals(VelocityActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)

        LiteResultActivity.launch(host, app.securitycheck.SecurityCheckResult(), LiteAdsPageName.AdsPage.SECURITY_CHECK)
        pressBackThenMain(open(host, LiteResultActivity::class.java), LiteMainActivity::class.java)
    }

    @Test
    fun recommendationsWithNoFilterTypeAreListed() {
        val model = RecommendViewModel()
        // An empty bundle carries no filter type, so no card is removed for a page's own type; the
        // list fills off the main thread and is polled the same way as in cards.
        model.loadData(RecommendBundle())
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.recommendList.value != null) break
            Thread.sleep(20)
        }
        assertEquals(3, model.recommendList.value!!.size)
    }

    @Test
    fun virusCardLeftOutWhileTheLastScanIsRecent() {
        assertFalse(RecommendActions.isExcluded(ResultType.VIRUS_KILLING))
        // A last-scan time of now counts as recent, which excludes the virus card; with no stored
        // time, it was included.
        KeyValueStore.putLong("pre_anti_virus_time", System.currentTimeMillis())
        assertTrue(RecommendActions.isExcluded(ResultType.VIRUS_KILLING))
    }
}
