/*
 * Exposes the home tab's views: the scroll container and header, the speed gauge with its test
 * button and tip, three value texts with matching indicators and progress views for delay,
 * download and upload, a security card, and the nearby Wi-Fi area with its list and states. The
 * constructor finds each by id once in a root the caller has already inflated, and nothing is
 * rebound later.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;
import view.wifi.SpeedLayout;
import view.wifi.SpeedProgressView;

/** Binding of app_fragment_home (HomeFragment). */
public class HomeBinding extends PlainBinding {
    public final NestedScrollView scrollContainer;
    public final View headerBackground;
    /**
     * Custom view types; the ids must name views of these classes or subclasses, else the
     * assignment throws ClassCastException.
     */
    public final SpeedLayout speedLayout;
    public final TextView btnSpeedTest;
    public final TextView tvSpeedTip;
    /**
     * Delay, download and upload each have one value text here, one indicator view and one
     * progress view below, kept in that same order throughout.
     */
    public final TextView tvDelayValue;
    public final TextView tvDownloadValue;
    public final TextView tvUploadValue;
    public final View delayIndicator;
    public final View downloadIndicator;
    public final View uploadIndicator;
    public final SpeedProgressView delayProgress;
    public final SpeedProgressView downloadProgress;
    public final SpeedProgressView uploadProgress;
    public final View securityCard;
    public final TextView tvSecurityStatus;
    public final TextView tvCurrentWifi;
    /**
     * The three layout fields below come from ids spelled as in the layout, so renaming a field
     * does not change which view it holds.
     */
    public final View noNerbywifiLayout;
    public final View constraWifilistLayout;
    public final View wifiCantlookLayout;
    public final TextView tvNomoreWifi;
    public final RecyclerView wifiRecycler;
    public final TextView btnOpenWifi;
    public final TextView tvWifiHint;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed, so the views show only what callers set on them.
        super(bindingComponent, root, 0);
        scrollContainer = root.findViewById(com.selvovo.rapid.drill.R.id.scroll_container);
        headerBackground = root.findViewById(com.selvovo.rapid.drill.R.id.header_background);
        speedLayout = root.findViewById(com.selvovo.rapid.drill.R.id.speed_layout);
        btnSpeedTest = root.findViewById(com.selvovo.rapid.drill.R.id.btn_speed_test);
        tvSpeedTip = root.findViewById(com.selvovo.rapid.drill.R.id.tv_speed_tip);
        tvDelayValue = root.findViewById(com.selvovo.rapid.drill.R.id.tv_delay_value);
        tvDownloadValue = root.findViewById(com.selvovo.rapid.drill.R.id.tv_download_value);
        tvUploadValue = root.findViewById(com.selvovo.rapid.drill.R.id.tv_upload_value);
        delayIndicator = root.findViewById(com.selvovo.rapid.drill.R.id.delay_indicator);
        downloadIndicator = root.findViewById(com.selvovo.rapid.drill.R.id.download_indicator);
        uploadIndicator = root.findViewById(com.selvovo.rapid.drill.R.id.upload_indicator);
        delayProgress = root.findViewById(com.selvovo.rapid.drill.R.id.delay_progress);
        downloadProgress = root.findViewById(com.selvovo.rapid.drill.R.id.download_progress);
        uploadProgress = root.findViewById(com.selvovo.rapid.drill.R.id.upload_progress);
        securityCard = root.findViewById(com.selvovo.rapid.drill.R.id.security_card);
        tvSecurityStatus = root.findViewById(com.selvovo.rapid.drill.R.id.tv_security_status);
        tvCurrentWifi = root.findViewById(com.selvovo.rapid.drill.R.id.tv_current_wifi);
        noNerbywifiLayout = root.findViewById(com.selvovo.rapid.drill.R.id.no_nerbywifi_layout);
        constraWifilistLayout = root.findViewById(com.selvovo.rapid.drill.R.id.constra_wifilist_layout);
        wifiCantlookLayout = root.findViewById(com.selvovo.rapid.drill.R.id.wifi_cantlook_layout);
        tvNomoreWifi = root.findViewById(com.selvovo.rapid.drill.R.id.tv_nomore_wifi);
        // Null if the id is absent; the list's adapter and layout manager are not set here.
        wifiRecycler = root.findViewById(com.selvovo.rapid.drill.R.id.wifi_recycler);
        btnOpenWifi = root.findViewById(com.selvovo.rapid.drill.R.id.btn_open_wifi);
        tvWifiHint = root.findViewById(com.selvovo.rapid.drill.R.id.tv_wifi_hint);
    }
}
