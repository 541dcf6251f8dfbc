// Stands in for the SDK core's system-info helpers (com.lbe.matrix.SystemInfo): activity state,
// status bar, screen size, dp to px and an interface's IPv4 address, all done for real.
package com.lbe.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class SystemInfo {

    private SystemInfo() {
    }

    /** True while the activity is usable: not null, not finishing, not destroyed. */
    public static boolean w(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        return w(activity);
    }

    /** Status bar height in px. */
    public static int r(Activity activity) {
        return statusBarHeight(activity.getResources());
    }

    /** Screen width in px. */
    public static int q(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return a(context, dp);
    }

    /**
     * Lets a view sit under a transparent status bar: its top padding grows by the status bar
     * height, and so does a fixed height.
     */
    public static void b(View view) {
        int inset = statusBarHeight(view.getResources());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += inset;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + inset,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitStatusBar(View view) {
        b(view);
    }

    /** Draws the page under a transparent status bar; dark status-bar icons when lightBar. */
    @SuppressWarnings("deprecation")
    public static void x(Activity activity, boolean lightBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The IPv4 address of the named network interface (e.g. "wlan0"), or null when it has none. */
    public static String k(Context context, String interfaceName) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(interfaceName);
            if (nif == null) {
                return null;
            }
            Enumeration<InetAddress> addresses = nif.getInetAddresses();
            while (addresses.hasMoreElements()) {
                InetAddress address = addresses.nextElement();
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }

    private static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
