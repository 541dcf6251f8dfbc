// Stands in for the SDK core's privacy switches (com.lbe.matrix.MatrixHelper): the GDPR consent
// flag (logged) and the strict (review) mode, which is never on here.
package com.lbe.matrix;

import android.content.Context;
import android.util.Log;

public final class MatrixHelper {

    private MatrixHelper() {
    }

    public static void setGdpr(Context context, boolean agreed) {
        Log.d("MatrixHelper", "gdpr " + agreed);
    }

    public static boolean isStrict(Context context) {
        return false;
    }
}
