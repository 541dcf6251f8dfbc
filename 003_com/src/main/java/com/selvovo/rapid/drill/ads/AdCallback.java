/*
 * Callback contract for ad events: load success, load failure with an error message, show,
 * interaction and destroy.
 */
package com.selvovo.rapid.drill.ads;

import com.lbe.uniads.UniAds;

import adloader.NativeAd;

public interface AdCallback {
    public void onAdInteraction(UniAds adData);
    public void onAdShow(UniAds adData);
    public void onLoadFailed(String error);
    public void onLoadSuccess(com.lbe.uniads.a<NativeAd> addata);
    public void onDestroy();
}
