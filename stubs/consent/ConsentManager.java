// Stands in for the consent SDK (consent.ConsentManager): update() logs that the user agreed and tells the caller it is done.
package consent;

import android.util.Log;

public final class ConsentManager {

    private static final ConsentManager INSTANCE = new ConsentManager();

    private ConsentManager() {
    }

    public static ConsentManager instance() {
        return INSTANCE;
    }

    public void update(Runnable onDone) {
        Log.d("ConsentManager", "consent updated");
        if (onDone != null) {
            onDone.run();
        }
    }
}
