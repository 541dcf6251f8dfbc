package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout fragment_virus_result_layout; no screen inflates that layout. */
public class VirusResultFragmentBinding extends PlainBinding {
    public VirusResultFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
