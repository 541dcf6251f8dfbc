/*
 * Receives ad event notifications: load, user interaction, teardown, a separate load-success
 * result, and error text.
 */
package com.selvovo.rapid.alpha.drill.lite.ads;

import com.lbe.uniads.UniAds;

public interface AdCallback {
   void onAdLoaded(UniAds ads);

   void onDestroy();

   void onAdInteraction(UniAds ads);

   void onLoadSuccess(com.lbe.uniads.a<adloader.NativeAd> result);

   void onError(String message);
}
