package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_subscribe (002 SubscribeDialog). */
public class DialogBinding extends ViewDataBinding {
    public final View closeButton;
    public final View settingsButton;

    public DialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.closeButton);
        settingsButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.settingsButton);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
