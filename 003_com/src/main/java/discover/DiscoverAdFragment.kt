/*
 * Discover tab page that hosts a feed ad. onViewCreated builds the ad loader on the inflated ad
 * container and ties it to the view lifecycle. The loader answers through two callbacks: one swaps
 * the container for the empty notice, and the other hides the notice. Hidden-state changes are
 * forwarded to the loader, and both references are dropped with the view.
 */
package discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvovo.rapid.alpha.drill.lite.function.ads.PerFragmentFoundFlowAdLoader
import databinding.AppFragmentFoundBinding
import androidx.fragment.app.Fragment

/**
 * The discover tab for users who are not authorised: a feed ad loaded by
 * [PerFragmentFoundFlowAdLoader] into the ad container; without an ad the loader's fallback
 * shows the empty notice instead.
 */
class DiscoverAdFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; it is null otherwise, which both callbacks
     * check before touching views.
     */
    private var binding: AppFragmentFoundBinding? = null
    private var adLoader: PerFragmentFoundFlowAdLoader? = null

    // The callbacks handed to the loader.
    private val fallbackCallback: () -> Unit = { showFallback() }
    private val successCallback: () -> Unit = { showAd() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AppFragmentFoundBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding!! here relies on onCreateView having run just before, which the fragment
        // lifecycle ensures.
        val loader = PerFragmentFoundFlowAdLoader(
            activity,
            binding!!.flAdContainer,
            "found_flow_native_express",
            childFragmentManager,
            null,
            fallbackCallback,
            successCallback
        )
        adLoader = loader
        viewLifecycleOwner.lifecycle.addObserver(loader)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        adLoader?.onHiddenChanged(hidden)
    }

    private fun showFallback() {
        val b = binding ?: return
        b.flAdContainer.visibility = View.GONE
        b.tvEmpty.visibility = View.VISIBLE
    }

    private fun showAd() {
        binding?.tvEmpty?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adLoader = null
        binding = null
    }
}
