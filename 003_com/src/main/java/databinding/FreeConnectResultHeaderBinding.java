/*
 * Exposes the message text of the free Wi-Fi result header, found by id once; inflate builds the
 * tree and wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of free_connect_result_header (free Wi-Fi result header). */
public class FreeConnectResultHeaderBinding extends PlainBinding {
    public final TextView tvMessage;

    public FreeConnectResultHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(com.selvovo.rapid.drill.R.id.tv_message);
    }

    public static FreeConnectResultHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the flag goes to the inflater itself; with true and a parent, the inflater returns
        // the parent, so the binding's root and its lookup then cover the whole parent.
        return new FreeConnectResultHeaderBinding(null, inflater.inflate(com.selvovo.rapid.drill.R.layout.free_connect_result_header, parent, attachToParent));
    }
}
