/*
 * Robolectric tests of the tool-box tab and its cleaners. Each test writes zero-filled files of
 * known sizes into the cache and external storage and starts a cleaner through its static start
 * method. It then builds the activity from the shadow's next started intent, and waitFor polls the
 * main looper until a scan or clean finishes. The result page's header is rebuilt from its
 * ResultParams extra and read as size, unit and text. Sizes in KB count 1000 bytes, so 3500 bytes
 * show as 3.5KB.
 */
package com.selvovo.rapid.drill.clean

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.clean.CleanerFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.clean.garbage.GarbageCleanAct
import com.selvovo.rapid.drill.function.clean.video.VideoCleanActivity
import com.selvovo.rapid.drill.function.clean.video.VideoCleanFragment
import com.selvovo.rapid.drill.function.clean.video.VideoItem
import com.selvovo.rapid.drill.function.clean.wechat.WxCleanActivity
import com.selvovo.rapid.drill.function.result.ResultActivity
import fragment.WxCleanFragment
import model.ResultParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import ui.dialog.ReturnBreakDialog
import java.io.File
import java.time.Duration

/** J14-J17: the tool box tab and the three cleaners, on files the test writes. */
@RunWith(RobolectricTestRunner::class)
class CleanersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the storage directory is read afresh at each use.
     */
    private val ext: File get() = Environment.getExternalStorageDirectory()

    @Test
    fun toolBoxShowsStorageFiguresAndOpensTheFourCleaners() {
        // 1000 blocks with 400 available on both volumes leave 600 used, shown as 60%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400)
        ShadowStatFs.registerStats(ext, 1000, 400, 400)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CleanerFragment()).commitNow()
        idle()
        assertEquals("60%", text(host, R.id.tv_primary_percent))
        assertEquals("60%", text(host, R.id.tv_secondary_percent))
        assertTrue(text(host, R.id.tv_summary).isNotEmpty())
        // Each click's intent is popped right after the click, so the list keeps the order of the
        // layouts.
        val opened = listOf(R.id.layout_trash_clean, R.id.layout_antivirus, R.id.layout_wechat_clean, R.id.layout_video_clean)
            .map { host.findViewById<View>(it)!!.performClick(); shadowOf(app).nextStartedActivity.component!!.className }
        assertEquals(listOf(GarbageCleanAct::class.java.name, AntiVirusActivity::class.java.name,
            WxCleanActivity::class.java.name, VideoCleanActivity::class.java.name), opened)

        // 003's twin of the tab shows the same figures through the same layout
        val host3 = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A second CleanerFragment class, from the cleaner package, uses the same layout ids and
        // must show the same figure.
        host3.supportFragmentManager.beginTransaction().add(android.R.id.content, cleaner.CleanerFragment()).commitNow()
        idle()
        assertEquals("60%", text(host3, R.id.tv_secondary_percent))
        host3.findViewById<View>(R.id.layout_wechat_clean)!!.performClick()
        assertEquals(WxCleanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun garbageCleanDeletesTheJunkItFoundAndReportsIt() {
        // The junk totals 1000 + 2000 + 500 = 3500 bytes in three files; the 3000-byte photo under
        // DCIM must survive the clean.
        val junk = listOf(write(File(app.cacheDir, "a.tmp"), 1000), write(File(ext, "x/cache/b.dat"), 2000),
            write(File(ext, "notes/c.log"), 500))
        val photo = write(File(ext, "DCIM/photo.jpg"), 3000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GarbageCleanAct.start(host, "cleaner")
        val act = Robolectric.buildActivity(GarbageCleanAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The scan is done once the state text is no longer the scanning string.
        waitFor("scan") { text(act, R.id.tv_state) != act.getString(R.string.clean_scanning) }
        assertEquals("3.5KB", text(act, R.id.tv_size) + text(act, R.id.tv_unit))
        assertEquals("发现3个垃圾文件", text(act, R.id.tv_state))

        act.findViewById<View>(R.id.btn_clean)!!.performClick()
        waitFor("clean") { act.isFinishing }
        assertTrue(junk.none { it.exists() } && photo.exists())
        assertEquals("3.5KB 垃圾被清理", resultHeader(act))
    }

    @Test
    fun videoCleanSelectsAndDeletesTheCheckedVideos() {
        // Three videos total 3000 + 2000 + 1000 = 6000 bytes, shown as 6.0KB; the text file is not
        // listed.
        write(File(ext, "Movies/a.mp4"), 3000); write(File(ext, "DCIM/b.mp4"), 2000); write(File(ext, "Download/c.mkv"), 1000)
        write(File(ext, "Download/d.txt"), 400)
        val act = startVideoClean()
        val page = act.supportFragmentManager.findFragmentById(R.id.fl_content) as VideoCleanFragment
        val b = page.binding
        waitFor("scan") { b.resultCard.visibility == View.VISIBLE }
        assertEquals("6.0KB", b.sizeText.text.toString() + b.unitText.text)
        assertEquals("清理视频 释放6.0KB空间", b.cleanButton.text.toString())
        val list = layout(b.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)

        // Snapshot of the adapter's items before any toggling; items[0] is the one later kept.
        val items = (list.adapter as MultiTypeAdapter).items.map { it as VideoItem }
        b.selectAllView.performClick()             // all checked: select none
        assertEquals("清理视频 释放0B空间", b.cleanButton.text.toString())
        b.selectAllView.performClick()             // select all again
        assertEquals("清理视频 释放6.0KB空间", b.cleanButton.text.toString())
        val kept = items[0]
        layout(list).getChildAt(0).performClick()  // unselect the first: not all checked, so select-all selects all
        b.selectAllView.performClick()
        assertEquals("清理视频 释放6.0KB空间", b.cleanButton.text.toString())
        layout(list).getChildAt(0).performClick()  // unselect the first
        // Which video sits first depends on the list order, so the expected size is computed from
        // kept.size, e.g. 6000 - 3000 gives 3.0KB.
        assertEquals("清理视频 释放${kb(6000 - kept.size)}空间", b.cleanButton.text.toString())
        b.cleanButton.performClick()
        waitFor("clean") { act.isFinishing }
        assertTrue(File(kept.path).exists())
        assertTrue(items.drop(1).none { File(it.path).exists() })
        assertEquals("${kb(6000 - kept.size)} 垃圾被清理", resultHeader(act))
    }

    @Test
    fun videoCleanWithNoVideosGoesToTheCleanResult() {
        // No video files exist here, so the scan ends straight on the result page.
        val act = startVideoClean()
        waitFor("result page") { act.isFinishing }
        assertEquals("0B 视频已清理干净", resultHeader(act))
    }

    @Test
    fun weChatCleanListsItsCacheAndCleansTheCheckedKinds() {
        // Cache 1000 plus log 500 make 1.5KB. The 800-byte image is not counted, and unchecking
        // the log row at index 1 leaves 1.0KB.
        val cache = write(File(ext, "Android/data/com.tencent.mm/cache/a"), 1000)
        val log = write(File(ext, "tencent/MicroMsg/xlog/b.xlog"), 500)
        val photo = write(File(ext, "tencent/MicroMsg/abc/image2/p.jpg"), 800)
        val act = startWxClean()
        val b = (act.supportFragmentManager.findFragmentById(R.id.fl_content) as WxCleanFragment).binding
        waitFor("scan") { b.btnClean.isEnabled }
        assertEquals("1.5KB", b.tvSize.text.toString() + b.tvUnit.text)
        val list = layout(b.recyclerView)
        assertEquals(listOf("微信缓存", "日志文件"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        list.getChildAt(1).performClick()          // keep the logs
        assertEquals("1.0KB", b.tvSize.text.toString() + b.tvUnit.text)

        // Back opens the ReturnBreakDialog tagged "wx"; pressing continue must leave the activity
        // running.
        act.onBackPressed()                        // "stop?" dialog, then continue
        val dialog = act.supportFragmentManager.findFragmentByTag("wx") as ReturnBreakDialog
        assertTrue(dialog.isShowing)
        dialog.binding.btnContinue.performClick()
        idle()
        assertFalse(act.isFinishing)

        b.btnClean.performClick()
        waitFor("clean") { act.isFinishing }
        // Only the still-checked cache goes; the unchecked log and the image stay.
        assertTrue(!cache.exists() && log.exists() && photo.exists())
        assertEquals("1.0KB 垃圾被清理", resultHeader(act))
    }

    @Test
    fun weChatCleanBackAndConfirmLeaves() {
        WxCleanActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "cleaner", false)
        val act = Robolectric.buildActivity(WxCleanActivity::class.java, shadowOf(app).nextStartedActivity).setup().recreate().get()
        assertEquals(1, act.supportFragmentManager.fragments.count { it is WxCleanFragment }) // the restored one alone
        // Back and then confirm in the same dialog must finish the activity.
        act.onBackPressed()
        (act.supportFragmentManager.findFragmentByTag("wx") as ReturnBreakDialog).binding.btnConfirm.performClick()
        waitFor("leave") { act.isFinishing }
    }

    private fun startWxClean(): WxCleanActivity {
        WxCleanActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "cleaner", false)
        return Robolectric.buildActivity(WxCleanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun startVideoClean(): VideoCleanActivity {
        VideoCleanActivity.start(app, "cleaner")
        return Robolectric.buildActivity(VideoCleanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The result page the cleaner started: "<size><unit> <text>" of its header. */
    private fun resultHeader(host: FragmentActivity): String {
        // Pops the next started intent, which must be the result page.
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        val header = next.getParcelableExtra<ResultParams>("key_header_provider")!!.createHeaderView(host)
        return text(header, R.id.tv_size) + text(header, R.id.tv_unit) + " " + text(header, R.id.tv_desc)
    }

    /**
     * Creates the parent directories and writes size zero bytes, returning the same file.
     */
    private fun write(file: File, size: Int): File = file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * e.g. 3500 gives "3.5KB", and 0 or less gives "0B".
     */
    private fun kb(bytes: Long) = if (bytes <= 0) "0B" else String.format("%.1fKB", bytes / 1000f)

    private fun text(a: FragmentActivity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /**
     * Measures and lays out at 1080 by 1600 so the RecyclerView creates the child views that
     * getChildAt reads.
     */
    private fun layout(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
    }

    /**
     * Advances the main looper's clock by 50 ms, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 15 s of wall time, idling and sleeping 5 ms per round, and fails with the
     * name of what never happened.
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
