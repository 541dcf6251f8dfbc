/*
 * Drives a video cleanup screen: it starts a scan through VideoViewModel, shows the videos found
 * in a three-column grid, lets the user choose which to delete, then runs the clean and opens the
 * result screen. Scan results arrive through a LiveData observer. That observer reveals the result
 * card, counts everything as selected and fills the adapter; an empty result instead moves on to
 * the result page after a pause. Selection is tracked in three places that are kept in step by
 * hand: each VideoItem's isChecked flag, the view model's select and unselect calls, and the
 * running byte total selectedSize, which labels the clean button. Completion comes back through a
 * second observer, which opens ResultActivity with the reported size and finishes the host, unless
 * VideoCleanActivity asks to skip the result.
 */
package com.selvovo.rapid.drill.function.clean.video

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import app.AppContext
import app.ext.getDrawable
import app.util.EventTracker
import databinding.FragmentVideoCleanBinding
import model.ResultParams
import com.drakeet.multitype.MultiTypeAdapter
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.function.utils.FileSizeFormatter
import com.selvovo.rapid.drill.function.utils.Toaster
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsPageName
import com.selvovo.rapid.drill.function.base.BaseVmFragment
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultActivity
import com.selvovo.rapid.drill.function.utils.gone
import com.selvovo.rapid.drill.function.utils.visible
import listener.ItemClickListener

class VideoCleanFragment : BaseVmFragment<VideoViewModel, FragmentVideoCleanBinding>(), ItemClickListener<VideoItem> {

