// Stands in for MagicIndicator's IPagerIndicator (renamed u8.c in the code): an indicator that
// follows the pager over the titles' positions.
package u8;

import android.graphics.Rect;

import java.util.List;

public interface c {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds in the navigator, one per index. */
    void onPositionDataProvide(List<Rect> positions);
}
