/*
 * Holds typed references to the views of the Wi-Fi details screen, so code that fills the screen
 * reads fields instead of searching the view tree. The constructor passes the root to the base
 * binding, then looks up each view once by resource id and stores the result in a final field.
 * Nothing is looked up again later. A view whose id is absent from the inflated tree leaves its
 * field null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import view.wifi.WifiPasswordView;

/** Binding of activity_wifi_info (WifiInfoActivity of com.selvovo.rapid.alpha.drill.lite). */
public class ActivityWifiInfoBinding extends PlainBinding {
    public final View btnBack;
    public final View btnNoop;
    public final TextView tvForgetNetwork;
    public final TextView tvCheckSecurity;
    public final TextView btnConfirm;
    /**
     * Typed as ViewGroup so children can be added to it. The findViewById result is cast at
     * assignment, so the view under this id must be a ViewGroup or construction throws
     * ClassCastException.
     */
    public final ViewGroup llAdContainer;
    public final View llWifiInfoPassword;
    public final View llWifiLevel;
    public final View llWifiSpeed;
    public final View llWifiMac;
    public final View llWifiIp;
    public final View llContent;
    public final TextView tvWifiInfoNoPassword;
    public final TextView tvWifiName;
    public final TextView tvWifiLevel;
    public final TextView tvWifiSpeed;
    public final TextView tvWifiMac;
    public final TextView tvWifiIp;
    public final TextView tvErrNotice;
    public final WifiPasswordView wpvPassword;

    public ActivityWifiInfoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The base binding receives the root before any lookup, and every lookup below searches
        // that same root's subtree.
        super(bindingComponent, root, 0);
        // Each id comes from the R class named in full rather than from an import, so these
        // lookups use that package's resource ids.
        btnBack = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.btn_back);
        btnNoop = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.btn_noop);
        tvForgetNetwork = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_forget_network);
        tvCheckSecurity = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_check_security);
        btnConfirm = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.btn_confirm);
        llAdContainer = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_ad_container);
        llWifiInfoPassword = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_wifi_info_password);
        llWifiLevel = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_wifi_level);
        llWifiSpeed = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_wifi_speed);
        llWifiMac = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_wifi_mac);
        llWifiIp = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_wifi_ip);
        llContent = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.ll_content);
        tvWifiInfoNoPassword = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_info_no_password);
        tvWifiName = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_name);
        tvWifiLevel = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_level);
        tvWifiSpeed = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_speed);
        tvWifiMac = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_mac);
        tvWifiIp = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_wifi_ip);
        tvErrNotice = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.tv_err_notice);
        wpvPassword = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.wpv_password);
    }
}
