/*
 * Handles drag events for launchpad tiles and for the recycler views that hold them. Entering a
 * target vibrates and logs. A drop moves the dragged `LaunchPadType` from the origin adapter's
 * `dataList` to the target's at the landing index, unless a move between lists would break the
 * origin's minimum or the target's maximum. Positions are read from view tags, which a shared
 * layout-change listener resets after each move. Results reach the caller through `onDragged`.
 */
package au.com.velnelor.express.moa.launchpad

import android.view.DragEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.launchpad.EditLaunchPadAdapter.ContainerType
import au.com.velnelor.express.moa.util.AppHelper
import app.databinding.LaunchPadItemBinding

/**
 * A listener responsible for monitoring drag and drop interactions both within and between the launchpad tile and bank tile
 * recycler views and the tiles within them.
 */
class TileDragListener(private val onDragged:  (DraggedItemInfo) -> Unit): View.OnDragListener {

    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED -> {
                // Uses the entered view's tag, or for an untagged recycler its last child index.
                // An empty recycler gives -1, so no vibration.
                if ((v.tag as Int? ?: ((v as? RecyclerView)?.let { it.childCount - 1 } ?: -1)) >= 0) AppHelper.vibrateDevice()
                // `localState` is the tile view being dragged.
                val view = event.localState as View
                if (v.parent is RecyclerView) {
                    val recyclerView = view.parent as RecyclerView
                    val adapter = recyclerView.adapter as EditLaunchPadAdapter
                    val item = DataBindingUtil.getBinding<LaunchPadItemBinding>(view)
                    val type = AppUtils.getStringRes(item?.type?.title ?: 2131953027)
                    // The label prefix depends on whether the adapter has a nonzero minimum item
                    // count.
                    val position = (if (adapter.minItemsAllowed != 0) "V" else "A") + view.tag
                    BaseAnalytics.logEventWithLabel(2131953393, 2131953207, "$type|$position")
                }
            }
            DragEvent.ACTION_DROP -> {
                // Swap positions in the drag target
                val draggedView = event.localState as View
                if (v.parent is RecyclerView || v is RecyclerView) {
                    val originRecycler = draggedView.parent as RecyclerView
                    val originAdapter = originRecycler.adapter as EditLaunchPadAdapter
                    // The tag is kept equal to the adapter index by `retagListener`.
                    val originItemPosition = draggedView.tag as Int
                    val allOrigins = originAdapter.dataList
                    val originItem = originAdapter.dataList[originItemPosition]

                    val targetRecycler = if (v is RecyclerView) v else (v.parent as RecyclerView)
                    val targetAdapter = targetRecycler.adapter as EditLaunchPadAdapter

                    // A drop on the recycler view itself lands after its last child
                    val landingIndex = (v.tag as Int?) ?: (if (v is RecyclerView) v.childCount else -1)

                    val item = DataBindingUtil.getBinding<LaunchPadItemBinding>(v)
                    val type = AppUtils.getStringRes(item?.type?.title ?: 2131953027)
                    val position = (if (originAdapter.minItemsAllowed != 0) "V" else "A") + landingIndex
                    BaseAnalytics.logEventWithLabel(2131953393, 2131953208, "$type|$position")

                    // At launchpad, impose max tiles on landing, return to origin if exceeds
                    val updateDraggedPosition =
                        !(targetRecycler != originRecycler && (originAdapter.itemCount <= originAdapter.minItemsAllowed || targetAdapter.itemCount >= targetAdapter.maxItemsAllowed))

                    // Blocked only for a move between lists when the origin is at or below its
                    // minimum or the target is at or above its maximum. A drop on a tile's own
                    // slot does nothing.
                    if (updateDraggedPosition && (targetRecycler != originRecycler || originItemPosition != landingIndex)) {

                        val allTargets = targetAdapter.dataList

                        // Removal happens before insertion. Example: [A, B, C, D, E] with B
                        // dropped on E (tag 4) becomes [A, C, D, E] and then [A, C, D, E, B].
                        allOrigins.removeAt(originItemPosition)
                        originAdapter.dataList = allOrigins
                        if (allOrigins.isNullOrEmpty()){
                            // An emptied list gets a `DUMMY` placeholder so it still has a child
                            // to drop onto. Since the count does not drop by one, a full refresh
                            // is used.
                            allOrigins.add(0, LaunchPadType.DUMMY)
                            originAdapter.notifyDataSetChanged()
                        } else {
                            originAdapter.notifyItemRemoved(originItemPosition)
                        }

                        // -1, or a recycler's `childCount` past the list end, appends instead.
                        if (landingIndex in 0 until allTargets.size) {
                            allTargets.add(landingIndex, originItem)
                        } else {
                            // No position? Add to end of the list then
                            allTargets.add(originItem)
                        }
                        // Handle tile changes if it's the dummy tile
                        if (allTargets.contains(LaunchPadType.DUMMY)) {
                            allTargets.remove(LaunchPadType.DUMMY)
                            targetAdapter.notifyDataSetChanged()
                        }
                        targetAdapter.dataList = allTargets
                        targetAdapter.notifyItemInserted(allTargets.indexOf(originItem))

                        // A target with minimum 0 is reported as the bank.
                        onDragged.invoke(DraggedItemInfo(originItem, if (targetAdapter.minItemsAllowed == 0) ContainerType.BANK else ContainerType.DASHBOARD))
                        // Removing before adding leaves the shared listener attached once per
                        // recycler.
                        arrayListOf(originRecycler, targetRecycler).forEach { recycler ->
                            recycler.removeOnLayoutChangeListener(retagListener)
                            recycler.addOnLayoutChangeListener(retagListener)
                        }
                    } else if (!updateDraggedPosition) {
                        // `isRemoving` is true when the origin was at its minimum, and false when
                        // the target was full.
                        onDragged.invoke(DraggedItemInfo(null, isRemoving = originAdapter.itemCount <= originAdapter.minItemsAllowed))
                    }
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of the drag.
        return true
    }

    companion object {
        // One listener for every instance (the adapter makes one per tile bind), so removing it
        // before adding keeps a single one on each recycler.
        private val retagListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            retagChildren(view as RecyclerView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        /**
         * Tags each laid-out child with its index among the layout manager's children. Indices
         * past the attached children give null and are skipped. The layout arguments are unused.
         */
        private fun retagChildren(recyclerView: RecyclerView, view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int){
            recyclerView.adapter?.let { repeat(it.itemCount){
                recyclerView.layoutManager?.getChildAt(it)?.tag = it
            } }
        }
    }

    /**
     * `isRemoving` stays null for completed moves, and `containerType` defaults to dashboard.
     */
    data class DraggedItemInfo(val launchPadType: LaunchPadType?, var containerType: ContainerType = ContainerType.DASHBOARD, val isRemoving: Boolean? = null)
}
