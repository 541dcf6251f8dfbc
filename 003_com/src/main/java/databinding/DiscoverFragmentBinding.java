/*
 * Wraps the discover layout's web view; the static inflate creates the tree and the constructor
 * finds the view by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_discover (discover.DiscoverFragment). */
public class DiscoverFragmentBinding extends PlainBinding {
    public final WebView webView;

    public DiscoverFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(com.selvovo.rapid.drill.R.id.webView);
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; the new root is never attached here, so the
        // binding's root stays the layout root.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.fragment_discover, parent, false);
        // Attaching needs both the flag and a parent; with a null parent the root is returned
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DiscoverFragmentBinding(null, root);
    }
}