    companion object {
        /**
         * Puts the caller's source tag in the arguments bundle; initView falls back to "cleaner"
         * when the tag is absent.
         */
        fun newInstance(source:String): VideoCleanFragment {
            val fragment = VideoCleanFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }
    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var mViewBinder: VideoItemBinder

    /**
     * Byte total of the checked videos; it is shown on the clean button, and cleaning starts only
     * while it is above zero.
     */
    private var selectedSize: Long = 0L
    /**
     * Drives the select-all icon and decides which way onSelectAllClick flips every item.
     */
    private var allChecked = true
    private lateinit var source: String

    override fun getViewModelClass(): Class<VideoViewModel> {
        return VideoViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_clean
    }

    override fun initView() {
        SystemInfo.fitStatusBar(binding.topBar)
        source = if (arguments != null) {
            requireArguments().getString("source") ?: "cleaner"
        } else {
            "cleaner"
        }
        binding.resultCard.visibility = View.GONE
        binding.lottieView.playAnimation()
        binding.cleanButton.setOnClickListener {
            onCleanClick(it)
        }
        observeViewModel()
        mAdapter = MultiTypeAdapter()
        mViewBinder = VideoItemBinder(requireContext(), this)
        mAdapter.register(VideoItem::class.java, mViewBinder)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = mAdapter

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.selectAllView.setOnClickListener {
            onSelectAllClick(it)
        }

    }

    private fun onScanResult(result: VideoScanResult) {
        // The size comes back as separate number and unit strings, shown in two text views.
        val sizeString = FileSizeFormatter.formatSizeParts(result.totalSize, false)
        binding.sizeText.text = sizeString[0]
        binding.unitText.text = sizeString[1]
        // Everything starts counted as selected, so the total is the whole scan size and the
        // select-all icon is set to checked.
        selectedSize = result.totalSize
        setAllChecked(true)
        updateSizeText()
        showResultCard()
        val mutableList = mutableListOf<Any>()
        mutableList.addAll(result.items)
        // With an empty result the adapter is left unchanged, and the page moves on after 1200 ms.
        if(mutableList.isNotEmpty()) {
            mAdapter.items = mutableList
            mAdapter.notifyDataSetChanged()
        }else{
            // Nothing found to clean: go to the result page after a short pause
            binding.cleanButton.postDelayed({
                openResultPage()
            }, 1200)
        }
    }

    private fun openResultPage(){
        // Gives up when the fragment is detached or its activity is already finishing, because the
        // delayed call may run after the user has left.
        val activityRef = activity?.takeIf { !requireActivity().isFinishing } ?: return
        if (activityRef is VideoCleanActivity) {
            // The host activity can veto the result page; in that case nothing happens and the
            // host stays open.
            if (activityRef.shouldSkipResult()) {
                return
            }
        }
        if(SystemInfo.isActivityValid(activityRef)) {
            val params = ResultParams(
                getString(R.string.video_title),
                0L,
                "视频已清理干净",
                ResultType.CLEAN_VIDEO
            )
            // Opens the result screen with size 0 and a fixed message, then finishes the host so
            // that Back does not return here.
            ResultActivity.start(requireActivity(), params, AdsPageName.AdsPage.VIDEO_CLEAN)
            requireActivity().finish()
        }
    }

    private fun onCleanClick(view: View){
        EventTracker.trackEvent("event_video_clean_scan_click")
        // Cleaning starts only with a positive selection; the cleaning animation starts before the
        // view model is asked to clean.
        if(selectedSize>0){
            startCleaning()
            viewModel.startClean()
        }
        else{
            context?.let {
                Toaster.showToastAsync(it, "没有选中文件")
            }
        }
    }

    private fun onBackClick(view: View){
        if(activity is VideoCleanActivity){
            (activity as VideoCleanActivity).handleBack()
        }
    }

    private fun onSelectAllClick(view: View){
        setAllChecked(!allChecked)
        // Selecting all restores the scan's full total instead of summing the items; if there is
        // no scan result yet, the total falls back to 0.
        selectedSize = if(allChecked){
            viewModel.getScanResult().value?.totalSize ?: 0L
        }else{
            0L
        }
        updateSizeText()
        // Only items whose flag differs from the new state are changed; each is reported to the
        // view model and redrawn by its position.
        mAdapter.items.forEachIndexed {index, item ->
            if(item is VideoItem && item.isChecked != allChecked){
                item.isChecked = allChecked
                if (item.isChecked) {
                    viewModel.select(item)
                } else {
                    viewModel.unselect(item)
                }
                mAdapter.notifyItemChanged(index, item)
            }

        }

    }

    /**
     * Runs when the view model posts the clean result, and passes the reported size on to the
     * result page.
     */
    private fun onCleanFinished(size: Long){
        if(SystemInfo.isActivityValid(activity)) {
            if (activity is VideoCleanActivity) {
                if ((activity as VideoCleanActivity).shouldSkipResult()) {
                    return
                }
            }
            val params = ResultParams(
                getString(R.string.video_title),
                size,
                "垃圾被清理",
                ResultType.CLEAN_VIDEO
            )
            ResultActivity.start(requireActivity(), params, AdsPageName.AdsPage.VIDEO_CLEAN)
            requireActivity().finish()
        }
    }
    override fun onItemClick(item: VideoItem) {
        item.isChecked = !item.isChecked
        if (item.isChecked) {
            viewModel.select(item)
            // Keeps the running total in step with the toggle: for example, a total of 500 becomes
            // 300 when a 200-byte video is unchecked.
            selectedSize = selectedSize + item.size
        } else {
            viewModel.unselect(item)
            selectedSize = selectedSize - item.size
        }
        // Asks the binder to recount, so that checking the last unchecked item turns the
        // select-all icon on again.
        setAllChecked(mViewBinder.isAllChecked())
        updateSizeText()
    }

    fun showResultCard(){
        // Stops a repeated scan result from replaying the entrance animation or logging the event
        // a second time.
        if(binding.resultCard.visibility == View.VISIBLE){
            return
        }
        binding.lottieView.repeatCount = 0
        binding.tvState.gone()
        binding.scanBg.alpha = 1F
        binding.clContent.visible()
        binding.lottieView.visibility = View.INVISIBLE
        binding.resultCard.alpha = 0F
        // The card starts 300 dp below its place and fully transparent, then slides up and fades
        // in over one second.
        binding.resultCard.translationY = SystemInfo.dp2px(requireContext(), 300).toFloat()
        binding.resultCard.animate()
            .translationY(0F)
            .alpha(1F)
            .setDuration(1000)
            .start()
        binding.resultCard.visibility = View.VISIBLE
        Analytics.getInstance(AppContext.getInstance()).logEvent("event_video_clean_scan_result")
    }

    fun updateSizeText(){
        binding.cleanButton.text = getString(R.string.clean_video_and_x_space, FileSizeFormatter.formatSize(selectedSize, false))
    }

    fun setAllChecked(checked: Boolean){
        allChecked = checked
        val drawable = if(allChecked) {
            getDrawable(R.drawable.video_ic_choose_orange)
        }else{
            getDrawable(R.drawable.video_ic_choose_grey)
        }
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so these are set to
        // its minimum size first; otherwise the icon would have no size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.selectAllView.setCompoundDrawablesRelative(null, null, drawable, null)

    }

    fun startCleaning(){
        binding.scanBg.alpha = 0F
        binding.tvState.visible()

        binding.tvState.text = "清理中…"
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        // Stays 0 if the fragment has no context; otherwise the card slides down 300 dp while
        // fading out, the reverse of showResultCard.
        var translationY = 0
        if(context!=null){
            translationY = SystemInfo.dp2px(requireContext(), 300)
        }
        binding.resultCard.animate()
            .translationY(translationY.toFloat())
            .alpha(0F)
            .setDuration(300)
            .start()
        binding.clContent.animate()
            .alpha(0F)
            .setDuration(300)
            .start()
    }

    fun observeViewModel(){

        // A clean result leads to onCleanFinished and a scan result to onScanResult; the scan is
        // started only after both observers are in place.
        viewModel.getCleanResult().observe(this){ size ->
            onCleanFinished(size)
        }
        viewModel.getScanResult().observe(this){ result ->
            onScanResult(result)
        }
        Analytics.getInstance(AppContext.getInstance()).logEvent("event_video_clean_scan")
        viewModel.startScan()
    }

}
