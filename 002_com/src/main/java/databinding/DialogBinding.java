/*
 * Caches a dialog's close and settings buttons, each found once by id from the root given to the
 * base binding. Both are typed as plain View, which is enough for click listeners and visibility.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_subscribe (002 SubscribeDialog). */
public class DialogBinding extends PlainBinding {
    public final View closeButton;
    public final View settingsButton;

    public DialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.closeButton);
        settingsButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.settingsButton);
    }
}
