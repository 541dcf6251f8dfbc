// Stands in for the analytics SDK (analytics.Analytics; the code also names it v4.Analytics). Each
// event is written to the log with its parameters.
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance(Context context) {
        return INSTANCE;
    }

    public static Analytics get(Context context) {
        return INSTANCE;
    }

    public static Analytics of(Context context) {
        return INSTANCE;
    }

    static void record(String name, Map<String, ?> params) {
        Map<String, String> copy = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                copy.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Log.d(TAG, copy.isEmpty() ? name : name + " " + copy);
    }

    static void record(String name, String key, Object value) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(key, value);
        record(name, params);
    }

    public void trackEvent(String name) {
        record(name, null);
    }

    public void trackProperty(String name, String property, Object value) {
        record(name, property, value);
    }

    public void trackProperties(String name, Map<String, ?> properties) {
        record(name, properties);
    }

    public void logEvent(String name) {
        record(name, null);
    }

    public void logEvent(String name, Map<String, ?> params) {
        record(name, params);
    }

    public void log(String name) {
        record(name, null);
    }

    public void log(String name, String key, String value) {
        record(name, key, value);
    }

    public void logWithParam(String name, String key, String value) {
        record(name, key, value);
    }

    public void logWithParams(String name, Map<String, ?> params) {
        record(name, params);
    }

    public void onEvent(String name) {
        record(name, null);
    }

    public void onEventWithParam(String name, String key, String value) {
        record(name, key, value);
    }
}
