/*
 * Builds the binding for the Wi-Fi detail screen. When the binding is built, it looks up every
 * control once from the inflated root and exposes each one as a final field. The controls are the
 * back and connect buttons, the security and forget actions, an ad container, and the password
 * entry with its error text. They also include row containers with value texts for the name,
 * signal, speed, IP and WLAN IP. The screen's code then reads and changes these views directly
 * instead of searching the view tree.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import view.wifi.WifiPasswordView;

/** Binding of activity_wifi_info (WifiInfoActivity of com.selvovo.rapid.drill). */
public class WifiInfoBinding extends PlainBinding {
    public final View ivBack;
    public final TextView btnConnect;
    public final TextView tvSecurityExamine;
    public final TextView tvForgetNetwork;
    public final TextView tvCheckSecurity;
    /**
     * Typed as ViewGroup, so views can be added to it without a cast.
     */
    public final ViewGroup llAdContainer;
    /**
     * The password entry; its typed text is read through WifiPasswordView.getText.
     */
    public final WifiPasswordView wpvPassword;
    public final TextView tvErrNotice;
    /**
     * This row container and the ones below are typed as plain View, so only View members such as
     * visibility can be reached on them without a cast.
     */
    public final View llWifiInfoPassword;
    public final TextView tvWifiInfoNoPassword;
    public final TextView tvWifiInfoName;
    public final View llWifiInfoSignal;
    public final TextView tvWifiInfoSignal;
    public final View llWifiInfoSpeed;
    public final TextView tvWifiInfoSpeed;
    public final View llWifiInfoIp;
    public final TextView tvWifiInfoIp;
    public final View llWifiInfoWlanIp;
    public final TextView tvWifiInfoWlanIp;
    public final View layoutConnect;

    /**
     * An id not present in root leaves its field null, since findViewById returns null for it. No
     * lookup depends on another.
     */
    public WifiInfoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(com.selvovo.rapid.drill.R.id.iv_back);
        btnConnect = root.findViewById(com.selvovo.rapid.drill.R.id.btn_connect);
        tvSecurityExamine = root.findViewById(com.selvovo.rapid.drill.R.id.tv_security_examine);
        tvForgetNetwork = root.findViewById(com.selvovo.rapid.drill.R.id.tv_forget_network);
        tvCheckSecurity = root.findViewById(com.selvovo.rapid.drill.R.id.tv_check_security);
        llAdContainer = root.findViewById(com.selvovo.rapid.drill.R.id.ll_ad_container);
        wpvPassword = root.findViewById(com.selvovo.rapid.drill.R.id.wpv_password);
        tvErrNotice = root.findViewById(com.selvovo.rapid.drill.R.id.tv_err_notice);
        llWifiInfoPassword = root.findViewById(com.selvovo.rapid.drill.R.id.ll_wifi_info_password);
        tvWifiInfoNoPassword = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_no_password);
        tvWifiInfoName = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_name);
        llWifiInfoSignal = root.findViewById(com.selvovo.rapid.drill.R.id.ll_wifi_info_signal);
        tvWifiInfoSignal = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_signal);
        llWifiInfoSpeed = root.findViewById(com.selvovo.rapid.drill.R.id.ll_wifi_info_speed);
        tvWifiInfoSpeed = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_speed);
        llWifiInfoIp = root.findViewById(com.selvovo.rapid.drill.R.id.ll_wifi_info_ip);
        tvWifiInfoIp = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_ip);
        llWifiInfoWlanIp = root.findViewById(com.selvovo.rapid.drill.R.id.ll_wifi_info_wlan_ip);
        tvWifiInfoWlanIp = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_info_wlan_ip);
        layoutConnect = root.findViewById(com.selvovo.rapid.drill.R.id.layout_connect);
    }
}
