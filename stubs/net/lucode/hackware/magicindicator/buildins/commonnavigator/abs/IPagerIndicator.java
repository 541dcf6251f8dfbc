// Stands in for MagicIndicator's IPagerIndicator: an indicator that
// follows the pager over the titles' positions.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds in the navigator, one per index. */
    void onPositionDataProvide(List<Rect> positions);
}
