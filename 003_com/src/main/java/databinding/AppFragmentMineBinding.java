/*
 * Holds the version text view of the mine tab layout, found once by id in the constructor; the
 * static inflate builds the view tree and then wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of app_fragment_mine (function.mine.MineFragment). */
public class AppFragmentMineBinding extends PlainBinding {
    public final TextView tvVersion;

    public AppFragmentMineBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvVersion = root.findViewById(com.selvovo.rapid.drill.R.id.tvVersion);
    }

    public static AppFragmentMineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but never attached by the inflater, so the root takes parent's
        // layout params while the binding's root is always the layout's own root.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.app_fragment_mine, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AppFragmentMineBinding(null, root);
    }
}
