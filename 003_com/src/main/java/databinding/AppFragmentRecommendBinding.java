/*
 * Wraps an already inflated recommend layout and exposes its list view, looked up once by id; with
 * no inflate helper, callers inflate the root themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of app_fragment_recommend (RecommendFragment of both parts). */
public class AppFragmentRecommendBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public AppFragmentRecommendBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the root holds no view with this id.
        recyclerView = root.findViewById(com.selvovo.rapid.drill.R.id.recyclerView);
    }
}
