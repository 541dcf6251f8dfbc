/*
 * Passes the host's application callbacks to a BaseAppHolder built from the same DelegateArgs.
 * Lifecycle, event and push callbacks are forwarded unchanged, while goTestNetwork and splashAct
 * are answered here.
 */
package com.selvovo.rapid.drill;

import android.content.Context;

import com.meet.module_base.BaseApp;
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity;
import com.selvovo.rapid.drill.host.LazarusAppDelegate;

import java.util.Map;

import core.BaseAppHolder;
import delegate.DelegateArgs;

public class AppDelegate extends LazarusAppDelegate {
    private final BaseAppHolder baseApp;

    public AppDelegate(DelegateArgs args) {
        super(args);
        // The holder is built from the same args given to the superclass, and every forwarding
        // method below depends on it being set here.
        this.baseApp = new BaseAppHolder(args);
    }

    @Override
    public void goTestNetwork() {
        // Starts VelocityActivity as a new task from the application-wide context, passing the
        // label "shortcuts" and false.
        VelocityActivity.Companion.startNewTask(BaseApp.getContext(), "shortcuts", false);
    }

    @Override
    public void onAttachBaseContext(Context context, String str) {
        this.baseApp.onAttachBaseContext(context, str);
    }

    @Override
    public void onCreateApplication(String str) {
        this.baseApp.onCreateApplication(str);
    }

    @Override
    public void onEventOccurred(int eventType, Map<String, String> map, long time) {
        this.baseApp.onEventOccurred(eventType, map, time);
    }

    @Override
    public void onJActivityLaunched(boolean flag, String str, int value, long time) {
        this.baseApp.onJActivityLaunched(flag, str, value, time);
    }

    @Override
    public void onJPushProcessStarted(boolean flag, int value, long time) {
        this.baseApp.onJPushProcessStarted(flag, value, time);
    }

    @Override
    public void onJPushRegistered(String str, long time) {
        this.baseApp.onJPushRegistered(str, time);
    }

    @Override
    public String splashAct() {
        // The entry class name is the holder's package name plus ".MainEntry", so package a.b
        // gives "a.b.MainEntry".
        return this.baseApp.getPackageName() + ".MainEntry";
    }
}
