/*
 * Shows launch pad tiles as square cards, each padSize pixels wide and high, with debounced taps
 * and long presses. Both pass the tile's LaunchPadType to the caller. The title view is shown only
 * for tiles flagged with a new badge, and updateBadge clears that flag and redraws the list.
 */
package au.com.velnelor.express.moa.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.LaunchPadItemBinding
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import swipe.BaseRecyclerAdapter

class LaunchPadAdapter(
        context: Context?,
        val dataList: List<LaunchPadType>,
        private val onClickListener: (LaunchPadType?) -> Unit,
        private val padSize : Int,
        private val onLongClickListener: (LaunchPadType?) -> Unit
) : BaseRecyclerAdapter<LaunchPadType, LaunchPadItemBinding, RecyclerView.ViewHolder>(context, dataList) {

    override fun getLayoutId() = R.layout.launch_pad_item

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(binding: LaunchPadItemBinding?, data: LaunchPadType?, position: Int) {
        binding?.let {
            it.card.layoutParams.apply {
                width = padSize
                height = padSize
            }
            it.title.visibility = if (data?.showNewBadge == true) View.VISIBLE else View.GONE
            it.type = data
            it.card.setOnClickListener(DebouncedClickListener { onClickListener(data) })
            // Returning true consumes the long press.
            it.card.setOnLongClickListener { onLongClickListener(data); true }
        }

    }

    fun updateBadge(type: LaunchPadType) {
        // Items are matched by reference, so only the exact instance passed in loses its badge; an
        // equal but separate object keeps its badge.
        dataList.asSequence()
                .filter {  it === type }
                .forEach {  it.showNewBadge = false }
        notifyDataSetChanged()
    }
}
