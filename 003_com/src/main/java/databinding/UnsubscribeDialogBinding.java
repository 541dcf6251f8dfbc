package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout dialog_unsubscribe; no screen inflates that layout. */
public class UnsubscribeDialogBinding extends PlainBinding {
    public UnsubscribeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
