/*
 * Maps each Receipt.ReceiptDetails to a receipt_data_row row by setting it as the binding's only
 * variable, while the context and list go to the ActionListener base class, so what a row shows is
 * decided by that layout.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context
import au.com.velnelor.express.moa.model.Receipt
import app.databinding.ReceiptDetailsBinding
import swipe.ActionListener

class ReceiptAdapter(
    context: Context,
    list: List<Receipt.ReceiptDetails>
) :
    ActionListener<Receipt.ReceiptDetails, ReceiptDetailsBinding>(context, list) {

    override fun getLayoutRes(): Int {
        return R.layout.receipt_data_row
    }

    override fun bind(
        binding: ReceiptDetailsBinding,
        receiptDetails: Receipt.ReceiptDetails,
        position: Int
    ) {
        binding.receiptDetails = receiptDetails
    }
}
