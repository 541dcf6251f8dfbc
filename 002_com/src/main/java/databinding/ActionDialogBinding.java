/*
 * Looks up the dialog's message text and its cancel and confirm buttons once, by id, in the
 * inflated root, and keeps them as final fields. An id missing from the layout leaves its field
 * null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of action_dialog (ActionDialog). */
public class ActionDialogBinding extends PlainBinding {
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView messageText;

    public ActionDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        cancelButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.cancelButton);
        confirmButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.confirmButton);
        messageText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.messageText);
    }
}
