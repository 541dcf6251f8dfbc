package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout activity_feedback; no screen inflates that layout. */
public class FeedbackActivityBinding extends PlainBinding {
    public FeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
