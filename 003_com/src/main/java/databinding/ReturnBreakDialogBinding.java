/*
 * Exposes the continue and confirm controls of the stop dialog, each found by id once in the given
 * root.
 */
package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_confirm_stop (ReturnBreakDialog). */
public class ReturnBreakDialogBinding extends PlainBinding {
    public final View btnContinue;
    public final View btnConfirm;

    public ReturnBreakDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Either field is null if its id is missing from the layout.
        btnContinue = root.findViewById(com.selvovo.rapid.drill.R.id.btn_continue);
        btnConfirm = root.findViewById(com.selvovo.rapid.drill.R.id.btn_confirm);
    }
}
