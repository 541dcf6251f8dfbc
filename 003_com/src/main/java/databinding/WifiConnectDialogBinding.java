package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout dialog_wifi_connect; no screen inflates that layout. */
public class WifiConnectDialogBinding extends PlainBinding {
    public WifiConnectDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
