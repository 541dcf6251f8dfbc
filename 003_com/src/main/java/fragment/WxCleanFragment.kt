/*
 * Junk-file cleaning page. initData subscribes to the view model's groups and cleaned size, then
 * starts the scan. A scan result fills the adapter, shows the checked total and enables the clean
 * button. Tapping a row flips the check flag on the group object the view model also holds, so
 * clean() deletes only the groups still checked. The freed byte count then opens the result page
 * and finishes this activity.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseAppFragment
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultActivity
import com.selvovo.rapid.drill.function.utils.FileSizeFormatter
import databinding.WxCleanFragmentBinding
import databinding.WxCleanItemBinding
import model.ResultParams
import viewmodel.WxCleanViewModel
import viewmodel.WxJunkGroup

/**
 * WeChat clean page: scans WeChat's junk, lists it by kind (all checked), and on "clean" deletes
 * the checked kinds and opens the result page with the freed size.
 */
class WxCleanFragment : BaseAppFragment<WxCleanViewModel, WxCleanFragmentBinding>() {
    private val adapter = GroupAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_wx_clean_layout

    override fun getViewModelClass(): Class<WxCleanViewModel> = WxCleanViewModel::class.java

    override fun initViews() {
        // A missing argument and a null value both fall back to "cleaner" for the page-show event.
        val source = arguments?.getString("source") ?: "cleaner"
        EventLogger.get(requireContext()).logWithParam("event_wechat_clean_page_show", "source", source)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.btnClean.setOnClickListener {
            // The button is disabled before the clean starts, so further taps do nothing until a
            // new scan result enables it again.
            binding.btnClean.isEnabled = false
            binding.tvState.setText(R.string.clean_cleaning)
            viewModel.clean()
        }
    }

    override fun initData() {
        viewModel.groups.observe(viewLifecycleOwner, ::onScanResult)
        viewModel.cleanedSize.observe(viewLifecycleOwner, ::onCleanFinished)
        viewModel.scan()
    }

    private fun onScanResult(groups: List<WxJunkGroup>) {
        adapter.items = groups
        adapter.notifyDataSetChanged()
        updateSize()
        binding.tvState.setText(R.string.clean_wx_found)
        binding.btnClean.isEnabled = true
    }

    /** Shows the size of the checked groups. */
    private fun updateSize() {
        // Sums only the checked groups. For example, checked groups of 3 MB and 1 MB with an
        // unchecked 2 MB show 4 MB. Element 0 of the formatted parts goes to the number text and
        // element 1 to the unit.
        val parts = FileSizeFormatter.formatSizeParts(adapter.items.filter { it.isChecked }.sumOf { it.size }, false)
        binding.tvSize.text = parts[0]
        binding.tvUnit.text = parts[1]
    }

    private fun onCleanFinished(size: Long) {
        val activity = activity ?: return
        // A finishing activity gets no result page, so a clean that ends after the user has left
        // opens nothing.
        if (activity.isFinishing) return
        val params = ResultParams(
            getString(R.string.clean_wechat_title),
            size,
            getString(R.string.clean_garbage_cleaned),
            ResultType.CLEAN_WE_CHAT
        )
        ResultActivity.start(activity, params)
        activity.finish()
    }

    private inner class GroupAdapter : RecyclerView.Adapter<GroupHolder>() {
        var items: List<WxJunkGroup> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
            return GroupHolder(WxCleanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val item = items[position]
            holder.binding.tvName.setText(item.nameRes)
            holder.binding.tvSize.text = FileSizeFormatter.formatSize(item.size, false)
            holder.binding.ivCheck.setImageResource(
                if (item.isChecked) R.drawable.video_ic_choose_orange else R.drawable.video_ic_choose_grey
            )
            holder.binding.root.setOnClickListener {
                // Mutates the same group object held in the view model's list, which clean()
                // filters on; the row is then redrawn and the total updated.
                item.isChecked = !item.isChecked
                // bindingAdapterPosition gives the holder's current place, not the position at the
                // time this listener was set.
                notifyItemChanged(holder.bindingAdapterPosition)
                updateSize()
            }
        }
    }

    private class GroupHolder(val binding: WxCleanItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun newInstance(source: String?): Fragment {
            val fragment = WxCleanFragment()
            fragment.arguments = Bundle().apply { putString("source", source) }
            return fragment
        }
    }
}
