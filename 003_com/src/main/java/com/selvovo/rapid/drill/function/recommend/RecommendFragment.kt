/*
 * Sets up the list once the view exists: a linear RecyclerView with spacing, an adapter whose taps
 * go to RecommendClickListener, and an observer on the view model's list. Each list the observer
 * receives resets the rows and requests the top and bottom native ads again; each ad is inserted
 * at its configured position when it loads. The recall flag in the arguments decides whether ad
 * page names get the recall_ prefix.
 */
package com.selvovo.rapid.drill.function.recommend

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovo.rapid.alpha.drill.lite.function.recommend.RecommendSpacingDecoration
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsManager
import com.selvovo.rapid.drill.function.base.BaseVmFragment
import databinding.AppFragmentRecommendBinding
import recommend.RecommendBundle

/**
 * The result page's list of other functions (RecommendViewModel), with the native ads the bundle
 * names at its positions.
 */
class RecommendFragment : BaseVmFragment<RecommendViewModel, AppFragmentRecommendBinding>() {

    companion object {
        private const val KEY_BUNDLE = "key_recommend_bundle"
        private const val KEY_RECALL = "key_recommend_recall"

        /**
         * A null recall is stored as false.
         */
        fun newInstance(bundle: RecommendBundle, recall: Boolean?): Fragment {
            return RecommendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BUNDLE, bundle)
                    putBoolean(KEY_RECALL, recall == true)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_recommend

    override fun getViewModelClass(): Class<RecommendViewModel> = RecommendViewModel::class.java

    override fun initView() {
        // With no arguments a default RecommendBundle is used, so the page still loads.
        val config = arguments?.getParcelable(KEY_BUNDLE) ?: RecommendBundle()
        val adapter = RecommendAdapter(RecommendClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            RecommendSpacingDecoration(resources.getDimensionPixelSize(R.dimen.recommend_spacing))
        )
        binding.recyclerView.adapter = adapter
        // Tied to the view's lifecycle, so updates stop at onDestroyView and a recreated view
        // registers again.
        viewModel.recommendList.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
            // Both loads are asynchronous and insert on arrival, so order matters: with 4 cards,
            // top at 1 and bottom at 3, top arriving first puts bottom before the third card,
            // while bottom arriving first puts it before the fourth.
            loadAd(config.topAdsPageName, config.topAdsPosition, adapter)
            loadAd(config.bottomAdsPageName, config.bottomAdsPosition, adapter)
        }
        viewModel.loadData(config)
    }

    private fun loadAd(page: String?, position: Int, adapter: RecommendAdapter) {
        // The fragment may no longer be attached when the list arrives; then no ad is requested.
        val activity = activity ?: return
        if (page == null) return
        val name = if (arguments?.getBoolean(KEY_RECALL) == true) "recall_$page" else page
        // The ad can arrive after the fragment has left, hence the isAdded check; a null view adds
        // nothing.
        AdsManager.loadNative(activity, name) { view ->
            if (view != null && isAdded) adapter.addAd(view, position)
        }
    }
}
