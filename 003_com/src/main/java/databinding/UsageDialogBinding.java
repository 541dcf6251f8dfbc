/*
 * Exposes the continue and stop actions and the tip text of the usage dialog, found by id in the
 * given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_flow_usage (UsageDialog). */
public class UsageDialogBinding extends PlainBinding {
    public final TextView actionContinue;
    public final View actionStop;
    public final TextView tvTip;

    public UsageDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Continue is typed TextView while stop is a plain View, so only the continue id must name
        // a TextView.
        actionContinue = root.findViewById(com.selvovo.rapid.drill.R.id.action_continue);
        actionStop = root.findViewById(com.selvovo.rapid.drill.R.id.action_stop);
        tvTip = root.findViewById(com.selvovo.rapid.drill.R.id.tv_tip);
    }
}
