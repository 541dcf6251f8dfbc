/*
 * Drives the garbage-clean screen: initViews registers observers on the view model's scan and
 * clean results, then starts the scan. A scan result fills the size, unit and state text and
 * enables the button. Pressing the button disables it, shows the cleaning text and starts the
 * delete. The freed-byte total then opens the result page and closes this one.
 */
package com.selvovo.rapid.drill.function.clean.garbage

import android.app.Activity
import android.content.Intent
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseCleanActivity
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultActivity
import com.selvovo.rapid.drill.function.utils.FileSizeFormatter
import databinding.GarbageCleanBinding
import model.ResultParams
import java.io.File

/**
 * Garbage clean: scans for junk, shows its size and count, and on "clean" deletes it and opens
 * the result page with the freed size.
 */
class GarbageCleanAct : BaseCleanActivity<GarbageCleanViewModel, GarbageCleanBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_garbage_clean

    override fun getViewModelClass(): Class<GarbageCleanViewModel> = GarbageCleanViewModel::class.java

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnClean.setOnClickListener {
            // Disabled at once so that a second tap cannot start another delete pass.
            binding.btnClean.isEnabled = false
            binding.tvState.setText(R.string.clean_cleaning)
            viewModel.clean()
        }
        viewModel.junkFiles.observe(this, ::onScanResult)
        viewModel.cleanedSize.observe(this, ::onCleanFinished)
        viewModel.scan()
    }

    private fun onScanResult(files: List<File>) {
        // Sizes are summed from File.length() at display time. An empty list gives 0 bytes, the
        // "none" text and still an enabled button, whose clean then reports 0 freed.
        val parts = FileSizeFormatter.formatSizeParts(files.sumOf { it.length() }, false)
        binding.tvSize.text = parts[0]
        binding.tvUnit.text = parts[1]
        binding.tvState.text = if (files.isEmpty()) {
            getString(R.string.clean_garbage_none)
        } else {
            getString(R.string.clean_garbage_found, files.size)
        }
        binding.btnClean.isEnabled = true
    }

    private fun onCleanFinished(size: Long) {
        // A result that arrives while the activity is already finishing opens no result page.
        if (isFinishing) return
        val params = ResultParams(
            getString(R.string.clean_garbage_title),
            size,
            getString(R.string.clean_garbage_cleaned),
            ResultType.CLEAN_GARBAGE
        )
        ResultActivity.start(this, params)
        finish()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, source: String) {
            val intent = Intent(activity, GarbageCleanAct::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }
}
