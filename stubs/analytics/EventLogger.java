// Stands in for the analytics SDK's event logger entry (analytics.EventLogger.get(context)):
// the same recorder as Analytics.
package analytics;

import android.content.Context;

public final class EventLogger {

    private EventLogger() {
    }

    public static Analytics get(Context context) {
        return Analytics.get(context);
    }
}
