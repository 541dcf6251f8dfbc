package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of security_result_header (result.SecurityCheckResult's header). */
public class SecurityCheckHeaderBinding extends ViewDataBinding {
    public final TextView tvMessage;

    public SecurityCheckHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(com.selvovo.rapid.drill.R.id.tvMessage);
    }

    public static SecurityCheckHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.security_result_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SecurityCheckHeaderBinding(null, root);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
