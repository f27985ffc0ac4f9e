/*
 * Draws separator drawables between RecyclerView items, vertically or horizontally. showSeparator
 * decides whether the first item gets a leading separator and whether the last gets a trailing
 * one. getItemOffsets reserves a gap beside each item equal to the divider's intrinsic height
 * (vertical) or width (horizontal), and onDraw paints the divider into that gap, so both methods
 * apply the same position rules to stay in step.
 */
package app.ui

import core.DividerResources

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import au.com.velnelor.express.views.util.ShowSeparator

/**
 * Item decorator to draw separator lines within recycler view item
 */
class SeparatorItemDecoration(
    private val context: Context,
    separatorDrawable: Drawable?,
    private val showSeparator: ShowSeparator,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Without a given drawable, a built-in separator resource is chosen by orientation; the !!
     * makes a missing resource fail at construction.
     */
    private val divider =
        separatorDrawable ?: ContextCompat.getDrawable(
            context, when (orientation) {
                RecyclerView.VERTICAL -> DividerResources.separatorVertical
                else -> DividerResources.separatorHorizontal
            }
        )!!

    override fun getItemOffsets(
        outRect: Rect,
        child: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, child, parent, state)

        var top = 0
        var bottom = 0
        // Views without a current adapter position get no offsets.
        if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) {
            return
        }

        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1

        if (lastIndex < -1) {
            return
        }

        // Only EVERYWHERE adds a leading gap before item 0.
        if (parent.getChildAdapterPosition(child) == 0 && showSeparator == ShowSeparator.EVERYWHERE) {
            top = when(orientation) {
                RecyclerView.VERTICAL -> divider.intrinsicHeight
                else -> divider.intrinsicWidth
            }
        }

        // Every item but the last gets a trailing gap, and the last gets one unless ONLY_MIDDLE.
        // With 3 items, lastIndex is 2: positions 0 and 1 always qualify, and position 2 only when
        // not ONLY_MIDDLE.
        if ((parent.getChildAdapterPosition(child) in 0..<lastIndex
            || (parent.getChildAdapterPosition(child) == lastIndex &&
                    showSeparator != ShowSeparator.ONLY_MIDDLE))) {
            bottom = when(orientation) {
                RecyclerView.VERTICAL -> divider.intrinsicHeight
                else -> divider.intrinsicWidth
            }
        }

        // In horizontal lists the leading and trailing gaps go to left and right instead of top
        // and bottom.
        when(orientation) {
            RecyclerView.VERTICAL -> {
                outRect.top = top
                outRect.bottom = bottom
            }
            else -> {
                outRect.left = top
                outRect.right = bottom
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1

        if (lastIndex < -1) {
            return
        }

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            if (index == RecyclerView.NO_POSITION) {
                continue
            }
            // The leading divider fills the gap above or left of the child, matching the top
            // offset from getItemOffsets.
            if (index == 0 && showSeparator == ShowSeparator.EVERYWHERE) {
                val r = when(orientation) {
                    RecyclerView.VERTICAL -> Rect(
                        child.left,
                        child.top - divider.intrinsicHeight,
                        child.right,
                        child.top
                    )
                    else -> Rect(
                        child.left - divider.intrinsicWidth,
                        child.top,
                        child.left,
                        child.bottom
                    )
                }
                divider.bounds = r
                divider.draw(canvas)
            }
            // The trailing divider sits just past the child's bottom or right edge, under the same
            // rule as the bottom offset.
            if ((index in 0 ..<lastIndex ||
                        (index == lastIndex && showSeparator != ShowSeparator.ONLY_MIDDLE))) {
                val r = when(orientation) {
                    RecyclerView.VERTICAL -> Rect(
                        child.left,
                        child.bottom,
                        child.right,
                        child.bottom + divider.intrinsicHeight
                    )
                    else -> Rect(
                        child.right,
                        child.top,
                        child.right + divider.intrinsicWidth,
                        child.bottom
                    )
                }
                // One drawable is reused for every separator, so its bounds are reset before each
                // draw.
                divider.bounds = r
                divider.draw(canvas)
            }
        }
    }
}
