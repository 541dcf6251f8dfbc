package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding the mapper names for layout app_view_result_title_bar_right_tv; no screen inflates that layout through data binding. */
public class ResultTitleBarRightTvBinding extends PlainBinding {
    public ResultTitleBarRightTvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
