/*
 * Binds each launch-pad tile as a square card of side padSize. A long press on a real tile starts
 * a system drag, and the tile gets a spoken description naming its grid. DUMMY placeholder tiles
 * are skipped by accessibility, cannot take focus and ignore long presses, but they still listen
 * for drops. Every card, placeholder or not, gets a TileDragListener that forwards results to
 * onDragged, and its position is stored in its tag.
 */
package au.com.velnelor.express.moa.launchpad

import android.content.ClipData
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.getStringRes
import app.databinding.LaunchPadItemBinding
import swipe.BaseRecyclerAdapter

/**
 * With the default limits of 0 and Int.MAX_VALUE, a grid has no practical bound on its tile count.
 */
class EditLaunchPadAdapter(
    private var context: Context?,
    var padSize: Int,
    var dataList: MutableList<LaunchPadType>,
    val containerType: ContainerType = ContainerType.DASHBOARD,
    val minItemsAllowed: Int = 0,
    val maxItemsAllowed: Int = Int.MAX_VALUE,
    val onDragged: (item: TileDragListener.DraggedItemInfo) -> Unit = {},
    var tintColor: Int = 0
) : BaseRecyclerAdapter<LaunchPadType, LaunchPadItemBinding, RecyclerView.ViewHolder>(context, dataList) {

    enum class ContainerType { DASHBOARD, BANK }

    override fun getLayoutId(): Int = R.layout.launch_pad_item

    // Only swaps the list reference and does not notify the view here.
    override fun updateList(customList: MutableList<LaunchPadType>) {
        dataList = customList
    }

    override fun bindItem(binding: LaunchPadItemBinding?, data: LaunchPadType?, position: Int) {
        binding?.let { b ->
            b.type = data //for databinding

            tintColor = tintColor

            // The title view shows only when showNewBadge is true; a null item hides it.
            b.title.visibility = if (data?.showNewBadge == true) View.VISIBLE else View.GONE

            val container: FrameLayout = b.card
            container.isClickable = false

            // The size is set again on each bind, so recycled cards stay square at padSize.
            container.layoutParams.let { params ->
                params.height = padSize
                params.width = padSize
            }
            // Real tiles become draggable and focusable and get a description that depends on
            // which grid they are in.
            if (data != LaunchPadType.DUMMY) {
                container.setOnLongClickListener { v: View -> startDrag(v) }
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                container.isFocusable = true
                data?.let { lpData ->
                    container.contentDescription =
                        if (containerType == ContainerType.DASHBOARD) getStringRes(
                            R.string.rearrange_dashboard_label,
                            AppUtils.getCleanText(lpData.title)
                        ) else getStringRes(
                            R.string.rearrange_tile_bank_label,
                            AppUtils.getCleanText(lpData.title)
                        )
                }
                // Gives the long-press action a rearrange label for screen readers.
                ViewCompat.setAccessibilityDelegate(container, TileAccessibilityDelegate())
            } else {
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                container.isFocusable = false
                // Returning false leaves the long press unconsumed, so a placeholder never starts
                // a drag.
                container.setOnLongClickListener { v: View -> ignoreLongClick(v) }
            }
            // Placeholders get a drop listener too, so an otherwise empty grid can still receive a
            // tile.
            container.setOnDragListener(TileDragListener(onDragged))
            // The tag is rewritten on each bind, so it follows the item's current position.
            container.tag = position
        }
    }

    // Hides the plain click and long-click flags, then adds the long-click action back with a
    // custom label, so it is announced as rearranging.
    class TileAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isClickable = false
            info.isLongClickable = false
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_LONG_CLICK,
                    AppUtils.getCleanText(R.string.rearrange_tile_long_press_label)
                )
            )
        }
    }

    companion object {

        /**
         * Drags carry an empty ClipData, pass the view itself as local state, and use flags 0, so
         * other apps cannot receive the drop. Returns true to consume the long press.
         */
        private fun startDrag(view: View): Boolean {
            val shadow = View.DragShadowBuilder(view)
            val dragData = ClipData.newPlainText("", "")
            ViewCompat.startDragAndDrop(
                view,
                dragData,
                shadow,
                view,
                0
            )
            return true
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ignoreLongClick(view: View): Boolean = false
    }


}
