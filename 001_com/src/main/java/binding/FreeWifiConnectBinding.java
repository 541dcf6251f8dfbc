/*
 * Looks up the Wi-Fi connect screen's title bar, back button and three progress images by id once,
 * at construction, and keeps them in final fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import databinding.PlainBinding;

/** Binding of activity_free_connect (FreeWifiConnectActivity of com.selvovo.rapid.drill). */
public class FreeWifiConnectBinding extends PlainBinding {
    public final View titleBar;
    public final View backButton;
    public final ImageView progressBar1;
    public final ImageView progressBar2;
    public final ImageView progressBar3;

    /**
     * Each lookup yields null when the inflated layout lacks that id. A view whose class doesn't
     * match the field's type fails here with ClassCastException.
     */
    public FreeWifiConnectBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleBar = root.findViewById(com.selvovo.rapid.drill.R.id.title_bar);
        backButton = root.findViewById(com.selvovo.rapid.drill.R.id.back_button);
        progressBar1 = root.findViewById(com.selvovo.rapid.drill.R.id.progress_bar1);
        progressBar2 = root.findViewById(com.selvovo.rapid.drill.R.id.progress_bar2);
        progressBar3 = root.findViewById(com.selvovo.rapid.drill.R.id.progress_bar3);
    }
}
