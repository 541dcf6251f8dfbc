/*
 * Caches a list screen's RecyclerView, count text and custom gradient button. Each is looked up
 * once by id from the root given to the base binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of anti_virus_list_fragment (AntiVirusListFragment). */
public class AntiVirusListFragmentBinding extends PlainBinding {
    /**
     * Only the view is stored, and this class sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final com.selvovo.rapid.alpha.drill.lite.function.antivirus.GradientButton killButton;

    public AntiVirusListFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        countText = root.findViewById(R.id.countText);
        killButton = root.findViewById(R.id.killButton);
    }
}
