/*
 * Displays a receipt breakdown list built by buildReceiptDetails or buildSubHubDetails, with one
 * layout for each ReceiptType. The enum ordinal is the view type, and getLayoutId maps it back to
 * a layout. bindItem then fills fields according to the binding class inflated for that layout. A
 * null item leaves the bound fields null, or false for isExpanded.
 */
package au.com.velnelor.express.moa.bill.paymenthistory

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionBinding
import app.databinding.IconTextBinding
import app.databinding.ReceiptBinding
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptDetailsItem
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptType
import swipe.BaseRecyclerAdapter

/**
 * Adapter class for Receipt breakdown RecyclerView.
 */
class ReceiptDetailsAdapter(context: Context?, dataList: List<ReceiptDetailsItem>):
        BaseRecyclerAdapter<ReceiptDetailsItem, ViewDataBinding, RecyclerView.ViewHolder>(context, dataList) {

    override fun getItemViewType(position: Int): Int {
        // As in PaymentHistoryAdapter, reordering ReceiptType's constants changes these ids, and
        // getLayoutId decodes them by the same order.
        return items[position].type.ordinal
    }

    override fun getLayoutId(viewType: Int): Int {
        return when(ReceiptType.values()[viewType]) {
            ReceiptType.HEADER -> R.layout.row_payment_detail_header
            ReceiptType.ITEM -> R.layout.row_payment_detail
            ReceiptType.SUB_TOTAL -> R.layout.row_payment_detail_total
        }
    }

    override fun bindItem(binding: ViewDataBinding?, item: ReceiptDetailsItem?, position: Int) {
        binding?.also {
            when (it) {
                is IconTextBinding -> {
                    it.text = item?.chargeType?.chargeTitle
                    it.icon = item?.chargeType?.chargeIcon
                }

                is ReceiptBinding -> {
                    it.receiptItems = item?.receiptItemDetails
                    // True only when the display amount ends with the credit suffix string;
                    // missing details or a missing amount give false.
                    it.isExpanded = item?.receiptItemDetails?.run {
                        this.chargeAmountDisplay?.endsWith(AppUtils.getStringRes(R.string.bill_detail_credit))?:false
                    }?:false
                }

                is CaptionBinding -> it.caption = item?.subTotal
            }
        }
    }

    /**
     * Returns 0; header rows here are HEADER items inside the list itself.
     */
    override fun getHeaderCount(): Int {
        return 0
    }

}
