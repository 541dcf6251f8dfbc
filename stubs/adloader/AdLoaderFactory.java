// Stands in for the ads SDK's loader factory (adloader.AdLoaderFactory; the code also names it
// adsdk.AdLoaderFactory, x4.AdLoaderFactory and ads.AdLoaderFactory). Every loader it makes ends in
// "no fill".
package adloader;

import android.util.Log;

public final class AdLoaderFactory {

    private static final AdLoaderFactory INSTANCE = new AdLoaderFactory();

    private AdLoaderFactory() {
    }

    public static AdLoaderFactory getInstance() {
        return INSTANCE;
    }

    public static AdLoaderFactory get() {
        return INSTANCE;
    }

    public static AdLoaderFactory instance() {
        return INSTANCE;
    }

    public AdLoader createLoader(String page) {
        return new AdLoader(page);
    }

    public AdLoader load(String page) {
        return new AdLoader(page);
    }

    public AdLoader create(String page) {
        return new AdLoader(page);
    }

    /** Takes the ads configuration the app stored; the stand-in has no ads to configure. */
    public void loadConfig(byte[] config) {
        Log.d("AdLoaderFactory", "ads config: " + (config == null ? 0 : config.length) + " bytes");
    }
}
