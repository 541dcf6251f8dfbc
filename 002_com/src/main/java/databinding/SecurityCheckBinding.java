/*
 * Binds a small header layout that holds one message text, and offers an inflate helper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of security_check (app.securitycheck.SecurityCheckResult's header). */
public class SecurityCheckBinding extends PlainBinding {
    public final TextView messageText;

    public SecurityCheckBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.messageText);
    }

    public static SecurityCheckBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself. With attach set to true,
        // LayoutInflater returns the parent, which would become the binding root. This way the
        // root is always the layout's own view, and it still gets layout params from the parent
        // when one is given.
        View root = inflater.inflate(com.selvovo.rapid.alpha.drill.lite.R.layout.security_check, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SecurityCheckBinding(null, root);
    }
}
