/*
 * Drives a screen with a summary line, two percentage panels and four entry rows that open
 * cleaning and antivirus screens. Each onResume asks CleanerViewModel to scan again. The three
 * LiveData that the scan fills are rendered by the bind methods, which observeViewModel registers
 * with the fragment as lifecycle owner. The garbage panel shows the StorageStats taken straight
 * from StorageUtils.stats. The antivirus panel shows a used-over-total percentage built in the
 * view model. Every entry passes the same source tag "cleaner" to the screen it starts.
 */
package app.clean

import android.view.View
import binding.FragmentCleanerBinding
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.drill.function.base.BaseFragment
import com.selvovo.rapid.drill.function.clean.garbage.GarbageCleanAct
import com.selvovo.rapid.drill.function.clean.video.VideoCleanActivity
import com.selvovo.rapid.drill.function.clean.wechat.WxCleanActivity
import com.selvovo.rapid.drill.function.utils.StorageUtils.StorageStats

class CleanerFragment : BaseFragment<CleanerViewModel, FragmentCleanerBinding>() {

    override fun getViewModelClass(): Class<CleanerViewModel> {
        return CleanerViewModel::class.java
    }


    override fun observeViewModel() {
        viewModel.summaryText.observe(this, ::bindSummary)
        viewModel.storageStats.observe(this, ::bindGarbageProgress)
        viewModel.scanResult.observe(this, ::bindAntiVirusProgress)
    }

    override fun bindClickListeners() {
        binding.garbageCleanEntry.setOnClickListener(::openGarbageClean)
        binding.antiVirusEntry.setOnClickListener(::openAntiVirus)
        binding.wxCleanEntry.setOnClickListener(::openWxClean)
        binding.videoCleanEntry.setOnClickListener(::openVideoClean)
    }

    override fun onResume() {
        super.onResume()
        // Rescanning here refreshes every panel each time the screen returns to the foreground,
        // not only when the fragment is first created.
        viewModel.scan()
    }

    private fun openVideoClean(view: View) {
        VideoCleanActivity.start(requireContext(), "cleaner")
    }

    private fun openWxClean(view: View) {
        WxCleanActivity.start(requireContext(), "cleaner", false)
    }

    private fun bindSummary(summary: String) {
        binding.summaryText.text = summary
    }

    private fun bindGarbageProgress(stats: StorageStats) {
        binding.garbagePercentText.text = "${stats.percent()}%"
        binding.garbageProgress.progress = stats.percent()
        binding.garbageProgress.max = 100
    }

    /**
     * Fed from scanResult, whose percent is used bytes times 100 divided by total bytes, so 48 GB
     * used of 64 GB gives 75.
     */
    private fun bindAntiVirusProgress(stats: StorageStats) {
        binding.antiVirusPercentText.text = "${stats.percent()}%"
        binding.antiVirusProgress.progress = stats.percent()
        binding.antiVirusProgress.max = 100
    }

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_toolbox
    }

    private fun openGarbageClean(view: View) {
        GarbageCleanAct.start(requireActivity(), "cleaner")
    }

    private fun openAntiVirus(view: View) {
        AntiVirusActivity.start(requireContext(), "cleaner")
    }
}
