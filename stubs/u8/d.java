// Stands in for MagicIndicator's IPagerTitleView (renamed u8.d in the code): a title told when its
// page is selected, deselected, entered and left.
package u8;

public interface d {

    /** onSelected */
    void a(int index, int totalCount);

    /** onEnter: the page comes in, enterPercent 0 to 1. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** onDeselected */
    void c(int index, int totalCount);

    /** onLeave: the page goes out, leavePercent 0 to 1. */
    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
