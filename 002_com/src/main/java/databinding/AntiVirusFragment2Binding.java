/*
 * Caches a circular progress view and two text views of a scan screen. Each is found once by id
 * from the root passed to the base binding, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of anti_virus_fragment2 (AntiVirusFragment2). */
public class AntiVirusFragment2Binding extends PlainBinding {
    /**
     * The custom view type is cast at assignment, so a different view under this id throws
     * ClassCastException.
     */
    public final com.selvovo.rapid.alpha.drill.lite.function.antivirus.CircleProgressView progressBar;
    public final TextView percentText;
    public final TextView statusText;

    public AntiVirusFragment2Binding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressBar = root.findViewById(R.id.progressBar);
        percentText = root.findViewById(R.id.percentText);
        statusText = root.findViewById(R.id.statusText);
    }
}
