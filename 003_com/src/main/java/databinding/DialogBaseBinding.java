package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of alert_dialog_base (BaseDialog). */
public class DialogBaseBinding extends ViewDataBinding {
    public final View outsideArea;
    public final ViewGroup contentContainer;
    public final View contentWrapper;

    public DialogBaseBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        outsideArea = root.findViewById(com.selvovo.rapid.drill.R.id.outside_area);
        contentContainer = root.findViewById(com.selvovo.rapid.drill.R.id.content_container);
        contentWrapper = root.findViewById(com.selvovo.rapid.drill.R.id.content_wrapper);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
