/*
 * One binding serves two variants of a permission dialog layout. It looks up the ids of both
 * variants, and only those present in the inflated layout end up non-null. Callers must check for
 * null before using a field that belongs to the other variant.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of dialog_permission in both packages: 002's PermissionDialog2 (messageText, action/positive/negative buttons) and function.dialog.PermissionDialog (tvContent, rvPermission, btnConfirm); 003's mapper names it PermissionDialogBinding2. Views the inflated layout lacks stay null. */
public class PermissionDialogBinding extends PlainBinding {
    public final TextView positiveButton;
    public final View negativeButton;
    public final View actionButton;
    public final TextView messageText;
    public final TextView tvContent;
    public final RecyclerView rvPermission;
    public final View btnConfirm;

    public PermissionDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        positiveButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.positiveButton);
        negativeButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.negativeButton);
        actionButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.actionButton);
        messageText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.messageText);
        // These three ids come from a different package's R class than the four above, so each
        // group resolves its ids from its own package's resources.
        tvContent = root.findViewById(com.selvovo.rapid.drill.R.id.tvContent);
        rvPermission = root.findViewById(com.selvovo.rapid.drill.R.id.rvPermission);
        btnConfirm = root.findViewById(com.selvovo.rapid.drill.R.id.btnConfirm);
    }
}
