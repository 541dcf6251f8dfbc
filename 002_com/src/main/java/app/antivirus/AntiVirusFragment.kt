/*
 * Hosts the antivirus screen: it binds clicks on four cards, observes three LiveData values from
 * AntiVirusViewModel2 and writes them into the bound views. Each onResume asks the view model to
 * run a scan, so the status line and both progress bars refresh whenever the fragment returns to
 * the foreground. Only the scan card opens another screen.
 */
package app.antivirus

import android.view.View
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.AntiVirusActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseFragment
import com.selvovo.rapid.alpha.drill.lite.function.utils.ScanEngine.ScanProgress
import databinding.AntiVirusBinding

class AntiVirusFragment : BaseFragment<AntiVirusViewModel2, AntiVirusBinding>() {

    override fun getLayoutId(): Int = R.layout.anti_virus

    override fun getViewModelClass(): Class<AntiVirusViewModel2> = AntiVirusViewModel2::class.java

    override fun initView() {
        binding.firstCard.setOnClickListener { onFirstCardClick(it) }
        binding.scanCard.setOnClickListener { onScanCardClick(it) }
        binding.thirdCard.setOnClickListener { onThirdCardClick(it) }
        binding.fourthCard.setOnClickListener { onFourthCardClick(it) }
    }

    /**
     * The fragment is the lifecycle owner here, so values that runScan posts reach these views
     * only while the fragment is at least started.
     */
    override fun initObservers() {
        viewModel.statusText.observe(this) { setStatusText(it) }
        viewModel.firstProgress.observe(this) { updateUpperProgress(it) }
        viewModel.secondProgress.observe(this) { updateLowerProgress(it) }
    }

    /**
     * runScan posts fresh values, so each return to this screen replaces what the bars showed
     * before.
     */
    override fun onResume() {
        super.onResume()
        viewModel.runScan()
    }

    private fun setStatusText(text: String) {
        binding.statusView.text = text
    }

    /**
     * percent drives both the label and the bar on a 0 to 100 scale; for example, percent 42 gives
     * "42%" and a bar at 42 of 100.
     */
    private fun updateUpperProgress(progress: ScanProgress) {
        val usedTotal = "${progress.total.bytes}/${progress.used.bytes}"
        binding.upperPercent.text = "${progress.percent}%"
        binding.upperProgress.progress = progress.percent
        binding.upperProgress.max = 100
    }

    private fun updateLowerProgress(progress: ScanProgress) {
        val usedTotal = "${progress.total.bytes}/${progress.used.bytes}"
        binding.lowerPercent.text = "${progress.percent}%"
        binding.lowerProgress.progress = progress.percent
        binding.lowerProgress.max = 100
    }

    private fun onFirstCardClick(view: View) {
    }

    private fun onScanCardClick(view: View) {
        AntiVirusActivity.start(requireContext(), "home")
    }

    private fun onThirdCardClick(view: View) {
    }

    private fun onFourthCardClick(view: View) {
    }
}
