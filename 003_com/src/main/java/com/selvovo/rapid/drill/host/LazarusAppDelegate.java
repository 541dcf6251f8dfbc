package com.selvovo.rapid.drill.host;

import android.content.Context;

import java.util.Map;

import delegate.DelegateArgs;

/**
 * The host's side of an app delegate: the host builds it with its DelegateArgs and calls these
 * entry points (application lifecycle, push callbacks, the test-network shortcut, the splash entry).
 */
public abstract class LazarusAppDelegate {
    public LazarusAppDelegate(DelegateArgs args) {
    }

    public abstract void goTestNetwork();

    public abstract void onAttachBaseContext(Context context, String processName);

    public abstract void onCreateApplication(String processName);

    public abstract void onEventOccurred(int eventType, Map<String, String> params, long time);

    public abstract void onJActivityLaunched(boolean fromPush, String activityName, int value, long time);

    public abstract void onJPushProcessStarted(boolean started, int value, long time);

    public abstract void onJPushRegistered(String registrationId, long time);

    /**
     * Class name of the activity (or alias) that starts the app.
     */
    public abstract String splashAct();
}
