/*
 * Connects ItemTouchHelper gestures on a RecyclerView to a SwipeActions implementation. A finished
 * swipe reports the row's adapter position to onItemRemoved, and a drag over another row asks
 * onItemMoved whether to accept the move. The end of any interaction calls onItemClear after the
 * default view reset.
 */
package swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.session.Common

class SwipeToDeleteCallback(private val adapter: SwipeActions) :
        ItemTouchHelper.Callback() {

    interface SwipeActions {
        fun onItemRemoved(position: Int)
        fun onItemClear(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
        fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
    }

    /**
     * A long press never starts a drag, so dragging has to be started elsewhere, for example with
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemRemoved(viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onItemClear(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The adapter's Boolean tells ItemTouchHelper whether the move was accepted.
        return adapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
    }

    // Controlled by the app configuration
    override fun isItemViewSwipeEnabled(): Boolean {
        // Read from the configuration on each query, so swiping can be switched without rebuilding
        // the callback.
        return Common.configProvider().isItemGestureEnabled()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.DOWN or ItemTouchHelper.UP
        // START and END follow layout direction, and a swipe either way counts as a removal.
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }
}
