package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_flow_usage (UsageDialog). */
public class UsageDialogBinding extends ViewDataBinding {
    public final TextView actionContinue;
    public final View actionStop;
    public final TextView tvTip;

    public UsageDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        actionContinue = root.findViewById(com.selvovo.rapid.drill.R.id.action_continue);
        actionStop = root.findViewById(com.selvovo.rapid.drill.R.id.action_stop);
        tvTip = root.findViewById(com.selvovo.rapid.drill.R.id.tv_tip);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
