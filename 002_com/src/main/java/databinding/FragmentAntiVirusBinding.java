/*
 * Caches a circular progress view and three text views of a scan screen. Each is found once by id
 * from the root given to the base binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of fragment_anti_virus (function.antivirus.AntiVirusFragment). */
public class FragmentAntiVirusBinding extends PlainBinding {
    /**
     * The custom progress view type is cast at assignment, so the layout must hold that type under
     * this id. Every field here stays null when its id is absent.
     */
    public final com.selvovo.rapid.alpha.drill.lite.function.antivirus.CircleProgressView progressView;
    public final TextView progressText;
    public final TextView virusNameText;
    public final TextView scanCountText;

    public FragmentAntiVirusBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressView = root.findViewById(R.id.progressView);
        progressText = root.findViewById(R.id.progressText);
        virusNameText = root.findViewById(R.id.virusNameText);
        scanCountText = root.findViewById(R.id.scanCountText);
    }
}
