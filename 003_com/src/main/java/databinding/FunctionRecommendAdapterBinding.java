/*
 * Exposes icon, title and description of one recommendation card; inflate creates the card's tree
 * and the constructor finds the three views by id, so each card built this way carries its own
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of adapter_function_recommend, one recommendation card (RecommendAdapter of both parts). */
public class FunctionRecommendAdapterBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;

    public FunctionRecommendAdapterBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivIcon = root.findViewById(com.selvovo.rapid.drill.R.id.ivIcon);
        tvTitle = root.findViewById(com.selvovo.rapid.drill.R.id.tvTitle);
        tvDesc = root.findViewById(com.selvovo.rapid.drill.R.id.tvDesc);
    }

    public static FunctionRecommendAdapterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but detached, so the root takes parent's layout params and the
        // binding always holds the card's own root.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.adapter_function_recommend, parent, false);
        // Added only when the flag is set and a parent exists; otherwise the card is returned
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FunctionRecommendAdapterBinding(null, root);
    }
}
