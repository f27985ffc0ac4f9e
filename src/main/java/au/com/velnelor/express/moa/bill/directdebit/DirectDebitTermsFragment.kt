/*
 * Shows the terms screen for paying direct debit with an existing credit card passed in as an
 * argument, and lets the user accept only after ticking the checkbox. Accepting asks the shared
 * view model to switch to that card by id; declining calls notifyFragmentVisible. When the view
 * model posts a result, showData stores the returned card number and calls notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.bill.directdebit

import app.databinding.HeaderFormBinding
import app.databinding.TwoTextStatusBinding
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ReloadMarker
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard

class DirectDebitTermsFragment : BaseDirectDebitFragment<HeaderFormBinding>(), ReloadMarker, TextAttributeAdapter.OnLinkClickListener {

    override fun getLayoutId(): Int = R.string.fragment_direct_debit_terms

    override fun getLayoutResId(): Int = R.layout.fragment_terms_conditions

    override val directDebitType: DirectDebitType
        get() = DirectDebitType.CC

    override val headerView: TwoTextStatusBinding
        get() = binding.infoBlock

    override fun showData(data: DirectDebitDetail?) {
        // The number is null if the detail, its direct debit or its card is missing, and the null
        // is still stored.
        val number = data?.directDebit?.creditCard?.number
        directDebitNumber = number
        notifyFragmentDetached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the THIRD argument, which is the card passed third to newInstance. It may be
        // null, and then a null id is sent on accept.
        val creditCard: CreditCard? = getSerializableArgument(DataView.Arg.THIRD)
        binding.apply {
            setLabel(creditCard?.number)
            this.leftButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(2131953390, 2131953209, 2131952893)
                viewModel.updateCreditCardId(creditCard?.id)
            }
            this.rightButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(
                    2131953390,
                    2131953209,
                    R.string.moa_no
                )
                notifyFragmentVisible()
            }
            // The accept button follows the checkbox on every change; its state before the first
            // change is not set here.
            this.checkBox.setOnCheckedChangeListener { _, isChecked ->
                leftButton.isEnabled = isChecked
            }
            // Passing this fragment as the link listener routes every link in the styled text to
            // onLinkClick.
            setTextStyle(this@DirectDebitTermsFragment)
        }
    }

    /**
     * The tapped url is ignored, and every link calls openTermsAndConditions.
     */
    override fun onLinkClick(view: View, url: String) {
        openTermsAndConditions()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            directDebitSetup: Boolean,
            isOverdue: Boolean?,
            card: CreditCard?
        ): DirectDebitTermsFragment {
            // The argument order fixes the slots, so the card lands in the THIRD slot read in
            // onViewCreated.
            val fragment = DirectDebitTermsFragment().withArguments<DirectDebitTermsFragment>(
                directDebitSetup,
                isOverdue,
                card
            )
            return fragment as DirectDebitTermsFragment
        }
    }
}
