package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout fragment_virus_clean_layout; no screen inflates that layout. */
public class VirusCleanFragmentBinding extends PlainBinding {
    public VirusCleanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
