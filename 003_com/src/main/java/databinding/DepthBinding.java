/*
 * Exposes the title, icon and action views of the depth card, found by id in a root that the
 * caller has already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_complete_deep_clean, the recall depth card both ResultActivity layouts include. */
public class DepthBinding extends PlainBinding {
    public final TextView tvDepthTitle;
    public final ImageView ivDepthIcon;
    public final TextView tvDepthAction;

    public DepthBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero local fields: the base class observes nothing, so the binding never rebinds on its
        // own and the views show only what callers write into them.
        super(bindingComponent, root, 0);
        tvDepthTitle = root.findViewById(com.selvovo.rapid.drill.R.id.tvDepthTitle);
        ivDepthIcon = root.findViewById(com.selvovo.rapid.drill.R.id.ivDepthIcon);
        tvDepthAction = root.findViewById(com.selvovo.rapid.drill.R.id.tvDepthAction);
    }
}
