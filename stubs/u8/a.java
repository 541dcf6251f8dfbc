// Stands in for MagicIndicator's CommonNavigatorAdapter (renamed u8.a in the code): says how many
// titles there are and builds the indicator and each title view.
package u8;

import android.content.Context;

public abstract class a {

    /** Number of titles. */
    public abstract int a();

    /** The indicator drawn under the titles (a View implementing {@link c}), or null. */
    public abstract c b(Context context);

    /** The title view for one index (a View implementing {@link d}). */
    public abstract d c(Context context, int index);
}
