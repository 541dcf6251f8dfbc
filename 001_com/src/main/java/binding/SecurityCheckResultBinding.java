/*
 * Holds the result card's message text; inflate() builds the layout and binds it in one step.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import databinding.PlainBinding;

import com.selvovo.rapid.drill.R;

/** Binding of security_check_result (the security-check result header card). */
public class SecurityCheckResultBinding extends PlainBinding {
    public final TextView messageText;

    public SecurityCheckResultBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        messageText = root.findViewById(R.id.message_text);
    }

    /**
     * With attach true, LayoutInflater returns the parent rather than the card, so the message
     * lookup then searches the whole parent.
     */
    public static SecurityCheckResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new SecurityCheckResultBinding(null, inflater.inflate(R.layout.security_check_result, parent, attach));
    }
}
