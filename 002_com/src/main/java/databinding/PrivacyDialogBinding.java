package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of privacy_dialog (002 PrivacyDialog). */
public class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView acceptButton;
    public final TextView exitButton;

    public PrivacyDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.contentText);
        acceptButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.acceptButton);
        exitButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.exitButton);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
