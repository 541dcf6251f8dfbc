package com.meet.module_base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.App;

/**
 * The base module's view of the running application.
 */
public final class BaseApp {
    private BaseApp() {
    }

    public static Context getContext() {
        return App.getApp();
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isDebug() {
        return (App.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
