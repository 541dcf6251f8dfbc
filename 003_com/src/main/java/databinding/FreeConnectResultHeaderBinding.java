package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of free_connect_result_header (free Wi-Fi result header). */
public class FreeConnectResultHeaderBinding extends ViewDataBinding {
    public final TextView tvMessage;

    public FreeConnectResultHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(com.selvovo.rapid.drill.R.id.tv_message);
    }

    public static FreeConnectResultHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FreeConnectResultHeaderBinding(null, inflater.inflate(com.selvovo.rapid.drill.R.layout.free_connect_result_header, parent, attachToParent));
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
