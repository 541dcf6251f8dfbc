/*
 * Caches the close button and three ImageViews of a Wi-Fi connect screen. Each is found once by id
 * from the root handed to the base binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_wifi_connect (FreeWifiConnectActivity of com.selvovo.rapid.alpha.drill.lite). */
public class FreeWifiConnectBinding extends PlainBinding {
    public final View closeButton;
    /**
     * The three progress fields are ImageViews, not ProgressBars. The cast at assignment requires
     * an ImageView under each of those ids, or construction throws ClassCastException.
     */
    public final ImageView progressBar1;
    public final ImageView progressBar2;
    public final ImageView progressBar3;

    public FreeWifiConnectBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.close_button);
        progressBar1 = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.progress_bar1);
        progressBar2 = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.progress_bar2);
        progressBar3 = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.progress_bar3);
    }
}
