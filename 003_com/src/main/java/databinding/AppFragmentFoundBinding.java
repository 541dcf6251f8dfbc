package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of app_fragment_found (discover.DiscoverAdFragment). */
public class AppFragmentFoundBinding extends ViewDataBinding {
    public final FrameLayout flAdContainer;
    public final TextView tvEmpty;

    public AppFragmentFoundBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        flAdContainer = root.findViewById(com.selvovo.rapid.drill.R.id.flAdContainer);
        tvEmpty = root.findViewById(com.selvovo.rapid.drill.R.id.tvEmpty);
    }

    public static AppFragmentFoundBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.app_fragment_found, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AppFragmentFoundBinding(null, root);
    }

    public static AppFragmentFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
