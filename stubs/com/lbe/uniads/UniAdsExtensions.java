// Stands in for the ads SDK's load extensions (com.lbe.uniads.UniAdsExtensions): the extension
// keys a loader takes, the dismiss callback interface and the config object.
package com.lbe.uniads;

import android.app.Activity;

public final class UniAdsExtensions {

    /** Key of the dismiss callback ({@link b}). */
    public static final String d = "uniads_dismiss_callback";

    /** Key of the load config ({@link e}). */
    public static final String h = "uniads_load_config";

    private UniAdsExtensions() {
    }

    /** Told when the user closes the ad; gives the activity the ad runs in. */
    public interface b {
        void a(String reason);

        Activity getActivity();
    }

    /** Load config handed to a loader under key {@link #h}. */
    public static class e {
    }
}
