package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout app_view_result_bottom_btn; no screen inflates that layout. */
public class ResultBottomBtnBinding extends PlainBinding {
    public ResultBottomBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
