/*
 * Shows the progress of a package scan and hands over to the result list when it ends.
 * initViewModel registers observers for progress, scan results and scanned count. It then starts
 * VirusChecker on an IO coroutine and starts the package scan from a raw resource. When progress
 * reaches 100, a posted task asks AntiVirusActivity to replace this fragment with
 * AntiVirusListFragment.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.os.Bundle
import com.lbe.matrix.SystemInfo
import com.torsavio.library.function.antivirus.AntiVirusManager
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.torsavio.library.function.antivirus.ScanItem
import com.selvovo.rapid.alpha.drill.lite.R
import databinding.FragmentAntiVirusBinding
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AntiVirusFragment :
    BaseFragment<AntiVirusViewModel, FragmentAntiVirusBinding>() {

    override fun getLayoutId() = R.layout.fragment_anti_virus

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    override fun initView() {
        context?.run {
            binding.progressView.setProgressPadding(SystemInfo.a(this, 2))
        }

        initViewModel()
    }

    private fun updateProgress(progress: Int?) {
        if (progress != null) {
            binding.progressView.setProgress(progress)
            // A progress of 42 shows as "42%".
            binding.progressText.text = String.format("%d%%", progress)

            if (progress == 100) {
                // This is posted through the view so it runs on the main thread. The activity is
                // checked again because it may be finishing by then. The delay is 0 when the
                // manager's last scan found nothing and 200 ms otherwise.
                binding.progressView.postDelayed({
                    activity?.takeIf { !it.isFinishing && it is AntiVirusActivity }?.also { activity ->
                        (activity as AntiVirusActivity).showFragment(AntiVirusListFragment.newInstance())
                    }
                }, if (AntiVirusManager.instance.isClean()) 0L else 200)
            }
        }
    }

    private fun showActiveVirusName(list: List<ScanItem>?) {
        if (list != null) {
            // Keeps the last entry the scan has reached. If there is none, the text is left
            // unchanged.
            var activeResult : ScanItem? = null
            for (result in list) {
                if (!result.isChecked()) {
                    continue
                }

                activeResult = result
            }

            activeResult?.also {
                binding.virusNameText.text = it.name()
            }
        }
    }

    private fun updateScanCount(count: Int?) {
        if (count != null) {
            binding.scanCountText.text = count.toString()
        }
    }

    private fun initViewModel() {
        // The observers use this fragment as lifecycle owner and are registered before the scan
        // starts at the end of this method.
        viewModel.scanProgress().observe(this) {
            updateProgress(it)
        }
        viewModel.scanResults().observe(this) {
            showActiveVirusName(it)
        }
        viewModel.scannedCount().observe(this) {
            updateScanCount(it)
        }
        loadArguments()

        // A GlobalScope job is tied to no lifecycle, so it keeps running after the fragment is
        // gone. It runs alongside scanPackages, and any Exception it throws is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                VirusChecker.checkVirus()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        viewModel.scanPackages(R.raw.anti_virus_scan)
    }


    private fun loadArguments() {
        arguments?.also {

        }
    }

    val TAG:String = "AntiVirusFragment"

    companion object {


        fun newInstance(bundle: Bundle? = null): AntiVirusFragment {
            // A null bundle is allowed, because AntiVirusActivity.showFragment creates one when it
            // adds the source extra.
            val fragment = AntiVirusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
