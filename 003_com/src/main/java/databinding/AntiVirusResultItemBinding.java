package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout item_anti_virus_result; no screen inflates that layout. */
public class AntiVirusResultItemBinding extends PlainBinding {
    public AntiVirusResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
