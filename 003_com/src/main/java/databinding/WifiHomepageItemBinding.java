/*
 * Wraps one inflated Wi-Fi list row and looks up its name and description text views once, so an
 * adapter binding many rows reads fields instead of searching each row again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_wifi_homepage (a WifiListAdapter row). */
public class WifiHomepageItemBinding extends PlainBinding {
    public final TextView tvWifiName;
    public final TextView tvWifiDesc;

    public WifiHomepageItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvWifiName = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_name);
        tvWifiDesc = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_desc);
    }

    /**
     * With attachToParent false the parent only supplies layout params, and the caller attaches
     * the row itself.
     */
    public static WifiHomepageItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new WifiHomepageItemBinding(null, inflater.inflate(com.selvovo.rapid.drill.R.layout.item_wifi_homepage, parent, attachToParent));
    }
}
