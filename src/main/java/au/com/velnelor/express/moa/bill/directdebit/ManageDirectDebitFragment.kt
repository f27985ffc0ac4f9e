/*
 * Fills the direct debit summary from a DirectDebitDetail passed as the THIRD argument and builds
 * the payment method menu. The menu's contents depend on a feature flag and on whether the
 * customer has any saved cards. Menu taps route to notifyWindowAttached or notifyFragmentVisible.
 * The cancel button confirms through a dialog before calling deleteDirectDebit. The title text
 * marks an expired card request, evicts cached data and opens a CMS link. Any result the view
 * model posts only triggers notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.bill.directdebit

import app.databinding.PaymentBinding
import app.databinding.TwoTextStatusBinding
import android.os.Bundle
import android.view.View
import alert.AlertHelper.AlertBuilder
import app.featureflags.FeatureFlags
import app.logging.DeviceUtils
import app.menu3.MenuRegistry
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.bill.MaskedCreditCard
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import java.io.IOException
import java.io.Serializable

/**
 * Fragment showing the current direct debit information and the menu of direct debit payment methods.
 */
class ManageDirectDebitFragment : BaseDirectDebitFragment<PaymentBinding>(),
    TextAttributeAdapter.OnLinkClickListener {
    /**
     * This is set to true only by a tap on the title text and is never reset in this class; other
     * code reads it through isExpiredCardRequested.
     */
    private var expiredCardRequested = false

    override val directDebitType: DirectDebitType
        get() = DirectDebitType.NONE

    override val headerView: TwoTextStatusBinding
        get() = binding.summary

    /**
     * This reads the binding, so it only works once the view is bound.
     */
    override fun getLayoutId(): Int = if (binding.summary.enabled) R.string.fragment_direct_debit_manage else R.string.fragment_direct_debit_manage_no_details

    override fun getLayoutResId(): Int = R.layout.fragment_direct_debit


    fun isExpiredCardRequested(): Boolean {
        return expiredCardRequested
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val directDebitDetail = getSerializableArgument<Serializable>(DataView.Arg.THIRD) as DirectDebitDetail?
            val noCreditCards = directDebitDetail?.paymentMeans?.creditCardList.isNullOrEmpty()

            val directDebitData = directDebitDetail?.directDebit
            if (directDebitData != null) {
                binding.showDetails = binding.summary.enabled
                // When both a bank account and a card are present, the card number assigned below
                // overwrites this value.
                directDebitData.bankAccount?.let { directDebitNumber = it.accountNumber }
                setBankAccount(directDebitData.bankAccount)
                directDebitData.creditCard?.let {
                    setCreditCard(
                        MaskedCreditCard(
                            it.number,
                            it.expiryDate, it.type,
                            it.inDirectDebit ?: false
                        )
                    )
                    directDebitNumber = it.number
                    setPrimary(it.expired ?: false)
                    if (binding.isAutoPay) {
                        BaseAnalytics.logEventWithValues(
                            2131953390,
                            2131953315,
                            2131953604
                        )
                    }
                }
            }

            // By De Morgan, this equals flag on and no saved cards. For example, with the flag on
            // and an empty list it is true; with the flag off it is false whatever the cards are.
            val primary = !(!FeatureFlags.isHideDirectDebitCreditCardOn() || !noCreditCards)
            setPaymentMethod(MenuAdapter(context, MenuRegistry.getDirectDebitMenu(primary)))

            setAmount { _, view, _ ->
                val menu = Menu.findByOrdinal(view.tag as Int)
                if (menu != null) {
                    BaseAnalytics.logEventWithLabel(2131953390, 2131953348, menu.titleText)
                    if (menu.name == Menu.DIRECT_DEBIT_CREDIT_CARD.name) {
                        // Offline with no saved cards, the tap reports a network error instead of
                        // moving on; with saved cards it proceeds even when offline.
                        if (noCreditCards && !DeviceUtils.isNetworkConnected()) {
                            handleNetworkIoError(IOException())
                        } else {
                            notifyWindowAttached()
                        }
                    } else {
                        notifyFragmentVisible()
                    }
                }
            }

            binding.payButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(2131953390, 2131953209, R.string.moa_direct_debit_cancel_title)
                // Without a context no dialog is shown, although the tap has already been logged.
                val context = safeContext ?: return@setOnClickListener
                AlertBuilder(context)
                    .setTitle(R.string.moa_direct_debit_cancel_title)
                    .setMessage(R.string.moa_direct_debit_cancel_msg)
                    .setPositiveButton(R.string.moa_yes_delete) { _, _ ->
                        BaseAnalytics.logEventWithValues(
                            2131953390,
                            2131953209,
                            2131953602
                        )
                        // Only the positive button deletes; the negative button just logs.
                        viewModel.deleteDirectDebit()
                    }
                    .setNegativeButton(R.string.moa_no) { _, _ ->
                        BaseAnalytics.logEventWithValues(
                            2131953390,
                            2131953209,
                            2131953601
                        )
                    }
                    .setPopupCallback(BaseAnalytics.popupCallback(2131953390))
                    .show()
            }
            binding.titleText.setOnClickListener {
                // The flag and the cache eviction happen even if openUrl later returns early for
                // lack of a context.
                expiredCardRequested = true
                viewModel.refreshDetails()
                openUrl(
                    CMS.getValue(CmsKey.DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BUTTON_URL),
                    R.string.moa_event_item_received_updated_card_update
                )
            }

            setStyle(this@ManageDirectDebitFragment)
        }
    }

    /**
     * The posted data is not read; any result only calls notifyFragmentDetached.
     */
    override fun showData(data: DirectDebitDetail?) {
        notifyFragmentDetached()
    }

    override fun onLinkClick(view: View, url: String) {
        openUrl(url, R.string.moa_event_item_manage_direct_debit_view_cc_fees)
    }

    /**
     * Open the specified url, logging the link tap with the given label
     */
    private fun openUrl(url: String, labelId: Int) {
        // Without a context, neither the log nor the open happens.
        val context = safeContext ?: return
        BaseAnalytics.logEventWithValues(2131953390, 2131953258, labelId)
        AppUtils.openUrl(context, url)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
                directDebitSetup: Boolean,
                isOverDue: Boolean?,
                directDebitDetail: DirectDebitDetail?
        ): ManageDirectDebitFragment {
            // The detail is placed third, matching the THIRD argument read in onViewCreated.
            val fragment = ManageDirectDebitFragment().withArguments<ManageDirectDebitFragment>(
                directDebitSetup,
                isOverDue,
                directDebitDetail
            )
            return fragment as ManageDirectDebitFragment
        }
    }
}
