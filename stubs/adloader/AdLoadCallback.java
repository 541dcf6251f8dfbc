// Stands in for the ads SDK's load callback (adloader.AdLoadCallback; the code also names it
// adsdk.AdLoadCallback and x4.AdLoadCallback). The stand-in only ever calls onLoadFailure.
package adloader;

import com.lbe.uniads.a;

public interface AdLoadCallback<T> {
    void onLoadSuccess(a<T> result);

    void onLoadFailure();
}
