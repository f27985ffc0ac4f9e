/*
 * Shows saved credit cards as masked rows in a list. The click handler is passed up to
 * BaseRecyclerAdapter, getLayoutId supplies the row layout, and bindItem turns each card into a
 * MaskedCreditCard for the row's data binding.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.moa.bill.MaskedCreditCard
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import app.databinding.MaskedCardBinding4
import swipe.BaseRecyclerAdapter

class CreditCardListAdapter(
    context: Context?, dataList: List<CreditCard?>?,
    onClickListener: (CreditCard?) -> Unit,
) : BaseRecyclerAdapter<CreditCard?, MaskedCardBinding4, RecyclerView.ViewHolder>(
    context,
    dataList,
    { onClickListener(it) }
) {

    override fun getLayoutId(): Int {
        return R.layout.direct_debit_saved_credit_card
    }

    override fun bindItem(binding: MaskedCardBinding4?, data: CreditCard?, position: Int) {
        // A null card still gets bound, as a MaskedCreditCard with null fields. A missing
        // inDirectDebit flag is shown as false.
        binding?.maskedCard = MaskedCreditCard(
            data?.number,
            data?.expiryDate,
            data?.type,
            data?.inDirectDebit ?: false
        )
    }
}
