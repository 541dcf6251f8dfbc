// Stands in for MagicIndicator's IPagerTitleView: a title told when its
// page is selected, deselected, entered and left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    /** The page comes in, enterPercent 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onDeselected(int index, int totalCount);

    /** The page goes out, leavePercent 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
