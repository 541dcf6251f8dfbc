/*
 * Exposes the close and confirm actions and the Wi-Fi name text of the free Wi-Fi dialog, each
 * found by id in a root inflated elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_free_wifi (FreeWifiDialog). */
public class FreeWifiDialogBinding extends PlainBinding {
    public final View actionClose;
    public final View actionConfirm;
    public final TextView tvWifiName;

    public FreeWifiDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The two actions are plain Views, so any view type in the layout fits them.
        actionClose = root.findViewById(com.selvovo.rapid.drill.R.id.action_close);
        actionConfirm = root.findViewById(com.selvovo.rapid.drill.R.id.action_confirm);
        tvWifiName = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_name);
    }
}
