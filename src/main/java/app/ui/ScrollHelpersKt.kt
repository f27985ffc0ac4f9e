/*
 * Scrolls a RecyclerView to an adapter position, then nudges it so the SnapHelper's snap point
 * lines up with that item.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.scrollAndSnapToPosition(pos: Int, snapHelper: SnapHelper) {
    if (pos >= 0) {
        scrollToPosition(pos)
        // Posting defers the snap until the view laid out by scrollToPosition can be found;
        // negative positions do nothing.
        post { snapAfterLayout(pos, snapHelper) }
    }
}

private fun RecyclerView.snapAfterLayout(pos: Int, snapHelper: SnapHelper) {
    val viewAtPosition = layoutManager?.findViewByPosition(pos)
    if (viewAtPosition != null) {
        val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager!!, viewAtPosition)
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1])
        }
    }
}
