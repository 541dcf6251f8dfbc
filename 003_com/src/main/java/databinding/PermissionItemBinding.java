/*
 * Exposes icon, title and description views of one permission dialog row, found by id in a root
 * the caller inflates.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of adapter_permission_dialog (one row of function.dialog.PermissionDialog); 003's mapper names it PermissionDialogAdapterBinding. */
public class PermissionItemBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDes;

    public PermissionItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The icon and title ids are the same ones the recommendation card uses; lookup stays
        // within this root, so the two never clash.
        ivIcon = root.findViewById(com.selvovo.rapid.drill.R.id.ivIcon);
        tvTitle = root.findViewById(com.selvovo.rapid.drill.R.id.tvTitle);
        tvDes = root.findViewById(com.selvovo.rapid.drill.R.id.tvDes);
    }
}
