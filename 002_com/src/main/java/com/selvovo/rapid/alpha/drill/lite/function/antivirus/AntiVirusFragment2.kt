/*
 * Runs the scan-progress screen. On view setup it hides the host activity's scan button,
 * subscribes to the view model's progress and status LiveData, and then starts the scan. Each
 * progress value updates the bar and the percentage text. At 100 it opens the result screen with
 * the risk count, finishes the activity and stores the scan time and count in preferences.
 * Observers are attached before startScan so that the first updates reach the view. The host
 * activity must be an AntiVirusActivity, since the cast is unchecked.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.os.Bundle
import databinding.AntiVirusFragment2Binding
import com.lbe.matrix.SystemInfo
import com.torsavio.library.common.utils.PreferenceUtils
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseFragment

class AntiVirusFragment2 : BaseFragment<AntiVirusViewModel, AntiVirusFragment2Binding>() {

    companion object {
        /**
         * The optional arguments are attached to the fragment as given; passing null leaves the
         * fragment with no arguments.
         */
        fun newInstance(arguments: Bundle? = null): AntiVirusFragment2 {
            return AntiVirusFragment2().apply {
                this.arguments = arguments
            }
        }
    }



    override fun getLayoutId(): Int = R.layout.anti_virus_fragment2

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    override fun initView() {
        // Skipped when there is no context, but the observers below are still attached and the
        // scan still starts.
        context?.let { ctx ->
            binding.progressBar.setProgressPadding(SystemInfo.a(ctx, 2))
            (activity as AntiVirusActivity).setScanButtonVisible(false)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.scanProgress().observe(this) { progress ->
            updateProgress(progress)
        }
        viewModel.scanStatus().observe(this) { status ->
            showStatus(status)
        }
        viewModel.startScan()
    }

    /**
     * A null progress is ignored; a value of 42 sets the bar to 42 and the text to "42%".
     */
    private fun updateProgress(progress: Int?) {
        progress?.let {
            binding.progressBar.setProgress(it)
            binding.percentText.text = String.format("%d%%", it)
            if (it == 100) {
                showResult()
            }
        }
    }

    private fun showStatus(status: String?) {
        binding.statusText.text = status
    }

    private fun showResult() {
        context?.let { ctx ->
            if ((ctx as? AntiVirusActivity)?.stopConfirmed == true) {
                return
            }
            // With a count of 3 this builds 已解决3个风险, and VirusKillingResult enlarges the number
            // between the fixed prefix and suffix.
            val message = "已解决${viewModel.virusCount().value}个风险"
            ResultActivity.launch(ctx, VirusKillingResult(message), AdsPageName.AdsPage.ANTIVIRUS)
            activity?.finish()
            // The time and count are saved after the activity is asked to finish, under the same
            // key names the list fragment writes when nothing is found.
            PreferenceUtils.putLong("pre_anti_virus_time", System.currentTimeMillis())
            PreferenceUtils.putInt("pre_anti_virus_count", viewModel.virusCount().value!!.toInt())
        }
    }

}
