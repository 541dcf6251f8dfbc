/*
 * Resolves the page's back and close views by id, once, when the binding is built around the
 * inflated root. A missing id leaves its field null.
 */
package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of activity_anti_virus (AntiVirusActivity). */
public class ActivityAntiVirusBinding extends PlainBinding {
    public final View backButton;
    public final View closeButton;

    public ActivityAntiVirusBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
