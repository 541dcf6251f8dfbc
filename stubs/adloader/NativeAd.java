// Stands in for the ads SDK's native/express ad (adloader.NativeAd; the code also names it
// adsdk.NativeAd, x4.NativeAd, x4.b and adtype.NativeAd): an ad with a view to put on the page.
package adloader;

import android.view.View;

import com.lbe.uniads.UniAds;

public interface NativeAd extends UniAds {

    View getAdView();

    View adView();

    View getAdsView();

    View getView();

    void registerCallback(AdEventListener listener);
}
