package au.com.velnelor.express.moa.onboarding.esim.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager whose items take a fixed share (ratio) of the list's width, or height
 * when vertical, so the next card peeks in beside the current one.
 */
class RatioLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int,
    private val ratio: Float = 0.85f
) : LinearLayoutManager(context, orientation, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Sizes each child before it is measured; a list not yet laid out (size 0) keeps the
        // item's own size.
        if (orientation == HORIZONTAL && width > 0) {
            lp.width = ((width - paddingStart - paddingEnd) * ratio).toInt()
        } else if (orientation == VERTICAL && height > 0) {
            lp.height = ((height - paddingTop - paddingBottom) * ratio).toInt()
        }
        return super.checkLayoutParams(lp)
    }
}
