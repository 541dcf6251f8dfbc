/*
 * Wraps the root view of a blocking dialog layout and looks up no children. It only hands the root
 * and the nullable component to the base binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of blocking_dialog (BlockingDialog); no view is read. */
public class BlockingDialogBinding extends PlainBinding {

    public BlockingDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
