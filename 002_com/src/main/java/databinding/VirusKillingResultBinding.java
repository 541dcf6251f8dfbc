/*
 * Binds a result header that holds one message text, with an inflate helper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of virus_killing_result (VirusKillingResult, the result header). */
public class VirusKillingResultBinding extends PlainBinding {
    public final TextView message;

    public VirusKillingResultBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        message = root.findViewById(R.id.message);
    }

    public static VirusKillingResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater. When it is true and parent is non-null,
        // inflate returns the parent, so the binding's root is the parent and the message lookup
        // searches all of it.
        return new VirusKillingResultBinding(null, inflater.inflate(R.layout.virus_killing_result, parent, attachToParent));
    }
}
