package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_web_layout (CommonWebActivity). */
public class WebLayoutActivityBinding extends ViewDataBinding {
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
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.activity_web_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebLayoutActivityBinding(null, root);
    }

    public static WebLayoutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
