/*
 * Exposes the outside area, content container and content wrapper of the base dialog layout, each
 * found once by id in the given root.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of alert_dialog_base (BaseDialog). */
public class DialogBaseBinding extends PlainBinding {
    public final View outsideArea;
    /**
     * Typed as a ViewGroup, so the id must belong to a ViewGroup in the layout, or the assignment
     * throws ClassCastException.
     */
    public final ViewGroup contentContainer;
    public final View contentWrapper;

    public DialogBaseBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        outsideArea = root.findViewById(com.selvovo.rapid.drill.R.id.outside_area);
        contentContainer = root.findViewById(com.selvovo.rapid.drill.R.id.content_container);
        contentWrapper = root.findViewById(com.selvovo.rapid.drill.R.id.content_wrapper);
    }
}
