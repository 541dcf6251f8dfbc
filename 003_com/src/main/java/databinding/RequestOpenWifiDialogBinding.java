package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout dialog_request_openwifi; no screen inflates that layout. */
public class RequestOpenWifiDialogBinding extends PlainBinding {
    public RequestOpenWifiDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
