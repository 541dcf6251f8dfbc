/*
 * Shows a running speed test: initView attaches an animation helper to the lifecycle and asks
 * VelocityViewModel to start the test, and observeData binds each of the view model's LiveData
 * streams to one handler. Start and finish events drive the Lottie loop and the exit animation.
 * When the exit ends, onFinishAnimEnd is called on the view model, and the result event opens
 * ResultActivity and closes this page. Delay, download and upload states each refresh their own
 * item view and the shared label and unit texts. The recall flag read from the launch extras
 * decides whether finishing also starts MainActivity.
 */
package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseBindingPage
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import com.selvovo.rapid.alpha.drill.lite.function.utils.ActivityHelper
import databinding.ActivityVelocityBinding

open class VelocityActivity : BaseBindingPage<VelocityViewModel, ActivityVelocityBinding>() {

    /**
     * Set from the isRecall extra in readExtras; finish() starts MainActivity while it is true.
     */
    private var recall: Boolean = false
    private var source: String = ""
    private lateinit var mAnimHelper: VelocityAnimHelpLifecycle

    /**
     * Finishes right after launching the result page, so going back from it does not return here.
     * recall is dropped first, so finish() starts no MainActivity over the result page.
     */
    private fun openResult(it: Boolean) {
        ResultActivity.launch(this, VelocityResultConfig())
        recall = false
        finish()
    }

    /**
     * The three update methods share labelText and unitText, so these show whichever metric
     * changed last, while each metric keeps its own detail item view.
     */
    private fun updateDelayItem(state: VelocityViewModel.ResultState) {
        binding.labelText.setText(R.string.page_velocity_label_delay)
        binding.unitText.text = binding.viewDelay.unit
        applyState(state, binding.viewDelay)
    }

    private fun updateDownloadItem(state: VelocityViewModel.ResultState) {
        binding.labelText.setText(R.string.page_velocity_label_download)
        binding.unitText.text = binding.viewDownload.unit
        applyState(state, binding.viewDownload)
    }

    private fun updateUploadItem(state: VelocityViewModel.ResultState) {
        binding.labelText.setText(R.string.page_velocity_label_upload)
        binding.unitText.text = binding.viewUpload.unit
        applyState(state, binding.viewUpload)
    }

    private fun applyState(state: VelocityViewModel.ResultState, view: VelocityDetailItemView) {
        // Type 0 shows the dash, 1 the spinning indicator and 2 the value text; any other type
        // leaves the item unchanged.
        when (state.type()) {
            0 -> { view.showEmpty() }
            1 -> { view.showLoading() }
            2 -> { view.showValue(state.value()) }
        }
    }

    override fun finish() {
        // MainActivity is started after super.finish(), so any exit through finish() while recall
        // is set lands on MainActivity.
        super.finish()
        if (recall) {
            MainActivity.start(this)
        }
    }

    override fun readExtras(bundle: Bundle) {
        // Missing extras fall back to false and an empty source; the keys match those written by
        // start and startNewTask.
        recall = bundle.getBoolean("isRecall", false)
        source = bundle.getString("source") ?: ""
    }

    override fun observeData() {
        viewModel.startAnimEvent().observe(this, ::startLoading)
        viewModel.finishAnimEvent().observe(this, ::playAndFinish)
        viewModel.resultEvent().observe(this, ::openResult)
        viewModel.titleText().observe(this, ::setTitleText)
        viewModel.subtitleText().observe(this, ::setSubtitleText)
        viewModel.hintText().observe(this, ::setHintText)
        viewModel.delayState().observe(this, ::updateDelayItem)
        viewModel.downloadState().observe(this, ::updateDownloadItem)
        viewModel.uploadState().observe(this, ::updateUploadItem)
    }

    override fun getLayoutId(): Int = R.layout.activity_velocity

    override fun getViewModelClass(): Class<VelocityViewModel> = VelocityViewModel::class.java

    override fun initView() {
        ActivityHelper.fitStatusBar(binding.clTitle)
        binding.btnBack.setOnClickListener(::onBackClicked)
        binding.lottie.setAnimation(R.raw.velocity)
        // The helper must exist before startTest, since startLoading and playAndFinish read the
        // lateinit mAnimHelper; adding it as a lifecycle observer lets its onDestroy cancel
        // running animations.
        mAnimHelper = VelocityAnimHelpLifecycle()
        lifecycle.addObserver(mAnimHelper)
        viewModel.startTest()
    }

    override fun onShow() {
        super.onShow()
        VelocityUtil.refresh()
        viewModel.onPageShow()
    }

    private fun startLoading(it: Boolean) {
        mAnimHelper.startLoopAnimation(binding.lottie)
    }

    private fun playAndFinish(it: Boolean) {
        mAnimHelper.animateOut(binding.lottie) {
            viewModel.onFinishAnimEnd()
        }
    }

    private fun setTitleText(it: String) {
        binding.titleText.text = it
    }

    private fun setSubtitleText(it: String) {
        binding.subtitleText.text = it
    }

    private fun setHintText(it: String) {
        // The view model's text is inserted into the page_velocity_hint format string rather than
        // shown as is.
        binding.hintText.text = resources.getString(R.string.page_velocity_hint, it)
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    override fun goBack() {
        super.goBack()
    }

    companion object {

        fun start(act: Activity, source: String, isRecall: Boolean = false) {
            val intent = Intent(act, VelocityActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("isRecall", isRecall)
            act.startActivity(intent)
        }

        fun startNewTask(act: Context, source: String, isRecall: Boolean) {
            val intent = Intent(act, VelocityActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("isRecall", isRecall)
            // startNewTask accepts any Context, and starting an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            act.startActivity(intent)
        }

    }

}
