/*
 * Shows the apps flagged by the scan and lets the user go on to removal. initView fills a
 * RecyclerView from the view model's virusList and shows the count. If the list is empty, it goes
 * straight to the result screen with a no-virus message, finishes the activity and records the
 * time and count. Tapping the kill button, after debouncing, asks the host AntiVirusActivity to
 * swap in AntiVirusFragment2, which runs the progress screen. The adapter's contents are released
 * when the view is destroyed.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.AntiVirusListFragmentBinding
import click.ClickDebounce as ClickUtils
import com.torsavio.library.function.antivirus.AntiVirusAppItem
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseFragment
import storage.KeyValueStore

class AntiVirusListFragment : BaseFragment<AntiVirusViewModel, AntiVirusListFragmentBinding>() {

    companion object {
        fun newInstance(arguments: Bundle? = null): AntiVirusListFragment {
            return AntiVirusListFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Created in initView and emptied in onDestroyView; it stays null when initView runs without a
     * context.
     */
    private var adapter: AppListAdapter? = null

    override fun getLayoutId(): Int = R.layout.anti_virus_list_fragment

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    override fun initView() {
        context?.let { ctx ->
            adapter = AppListAdapter(ctx)
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
            binding.recyclerView.adapter = adapter

            // The list must already be set in the view model before this fragment is shown,
            // because the count line dereferences it.
            val list = viewModel.virusList().value
            adapter?.setItems(buildItems(list))
            binding.countText.text = list!!.size.toString()
            // An empty result skips the kill step and leaves this screen at once.
            if (list.isEmpty()) {
                showEmptyResult()
            }
        }
        binding.killButton.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT)
        binding.killButton.setOnClickListener(this::onKillClick)
        validateList()
    }

    /**
     * Each label becomes one item; the first gets app_icon_4 and every later one gets app_icon_3,
     * so three labels give 4, 3, 3. A null list gives an empty list.
     */
    private fun buildItems(list: List<String>?): List<AntiVirusAppItem> {
        return ArrayList<AntiVirusAppItem>().apply {
            list?.forEachIndexed { index, label ->
                val icon = if (index == 0) R.drawable.app_icon_4 else R.drawable.app_icon_3
                add(AntiVirusAppItem(icon, label))
            }
        }
    }

    private fun onKillClick(v: View) {
        // Taps that fall inside the debounce window are dropped, so the next fragment is not
        // pushed twice.
        if (!ClickUtils.isValidClick()) {
            return
        }
        (activity as AntiVirusActivity).showFragment(
            AntiVirusFragment2.newInstance()
        )
    }

    private fun showEmptyResult() {
        context?.let { ctx ->
            if ((ctx as? AntiVirusActivity)?.stopConfirmed == true) {
                return
            }
            ResultActivity.launch(ctx, VirusKillingResult("未扫描到病毒"), AdsPageName.AdsPage.ANTIVIRUS)
            activity?.finish()
            // Writes the same key names as AntiVirusFragment2, but through KeyValueStore instead
            // of PreferenceUtils.
            KeyValueStore.putLong("pre_anti_virus_time", System.currentTimeMillis())
            KeyValueStore.putInt("pre_anti_virus_count", viewModel.virusCount().value!!.toInt())
        }
    }

    private fun validateList() {
        // Fails if the scan result list has not been set
        viewModel.virusList().value!!.size
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the adapter's items and drops its inflater; the adapter field itself is kept.
        adapter?.release()
    }
}
