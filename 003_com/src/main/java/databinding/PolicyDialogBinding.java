package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_private_layout (ui.dialog.PolicyDialog); 003's mapper names it PrivateLayoutDialogBinding. */
public class PolicyDialogBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final View btnAgree;
    public final View btnDeny;

    public PolicyDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvContent = root.findViewById(com.selvovo.rapid.drill.R.id.tvContent);
        btnAgree = root.findViewById(com.selvovo.rapid.drill.R.id.btnAgree);
        btnDeny = root.findViewById(com.selvovo.rapid.drill.R.id.btnDeny);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
