// Stands in for the ads SDK's ad event listener (adloader.AdEventListener; the code also names it
// adsdk.AdEventListener and x4.AdEventListener).
package adloader;

import com.lbe.uniads.UniAds;

public interface AdEventListener {
    void onAdShow(UniAds ads);

    void onAdInteraction(UniAds ads);

    void onAdDismiss(UniAds ads);
}
