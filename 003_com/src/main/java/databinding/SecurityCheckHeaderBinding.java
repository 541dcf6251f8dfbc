/*
 * Exposes the message text of the security result header; inflate builds the header and the
 * constructor finds the text by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of security_result_header (result.SecurityCheckResult's header). */
public class SecurityCheckHeaderBinding extends PlainBinding {
    public final TextView tvMessage;

    public SecurityCheckHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(com.selvovo.rapid.drill.R.id.tvMessage);
    }

    public static SecurityCheckHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but never attached by the inflater, so the
        // binding always holds the header's own root.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.security_result_header, parent, false);
        // Attached only when asked and a parent is given.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SecurityCheckHeaderBinding(null, root);
    }
}
