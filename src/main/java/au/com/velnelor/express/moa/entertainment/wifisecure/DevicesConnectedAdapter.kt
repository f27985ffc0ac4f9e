/*
 * Lists connected devices, showing the first five rows and a sixth "show more" label row until
 * that label is tapped, after which every device is shown. The showAll flag drives getItemCount,
 * getItemViewType and the layout chosen in onCreateViewHolder, so all three must stay in step when
 * the cut-off changes.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.DevicesConnectedBinding
import app.databinding.LabelOnlyBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected
import swipe.BaseRecyclerAdapter

class DevicesConnectedAdapter(
    context: Context?,
    private val devices: List<DevicesConnected>
) : BaseRecyclerAdapter<DevicesConnected, ViewDataBinding, ItemViewHolder>(context, devices) {

    /**
     * Only ever set to true, so once the list is expanded it stays expanded for the life of this
     * adapter.
     */
    private var showAll = false
    
    private fun onShowMoreClick(view: View) {
        showAll = true
        // A full refresh is needed because both the item count and the view type of row 5 change
        // together.
        notifyDataSetChanged()
    }

    /**
     * With 8 devices and showAll false this returns 6 (five devices plus the label row); with 5 or
     * fewer devices no label is added and the count is the list size.
     */
    override fun getItemCount() = if ((devices.size > 5) && !showAll) 6 else devices.size

    override fun getItemViewType(position: Int): Int {
        // Only row 5 of a collapsed list is the label; after expansion, row 5 is an ordinary
        // device row.
        return if (position == 5 && !showAll) 1 else 0
    }

    override fun getLayoutId(): Int {
        // The real layout is picked per view type in onCreateViewHolder below.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutId = if (viewType == 1) R.layout.label_only else R.layout.devices_connected
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun bindItem(binding: ViewDataBinding?, data: DevicesConnected, position: Int) {
        binding?.let {
            if (it is DevicesConnectedBinding) {
                it.devices = data
                // The checks are exact, case-sensitive matches against "Unknown"; with type
                // "Phone" and manufacturer "Unknown", the title is just "Phone".
                it.title = when {
                    !data.type.contentEquals("Unknown") &&
                    !data.manufacturer.contentEquals("Unknown") ->
                        AppUtils.getStringRes(R.string.label_n4n, data.type, data.manufacturer)
                    !data.type.contentEquals("Unknown") -> data.type
                    !data.manufacturer.contentEquals("Unknown") -> data.manufacturer
                    else -> AppUtils.getStringRes(R.string.label_unknown_device)
                }
            } else if (it is LabelOnlyBinding) {
                // The label row carries no device data and only wires the expand action.
                it.label.setOnClickListener(this::onShowMoreClick)
            }
        }
    }
}
