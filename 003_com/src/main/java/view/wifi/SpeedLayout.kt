package view.wifi

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The home page's speed card. Without auto max scroll it reports the page scroll container's
 * vertical scroll ability (through the delegate) as its own, so drags on the card scroll the page.
 */
class SpeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var canScrollVerticallyDelegate: ((Int) -> Boolean)? = null
    private var autoMaxScroll = true

    fun setCanScrollVerticallyDelegate(delegate: (Int) -> Boolean) {
        canScrollVerticallyDelegate = delegate
    }

    fun setAutoMaxScroll(autoMaxScroll: Boolean) {
        this.autoMaxScroll = autoMaxScroll
    }

    override fun canScrollVertically(direction: Int): Boolean {
        val delegate = canScrollVerticallyDelegate
        return if (!autoMaxScroll && delegate != null) delegate(direction) else super.canScrollVertically(direction)
    }
}
