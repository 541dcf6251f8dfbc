package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_confirm_stop (ReturnBreakDialog). */
public class ReturnBreakDialogBinding extends ViewDataBinding {
    public final View btnContinue;
    public final View btnConfirm;

    public ReturnBreakDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnContinue = root.findViewById(com.selvovo.rapid.drill.R.id.btn_continue);
        btnConfirm = root.findViewById(com.selvovo.rapid.drill.R.id.btn_confirm);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
