package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout fragment_anti_virus_layout; no screen inflates that layout. */
public class AntiVirusFragmentBinding extends PlainBinding {
    public AntiVirusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
