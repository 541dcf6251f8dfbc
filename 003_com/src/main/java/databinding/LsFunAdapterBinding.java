package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout app_adapter_ls_fun; no screen inflates that layout. */
public class LsFunAdapterBinding extends PlainBinding {
    public LsFunAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
