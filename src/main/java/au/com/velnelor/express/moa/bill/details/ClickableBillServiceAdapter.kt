/*
 * Lists BillServiceModel rows in the smb_billing_detail_item layout and reports the tapped row's
 * serviceId to the supplied callback.
 */
package au.com.velnelor.express.moa.bill.details

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BillServiceBinding
import swipe.BaseRecyclerAdapter

class ClickableBillServiceAdapter(
    context: Context?,
    dataList: List<BillServiceModel>,
    private val onClickListener: ((serviceId: String?) -> Unit)
) : BaseRecyclerAdapter<BillServiceModel, BillServiceBinding, RecyclerView.ViewHolder>(context, dataList) {

    override fun getLayoutId(): Int {
        return R.layout.smb_billing_detail_item
    }

    override fun bindItem(binding: BillServiceBinding?, item: BillServiceModel?, position: Int) {
        if (item == null) return
        binding?.let {
            it.setService(item)
            val serviceId = item.serviceId

            // Bundles and rows without an id hide the icon and are announced as accessibility
            // headings. Both branches set the icon and the delegate explicitly, so a recycled view
            // never keeps the previous row's state.
            if (item.isBundle || serviceId.isNullOrEmpty()) {
                it.icon.visibility = View.GONE
                ViewCompat.setAccessibilityDelegate(it.container, AccessibilityHeadingDelegate())
            } else {
                it.icon.visibility = View.VISIBLE
                ViewCompat.setAccessibilityDelegate(it.container, null)
            }

            // Every row gets the listener, and it passes item.serviceId as it stands, null
            // included.
            it.setClickListener {
                onClickListener.invoke(item.serviceId)
            }
        }
    }

    class AccessibilityHeadingDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            info.isHeading = true
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
}
