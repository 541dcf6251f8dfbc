/*
 * Runs the cleaner screen: four tappable tool entries, a summary label and two percentage bars,
 * all fed by CleanerViewModel. initViews wires the click handlers, and initData subscribes the
 * label and bars to the view model's LiveData. Each onResume asks the view model to recompute, so
 * the screen is refreshed every time it returns to the foreground. Every click records an
 * analytics event first. Only the antivirus and chat-clean entries then open another activity,
 * passing the source "cleaner".
 */
package cleaner

import android.view.View
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseAppFragment
import com.selvovo.rapid.drill.function.clean.wechat.WxCleanActivity
import com.selvovo.rapid.drill.function.utils.StorageHelper
import databinding.FragmentCleanerBinding
import analytics.EventTracker

class CleanerFragment : BaseAppFragment<CleanerViewModel, FragmentCleanerBinding>() {

    // layout resource id
    override fun getLayoutId(): Int = R.layout.app_fragment_toolbox
    override fun getViewModelClass(): Class<CleanerViewModel> = CleanerViewModel::class.java

    override fun initViews() {
        binding.layoutTrashClean.setOnClickListener(::onTrashCleanClick)
        binding.layoutAntivirus.setOnClickListener(::onAntivirusClick)
        binding.layoutWechatClean.setOnClickListener(::onWechatCleanClick)
        binding.layoutVideoClean.setOnClickListener(::onVideoCleanClick)
    }

    override fun initData() {
        // totalStorage drives the primary bar and usedStorage drives the secondary bar, so the two
        // bars show different StorageInfo objects.
        viewModel.summary.observe(this, ::updateSummary)
        viewModel.totalStorage.observe(this, ::updatePrimaryProgress)
        viewModel.usedStorage.observe(this, ::updateSecondaryProgress)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the values are posted again after the user comes back
        // from a launched activity.
        viewModel.refreshStats()
    }

    /**
     * Only logs the event; tapping this entry opens no screen.
     */
    private fun onTrashCleanClick(view: View) {
        EventTracker.track("event_trash_clean_click")
    }

    private fun onVideoCleanClick(view: View) {
        EventTracker.track("event_video_clean_click")
    }

    private fun onAntivirusClick(view: View) {
        EventTracker.track("event_antivirus_click")
        AntiVirusActivity.start(requireContext(), "cleaner")
    }

    private fun onWechatCleanClick(view: View) {
        EventTracker.track("event_wechat_clean_click")
        WxCleanActivity.start(requireContext(), "cleaner", false)
    }

    private fun updateSummary(label: String) {
        binding.tvSummary.text = label
    }

    private fun updatePrimaryProgress(stats: StorageHelper.StorageInfo) {
        binding.tvPrimaryPercent.text = "${stats.percent}%"
        // The same percent fills both the text and the bar. With a max of 100, a percent of 45
        // fills 45% of the bar.
        binding.progressPrimary.progress = stats.percent
        binding.progressPrimary.max = 100
    }

    private fun updateSecondaryProgress(stats: StorageHelper.StorageInfo) {
        binding.tvSecondaryPercent.text = "${stats.percent}%"
        binding.progressSecondary.progress = stats.percent
        binding.progressSecondary.max = 100
    }

}
