/*
 * Caches the icon and label of one app list row. Each is found once by id under the row's root
 * after the base binding receives that root, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of app_item (AppListAdapter rows). */
public class AppItemBinding extends PlainBinding {
    public final ImageView icon;
    public final TextView label;

    public AppItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
    }
}
