// Stands in for the ads SDK's ad loader (what adloader/adsdk/x4 AdLoaderFactory hand out). No ad
// is ever filled: the first load of a loader reports onLoadFailure ("no fill") on the main thread.
package adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lbe.uniads.UniAdsExtensions;

public final class AdLoader {

    private static final String TAG = "AdLoader";

    private final String page;
    private Activity activity;
    private AdLoadCallback<?> callback;
    private boolean started;

    AdLoader(String page) {
        this.page = page;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean hasActivityContext() {
        return activity != null;
    }

    public void setActivityContext(Activity activity) {
        this.activity = activity;
    }

    public void setSize(int width, int height) {
    }

    public void setConfig(String key, UniAdsExtensions.e config) {
    }

    public void setExtension(String key, UniAdsExtensions.b callback) {
    }

    public void setExtensionsCallback(String key, UniAdsExtensions.b callback) {
    }

    public void setListener(String key, UniAdsExtensions.b callback) {
    }

    public <T> void setCallback(AdLoadCallback<T> callback) {
        this.callback = callback;
    }

    public void load() {
        start();
    }

    public void load(long timeoutMillis) {
        start();
    }

    public <T> void load(AdLoadCallback<T> callback) {
        this.callback = callback;
        start();
    }

    public void request() {
        start();
    }

    public void show() {
        start();
    }

    private void start() {
        if (started) {
            return;
        }
        started = true;
        final AdLoadCallback<?> target = callback;
        Log.d(TAG, "no fill: " + page);
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(target::onLoadFailure);
        }
    }
}
