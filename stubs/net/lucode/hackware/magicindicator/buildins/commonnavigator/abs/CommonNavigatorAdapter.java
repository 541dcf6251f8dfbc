// Stands in for MagicIndicator's CommonNavigatorAdapter: says how many
// titles there are and builds the indicator and each title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The indicator drawn under the titles (a View implementing {@link IPagerIndicator}), or null. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** The title view for one index (a View implementing {@link IPagerTitleView}). */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
