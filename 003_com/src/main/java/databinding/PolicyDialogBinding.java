/*
 * Exposes the policy dialog's content text and its agree and deny controls, found by id in the
 * given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_private_layout (ui.dialog.PolicyDialog); 003's mapper names it PrivateLayoutDialogBinding. */
public class PolicyDialogBinding extends PlainBinding {
    public final TextView tvContent;
    /**
     * Both buttons are plain Views, so any clickable view type in the layout fits them.
     */
    public final View btnAgree;
    public final View btnDeny;

    public PolicyDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvContent = root.findViewById(com.selvovo.rapid.drill.R.id.tvContent);
        btnAgree = root.findViewById(com.selvovo.rapid.drill.R.id.btnAgree);
        btnDeny = root.findViewById(com.selvovo.rapid.drill.R.id.btnDeny);
    }
}
