package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of activity_anti_virus (AntiVirusActivity). */
public class ActivityAntiVirusBinding extends ViewDataBinding {
    public final View backButton;
    public final View closeButton;

    public ActivityAntiVirusBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
