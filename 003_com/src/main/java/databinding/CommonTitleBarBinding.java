package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout app_layout_common_title_bar; no screen inflates that layout through data binding. */
public class CommonTitleBarBinding extends PlainBinding {
    public CommonTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
