// Stands in for the ads SDK's ad object (com.lbe.uniads.UniAds). With the no-fill stand-in no ad
// is ever delivered, so nothing implements this outside the SDK.
package com.lbe.uniads;

import adloader.AdEventListener;

public interface UniAds {

    /** Releases the ad. */
    void recycle();

    /** Registers the listener for show, interaction and dismiss events. */
    void s(AdEventListener listener);
}
