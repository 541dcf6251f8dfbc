// Stands in for the base module's key-event report (com.meet.module_base.utils.ReportKeyEventUtils):
// h(key, activity) records the key event through the analytics recorder.
package com.meet.module_base.utils;

import android.app.Activity;

import analytics.EventTracker;

public final class ReportKeyEventUtils {

    private ReportKeyEventUtils() {
    }

    public static void h(String key, Activity activity) {
        EventTracker.trackWithParam("key_event", "key", key);
    }
}
