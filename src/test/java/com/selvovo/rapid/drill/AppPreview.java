/*
 * Launches the app inside Robolectric and walks its first screens. Both servers start on free
 * ports, and their urls go into the velocity.url and virus.check.url properties before any
 * activity runs. The loop follows at most five started activities. Each intent is resolved to its
 * class, built, set up, dumped and saved as target/screen-n.png; any dialog still showing is
 * dumped and accepted. The main looper is then idled for the chosen seconds, and the next started
 * intent becomes the following screen.
 */
package com.selvovo.rapid.drill;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import speedtest.SpeedTestServer;
import viruscheck.VirusCheckServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app with Robolectric as its host. Opens .MainEntry (or the activity named by
 * -Dscreen=<class>, or fires AppDelegate.goTestNetwork() with -Dscreen=goTestNetwork), lets the
 * app run for -Dseconds (default 10), follows each activity it starts, and prints every screen
 * and dialog shown (views, ids, texts), saving a PNG of each screen under target/. Where the
 * consent dialog asks, the user's answer is "accept" (-Daccept=false leaves it open). Starts the stand-in servers of
 * stubs/ on loopback and points the app's settings at them (-Dflagged=<file> lists the packages the
 * virus check flags).
 *   mvn -q test -Dtest=AppPreview [-Dscreen=...] [-Dseconds=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppPreview {
    @Test
    public void start() throws Exception {
        SpeedTestServer speed = SpeedTestServer.start(0);
        System.setProperty("velocity.url", speed.url());
        String flagged = System.getProperty("flagged");
        VirusCheckServer virus = flagged != null ? VirusCheckServer.fromFile(Paths.get(flagged))
                : new VirusCheckServer(Collections.emptyList());
        virus.start(0);
        System.setProperty("virus.check.url", virus.url());
        Application application = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        Intent intent;
        // The delegate's goTestNetwork() is fired directly; if it starts no activity, intent is
        // null and the loop never runs.
        if (screen.equals("goTestNetwork")) {
            ((app.App) application).getDelegate().goTestNetwork();
            intent = shadowOf(application).getNextStartedActivity();
        } else if (!screen.isEmpty()) {
            intent = new Intent().setClassName(application, screen);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        }
        long seconds = Long.getLong("seconds", 10);
        // Stops after five screens, or as soon as a screen starts nothing.
        for (int n = 1; intent != null && n <= 5; n++) {
            ActivityInfo info = application.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // For an activity-alias, targetActivity names the class to build, since Class.forName
            // needs the real class.
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            show(activity, n);
            // The latest dialog may belong to an earlier screen, so only one that is still showing
            // is dumped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog over screen " + n);
                View content = dialog.getWindow().getDecorView();
                dump(content, "");
                // getIdentifier returns 0 when the lite package has no acceptButton id. The click
                // also needs that button inside this dialog and -Daccept not set to false.
                int accept = activity.getResources().getIdentifier("acceptButton", "id", "com.selvovo.rapid.alpha.drill.lite");
                if (accept != 0 && content.findViewById(accept) != null && !"false".equals(System.getProperty("accept"))) {
                    System.out.println("-> accept");
                    content.findViewById(accept).performClick();
                }
            }
            // Advances the main looper's clock by the chosen seconds before asking which activity
            // was started.
            ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(application).getNextStartedActivity();
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        dump(root, "");
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured root still gets a 1 by 1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Files are named by screen number, so each run overwrites the screens of the run before.
        File out = new File("target/screen-" + n + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot -> " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are skipped together with their whole subtree; each level
        // indents two spaces.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // Ids with no resource entry make getResourceEntryName throw, and the id is then
            // printed in hex.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
