package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout antivirus_result_header; no screen inflates that layout. */
public class AntivirusResultHeaderBinding extends PlainBinding {
    public AntivirusResultHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
