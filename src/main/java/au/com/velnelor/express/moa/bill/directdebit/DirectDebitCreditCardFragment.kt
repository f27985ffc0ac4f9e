/*
 * Lists the saved credit cards from the PaymentMeans argument and lets the user pick one for
 * direct debit or go to add a new card. Tapping a card not already in direct debit logs the
 * choice, stores it in creditCard and calls notifyFragmentDetached. The host can then read it
 * through selectedCreditCard. The add-card image checks connectivity first and either notifies the
 * host or reports an IOException.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.bill.model.PaymentMeans
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import app.databinding.DirectDebitBinding5
import app.databinding.TwoTextStatusBinding as DirectDebitHeaderBinding
import app.logging.DeviceUtils
import java.io.IOException

class DirectDebitCreditCardFragment : BaseDirectDebitFragment<DirectDebitBinding5>(),
    TextAttributeAdapter.OnLinkClickListener {

    companion object {
        /**
         * paymentMeans becomes the third argument, which onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(
            directDebitSetup: Boolean,
            isOverdue: Boolean?,
            paymentMeans: PaymentMeans?,
        ): DirectDebitCreditCardFragment =
            DirectDebitCreditCardFragment().withArguments(directDebitSetup, isOverdue, paymentMeans) as DirectDebitCreditCardFragment

        private fun onAddCardClick(fragment: DirectDebitCreditCardFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_list_item_selection,
                R.string.button_add_card
            )

            // Without a network, the IOException goes through handleNetworkIoError and
            // notifyWindowAttached is not called.
            if (DeviceUtils.isNetworkConnected()) {
                fragment.notifyWindowAttached()
            } else {
                fragment.handleNetworkIoError(IOException())
            }
        }
    }

    override fun getTitleResId(): Int = R.string.title_select_credit_card

    override fun getLayoutResId(): Int = R.layout.fragment_credit_card

    /**
     * Always CC for this screen, exposed through directDebitType.
     */
    private var type = DirectDebitType.CC

    /**
     * Stays null until the user taps an eligible card; only the click lambda sets it.
     */
    private var creditCard: CreditCard? = null

    override val directDebitType: DirectDebitType
        get() = this.type

    override val headerView: DirectDebitHeaderBinding
        get() = binding.summaryView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentMeans = getSerializableArgument<PaymentMeans>(DataView.Arg.THIRD)
        // Is null when the argument is missing; the adapter receives it as is.
        val dataList = paymentMeans?.creditCardList

        // Get a suitable Vertical Item Decoration for the Credit Card List
        binding.recyclerView.run {
            setHasFixedSize(true)
            // Draws the masked-card divider between vertically stacked rows.
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(AppUtils.getDrawable(R.drawable.divider_masked_card))
            })
        }

        binding.directDebitDetails = CreditCardListAdapter(context, dataList, it@{ item: CreditCard? ->
            if (item == null || item.inDirectDebit!!) {
                return@it
            }
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_list_item_selection,
                R.string.value_masked_card
            )

            creditCard = item
            // The card is stored before the host is notified, so the host can read it through
            // selectedCreditCard.
            notifyFragmentDetached()
        })

        binding.imageContent.setOnClickListener { onAddCardClick(this, it) }
        binding.textStyle = this
    }

    /**
     * Unlike the bank account screen, this opens the tapped url itself after logging.
     */
    override fun onLinkClick(view: View, url: String) {
        BaseAnalytics.logEventWithValues(
            R.string.category_direct_debit,
            R.string.action_page_link,
            R.string.link_terms_and_conditions
        )
        AppUtils.openUrl(context, url)
    }

    /**
     * Java callers see this as selectedCreditCard().
     */
    @JvmName("selectedCreditCard")
    fun getCreditCard(): CreditCard? = creditCard
}
