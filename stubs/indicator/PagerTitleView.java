// Stands in for MagicIndicator's ColorTransitionPagerTitleView under its readable names
// (indicator.PagerTitleView): the same title as x8.a, with onEnter/onLeave.
package indicator;

import android.content.Context;

public class PagerTitleView extends x8.a {

    public PagerTitleView(Context context) {
        super(context);
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.b(index, totalCount, enterPercent, leftToRight);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.d(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public final void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public final void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        onLeave(index, totalCount, leavePercent, leftToRight);
    }
}
