package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout dialog_use_permission; no screen inflates that layout. */
public class UsePermissionDialogBinding extends PlainBinding {
    public UsePermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
