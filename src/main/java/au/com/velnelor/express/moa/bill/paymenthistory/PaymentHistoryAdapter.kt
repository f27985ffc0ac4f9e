/*
 * Turns a list of PaymentHistoryItem into rows of four kinds: payment data, date headers, and a
 * shared loader/error row. Each item's Type ordinal is used as the view type. onCreateViewHolder
 * maps that ordinal back through Type.values() to pick a layout, and bindItem then picks its work
 * by the concrete binding class. Tapping a data row passes its item to the constructor's click
 * callback. The error row gets retryClickListener only at bind time, so the listener must be set
 * before that row binds.
 */
package au.com.velnelor.express.moa.bill.paymenthistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentHistoryBinding2
import app.databinding.SingleTextBinding
import app.databinding.ToggleFlagBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.paymenthistory.model.Type
import au.com.velnelor.express.moa.util.Service
import app.logging.NumberFormatUtils
import items.PaymentHistoryItem
import swipe.BaseRecyclerAdapter
import java.util.ArrayList

/**
 * Adapter class for Payment History RecyclerView.
 */
class PaymentHistoryAdapter(context: Context?, dataList: ArrayList<PaymentHistoryItem>, private val itemClickListener: (PaymentHistoryItem) -> Unit):
    BaseRecyclerAdapter<PaymentHistoryItem, ViewDataBinding, RecyclerView.ViewHolder>(context, dataList) {

    /**
     * Read only in bindItem for ERROR rows, so a listener assigned after an error row has bound
     * reaches that row only when it rebinds.
     */
    var retryClickListener: View.OnClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // Reordering Type's constants changes these ids, and onCreateViewHolder decodes them with
        // Type.values()[viewType], so both sides depend on the same order.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when(Type.values()[viewType]) {
            Type.DATA -> DataBindingUtil.inflate<PaymentHistoryBinding2>(inflater, R.layout.row_payment_history, parent, false)
            Type.HEADER -> DataBindingUtil.inflate<SingleTextBinding>(inflater, R.layout.single_text, parent, false)
            // LOADER and ERROR share one layout; the enabled flag set here is true only for ERROR,
            // and bindItem reads it later to decide whether to attach the retry listener.
            Type.LOADER,Type.ERROR->DataBindingUtil.inflate<ToggleFlagBinding>(inflater, R.layout.service_list_footer, parent, false).also {
                it.enabled= Type.values()[viewType] == Type.ERROR
            }
        }
        return ItemViewHolder(binding.root)
    }

    /**
     * Returns 0; the date headers in this list are ordinary HEADER items in the data list, not a
     * separate header section.
     */
    override fun getHeaderCount(): Int {
        return 0
    }

    override fun bindItem(binding: ViewDataBinding, data: PaymentHistoryItem, position: Int) {
        when (binding) {
            is PaymentHistoryBinding2 -> {
                binding.details = data.paymentHistoryDetails
                // Selection is shown only for subscription customers whose payment has a non-empty
                // receipt number; for other customers it is always false.
                binding.isSelected = if(Service.isSubscriptionCustomer()){
                    !data.paymentHistoryDetails?.receiptNo.isNullOrEmpty()
                }
                else {
                    false
                }
                // The amount may be null when details or amount are missing; whatever parseAmount
                // returns is formatted to two decimals, so 12.5 becomes "$12.50".
                val amount = data.paymentHistoryDetails?.amount.run {
                    NumberFormatUtils.parseAmount(this)
                }
                binding.label = String.format("$%.2f", amount)
                binding.root.setOnClickListener { itemClickListener.invoke(data) }
                // Forces the binding to apply now, so a recycled row does not briefly show the
                // previous item's values.
                binding.executePendingBindings()
            }

            is SingleTextBinding -> {
                binding.textView.text = data.paymentHistoryDetails?.paymentHeader
                // The content description wraps the header text in the header string resource, so
                // screen readers announce it as a header.
                binding.textView.contentDescription = AppUtils.getStringRes(R.string.content_desc_header, binding.textView.text.toString())
                // A new delegate instance is installed on every bind of a header row.
                ViewCompat.setAccessibilityDelegate(binding.textView, HeaderAccessibilityDelegate())
            }
            is ToggleFlagBinding->{
                // Only the ERROR variant has enabled set to true, and the listener is attached
                // only if one has been assigned; LOADER rows stay without a listener.
                if(binding.enabled&&retryClickListener!=null){
                    binding.root.setOnClickListener(retryClickListener)
                }
            }
        }
    }

    /**
     * Marks header text as an accessibility heading and makes it non-clickable before the default
     * node setup runs.
     */
    class HeaderAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            host.isClickable = false
            info.isHeading = true
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
}
