/*
 * Caches the privacy dialog's content text and its accept and exit buttons. Each is looked up once
 * by id from the root given to the base binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of privacy_dialog (002 PrivacyDialog). */
public class PrivacyDialogBinding extends PlainBinding {
    public final TextView contentText;
    /**
     * The buttons are TextViews, so callers can set their text as well as click listeners.
     */
    public final TextView acceptButton;
    public final TextView exitButton;

    public PrivacyDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentText = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.contentText);
        acceptButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.acceptButton);
        exitButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.exitButton);
    }
}
