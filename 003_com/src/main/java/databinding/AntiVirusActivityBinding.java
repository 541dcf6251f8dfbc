package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout activity_anti_virus; no screen inflates that layout. */
public class AntiVirusActivityBinding extends PlainBinding {
    public AntiVirusActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
