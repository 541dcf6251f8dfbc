/*
 * Discover tab page that shows a web page in a WebView. onCreateView loads the page URL from a
 * string resource. canGoBack and goBack let the host walk the page history before leaving the tab.
 * onDestroyView destroys the WebView before it drops the binding.
 */
package discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.selvovo.rapid.drill.R
import databinding.DiscoverFragmentBinding

/**
 * The discover tab: a web page in a WebView. The main screens send back presses here first
 * ([canGoBack] / [goBack] follow the page history).
 */
class DiscoverFragment : Fragment() {
    private var binding: DiscoverFragmentBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DiscoverFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        b.webView.webViewClient = WebViewClient()
        b.webView.loadUrl(getString(R.string.discover_url))
        return b.root
    }

    fun canGoBack(): Boolean {
        // The comparison with true makes a missing view count as having no history.
        return binding?.webView?.canGoBack() == true
    }

    fun goBack() {
        binding?.webView?.goBack()
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
