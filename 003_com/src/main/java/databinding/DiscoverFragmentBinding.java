package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_discover (discover.DiscoverFragment). */
public class DiscoverFragmentBinding extends ViewDataBinding {
    public final WebView webView;

    public DiscoverFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(com.selvovo.rapid.drill.R.id.webView);
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.fragment_discover, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DiscoverFragmentBinding(null, root);
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
