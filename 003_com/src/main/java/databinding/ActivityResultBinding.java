/*
 * View binding for the result screen. The constructor looks up the title bar, header container and
 * depth views by id once, and wraps the clDepth view in its own nested DepthBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.selvovo.rapid.drill.function.result.ResultTitleBar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_result (003 ResultActivity). */
public class ActivityResultBinding extends PlainBinding {
    public final ResultTitleBar titleBar;
    public final ViewGroup headerContainer;
    public final View depthLayout;
    public final DepthBinding clDepth;

    public ActivityResultBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is null if the layout lacks that id, since findViewById returns null then.
        titleBar = root.findViewById(com.selvovo.rapid.drill.R.id.titleBar);
        headerContainer = root.findViewById(com.selvovo.rapid.drill.R.id.headerContainer);
        depthLayout = root.findViewById(com.selvovo.rapid.drill.R.id.depthLayout);
        // The nested binding is given the same DataBindingComponent as this one.
        clDepth = new DepthBinding(bindingComponent, root.findViewById(com.selvovo.rapid.drill.R.id.clDepth));
    }
}
