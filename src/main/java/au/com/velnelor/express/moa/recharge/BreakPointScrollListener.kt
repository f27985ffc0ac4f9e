/*
 * Turns scroll changes into callbacks each time the scrolled percentage crosses a new multiple of
 * breakPointInterval above the highest percentage already reported.
 */
package au.com.velnelor.express.moa.recharge

import androidx.core.widget.NestedScrollView

import kotlin.math.floor

class BreakPointScrollListener(private val breakPointInterval: Int, private val onBreakPointReached: (breakPoint: Int) -> Unit) : NestedScrollView.OnScrollChangeListener {

    private var lastBreakPoint = 0

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // The percentage measures the viewport's bottom edge against the child's height, so it
        // reaches 100 at the end and is capped there.
        val currentTotalScrolled = floor(100f * (scrollY + v.height).toFloat() / v.getChildAt(0).height.toFloat()).toInt().coerceAtMost(100)
        val previousTotalScrolled = floor(100f * (oldY + v.height).toFloat() / v.getChildAt(0).height.toFloat()).toInt().coerceAtMost(100)
        // With interval 25, child 2000 and viewport 500, oldY 450 gives 47 and scrollY 550 gives
        // 52; 47/25=1 is below 52/25=2, so 52 is reported, and scrolling back up never re-fires
        // below 52.
        if (currentTotalScrolled > lastBreakPoint && previousTotalScrolled / breakPointInterval < currentTotalScrolled / breakPointInterval) {
            onBreakPointReached(currentTotalScrolled)
            lastBreakPoint = currentTotalScrolled
        }
    }
}
