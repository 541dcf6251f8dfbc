/*
 * Exposes the back control, title and web view of the web page layout; inflate creates the tree,
 * and the one-argument form builds a parentless, unattached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_web_layout (CommonWebActivity). */
public class WebLayoutActivityBinding extends PlainBinding {
    public final View ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    public WebLayoutActivityBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(com.selvovo.rapid.drill.R.id.ivBack);
        tvTitle = root.findViewById(com.selvovo.rapid.drill.R.id.tvTitle);
        webView = root.findViewById(com.selvovo.rapid.drill.R.id.webView);
    }

    public static WebLayoutActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; the binding always keeps the layout's own root.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.activity_web_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebLayoutActivityBinding(null, root);
    }

    /**
     * With no parent the root gets no layout params from one and is never attached.
     */
    public static WebLayoutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
