/*
 * Exposes the security screen's views: back and close controls, five success icons and five work
 * icons, an ad container, delay and Wi-Fi info blocks each with an icon and header, and the scroll
 * view. The constructor finds every one by id in a root the caller has already inflated; no
 * inflate helper is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_security, the layout of both SecurityActivity screens (002's activity_security is an alias of 003's). */
public class SecurityBinding extends PlainBinding {
    public final View backButton;
    public final View closeButton;
    /**
     * Success icons one to five pair with work icons one to five by number; each is looked up
     * separately, so a layout missing one leaves just that field null.
     */
    public final ImageView icSuccess1;
    public final ImageView icSuccess2;
    public final ImageView icSuccess3;
    public final ImageView icSuccess4;
    public final ImageView icSuccess5;
    public final ImageView icWork1;
    public final ImageView icWork2;
    public final ImageView icWork3;
    public final ImageView icWork4;
    public final ImageView icWork5;
    /**
     * Typed as ViewGroup, which lets callers add child views; the id must name a ViewGroup or the
     * assignment throws.
     */
    public final ViewGroup adContainer;
    /**
     * The delay and Wi-Fi blocks share one shape: an info view, an icon and a header.
     */
    public final View delayInfoView;
    public final ImageView delayIcon;
    public final View delayHeader;
    public final View wifiInfoLayout;
    public final ImageView wifiIcon;
    public final View wifiHeader;
    /**
     * Must be a ScrollView or subclass; a NestedScrollView does not extend ScrollView and would
     * fail the cast.
     */
    public final ScrollView scrollView;

    public SecurityBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(com.selvovo.rapid.drill.R.id.backButton);
        closeButton = root.findViewById(com.selvovo.rapid.drill.R.id.closeButton);
        icSuccess1 = root.findViewById(com.selvovo.rapid.drill.R.id.icSuccess1);
        icSuccess2 = root.findViewById(com.selvovo.rapid.drill.R.id.icSuccess2);
        icSuccess3 = root.findViewById(com.selvovo.rapid.drill.R.id.icSuccess3);
        icSuccess4 = root.findViewById(com.selvovo.rapid.drill.R.id.icSuccess4);
        icSuccess5 = root.findViewById(com.selvovo.rapid.drill.R.id.icSuccess5);
        icWork1 = root.findViewById(com.selvovo.rapid.drill.R.id.icWork1);
        icWork2 = root.findViewById(com.selvovo.rapid.drill.R.id.icWork2);
        icWork3 = root.findViewById(com.selvovo.rapid.drill.R.id.icWork3);
        icWork4 = root.findViewById(com.selvovo.rapid.drill.R.id.icWork4);
        icWork5 = root.findViewById(com.selvovo.rapid.drill.R.id.icWork5);
        adContainer = root.findViewById(com.selvovo.rapid.drill.R.id.adContainer);
        delayInfoView = root.findViewById(com.selvovo.rapid.drill.R.id.delayInfoView);
        delayIcon = root.findViewById(com.selvovo.rapid.drill.R.id.delayIcon);
        delayHeader = root.findViewById(com.selvovo.rapid.drill.R.id.delayHeader);
        wifiInfoLayout = root.findViewById(com.selvovo.rapid.drill.R.id.wifiInfoLayout);
        wifiIcon = root.findViewById(com.selvovo.rapid.drill.R.id.wifiIcon);
        wifiHeader = root.findViewById(com.selvovo.rapid.drill.R.id.wifiHeader);
        scrollView = root.findViewById(com.selvovo.rapid.drill.R.id.scrollView);
    }
}
