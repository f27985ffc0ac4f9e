package fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.ReceiptDetailsBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.Receipt

/**
 * Result of a payment: the result message, with the receipt's rows (label and value) under its
 * heading when the payment went through.
 */
class AppResultFragment : ResultFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (result as? Receipt)?.receiptDetails?.forEach { row ->
            DataBindingUtil.inflate<ReceiptDetailsBinding>(layoutInflater, R.layout.receipt_data_row, binding.headerContainer, true)
                .setReceiptDetails(row)
        }
    }

    /**
     * The heading resource is resolved to a string when the builder is created.
     */
    class Builder(type: Result.ResultType, @StringRes heading: Int) :
        ResultFragment.Builder<AppResultFragment, Receipt>(AppResultFragment::class.java, Receipt::class.java, type, AppUtils.getStringRes(heading)) {

        fun withReceiptDetails(receiptDetails: List<Receipt.ReceiptDetails>?) = apply { model.receiptDetails = receiptDetails }
    }
}
