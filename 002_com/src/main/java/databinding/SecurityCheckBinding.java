package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of security_check (app.securitycheck.SecurityCheckResult's header). */
public class SecurityCheckBinding extends ViewDataBinding {
    public final TextView messageText;

    public SecurityCheckBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.messageText);
    }

    public static SecurityCheckBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.selvovo.rapid.alpha.drill.lite.R.layout.security_check, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SecurityCheckBinding(null, root);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
