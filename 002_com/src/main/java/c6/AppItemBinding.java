package c6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of app_item (AppListAdapter rows). */
public class AppItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public AppItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
