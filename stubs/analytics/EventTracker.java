// Stands in for the analytics SDK's static event tracker (analytics.EventTracker; the code also
// names it stats.EventTracker and track.EventTracker): the same recorder as Analytics.
package analytics;

import android.content.Context;

import java.util.Map;

public final class EventTracker {

    private EventTracker() {
    }

    public static void track(String name) {
        Analytics.record(name, null);
    }

    public static void trackWithParam(String name, String key, String value) {
        Analytics.record(name, key, value);
    }

    public static void report(String name, Map<String, ?> params) {
        Analytics.record(name, params);
    }

    public static Analytics with(Context context) {
        return Analytics.get(context);
    }
}
