// Stands in for the attribution SDK (com.lbe.attribute.AttributionHelper): n() reports the install
// attribution once; there is no server, so it logs it, once.
package com.lbe.attribute;

import android.util.Log;

public final class AttributionHelper {

    private static boolean reported;

    private AttributionHelper() {
    }

    public static void n() {
        if (!reported) {
            reported = true;
            Log.d("AttributionHelper", "attribution reported");
        }
    }
}
