// Stands in for the install/usage tracking SDK (tracking.Tracker; the code also names it
// tracker.Tracker). It logs each step; there is no server.
package tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class Tracker {

    private static final String TAG = "Tracker";

    public static final Tracker instance = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        Log.d(TAG, "initialize " + context.getPackageName());
    }

    public static void attach(Activity activity) {
        Log.d(TAG, "attach " + activity.getClass().getSimpleName());
    }

    public void bind(Context context) {
        Log.d(TAG, "bind " + context.getPackageName());
    }

    public void track() {
        Log.d(TAG, "track");
    }
}
