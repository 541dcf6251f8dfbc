/*
 * Binding for the discover page layout, which holds an ad container and an empty-state text.
 * inflate builds the view tree, and the constructor then looks up both views by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of app_fragment_found (discover.DiscoverAdFragment). */
public class AppFragmentFoundBinding extends PlainBinding {
    public final FrameLayout flAdContainer;
    public final TextView tvEmpty;

    public AppFragmentFoundBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        flAdContainer = root.findViewById(com.selvovo.rapid.drill.R.id.flAdContainer);
        tvEmpty = root.findViewById(com.selvovo.rapid.drill.R.id.tvEmpty);
    }

    public static AppFragmentFoundBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so that the root itself is returned, while the parent still
        // supplies its layout params.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.app_fragment_found, parent, false);
        // Attached by hand only when a parent exists; with a null parent, attachToParent is
        // ignored.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Bindings made here carry no DataBindingComponent.
        return new AppFragmentFoundBinding(null, root);
    }
}
