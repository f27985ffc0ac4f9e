/*
 * Shows one bill's detail screen. onViewCreated reads the bill and further positional arguments,
 * calls viewModel.loadBillDetail, and wires the pay, back and enquiry taps. showData fills the
 * binding and the list adapters from a BillDetailModel. bills and serviceId have private setters
 * and are assigned only inside onViewCreated. When no bill argument is given, nothing is loaded or
 * wired, and showData ignores a null model.
 */
package au.com.velnelor.express.moa.bill.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import app.databinding.BillDetailBinding2 as BillDetail2Binding
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills
import java.io.Serializable

class BillDetailFragment : BaseNavFragment<Serializable, BillDetailPresenter, BillDetail2Binding>() {

    /**
     * Holds the SECOND argument read in onViewCreated, and it is passed to loadBillDetail; the
     * private setter means only this class assigns it.
     */
    var serviceId: String? = null
        private set

    /**
     * Holds the bill from the FIRST argument. It stays null when that argument is missing, and
     * then onViewCreated skips all loading and wiring.
     */
    var bills: CurrentBills? = null
        private set

    /**
     * Non-mobile services route messages to the fixed general queue, and all others go to the
     * mobile one.
     */
    override fun getMessagingQueueType(): MessagingQueueType? =
        if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL

    override fun getLayoutId() = 2131957540

    override fun showData(data: Serializable?) {
        // Null data skips the whole update; a non-null value of another type makes this cast throw
        // ClassCastException.
        val model = data as BillDetailModel?
        if (model != null) {
            val style = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            style.setDrawable(AppUtils.getDrawable(R.drawable.divider_vertical))
            binding.billDetail = model
            // Details show only when the brought-forward balance differs from the
            // bill_credit_dollar text and there is no brought-forward credit. A balance equal to
            // that text hides them whatever the credit flag is.
            binding.showDetails = AppUtils.getStringRes(R.string.bill_credit_dollar) != model.balanceBroughtFwd &&
                !model.hasBroughtFwdCredit
            binding.itemList.setHasFixedSize(true)
            // The divider is added only while the list has no decorations, so repeated showData
            // calls do not stack extra dividers.
            if (binding.itemList.itemDecorationCount == 0) binding.itemList.addItemDecoration(style)
            binding.chargeItem = BillServiceAdapter(context, model.services)
            binding.setPrimaryGroup(BreakdownAdapter(context, model.productCharges))
            binding.secondaryGroup = BreakdownAdapter(context, model.accCharges)
            // expanded and the analytics event below use the same test: the feature flag is on and
            // there is at least one account charge.
            binding.expanded = FeatureFlags.isShowAdjustmentsChatbotLinkOn() && model.accCharges.isNotEmpty()
            if (FeatureFlags.isShowAdjustmentsChatbotLinkOn() && model.accCharges.isNotEmpty()) {
                BaseAnalytics.logDisplayedAction(R.string.analytics_label_adjustment_panel_renders,
                        FAPAnalyticsParams.DisplayedActionElement.DISPLAYED,
                        R.string.page_title_bills_details)
            }
            // Logs yes when there is at least one product charge, and no otherwise.
            BaseAnalytics.logEventWithValues(R.string.analytics_tab_view_bills,
                    R.string.analytics_result_due, if (model.productCharges.isNotEmpty())
                    R.string.analytics_action_yes else R.string.analytics_action_no)
        }
    }

    override fun getLayoutResId() = R.layout.billing_detail_fragment

    /**
     * Every unknown error leads to notifyFragmentDetached; the throwable itself is not used.
     */
    override fun handleUnknownError(throwable: Throwable?) = notifyFragmentDetached()

    override fun usesInlineMessages() = true

    /**
     * Non-mobile services get the payment-not-allowed text instead of the no-bill-detail message.
     */
    override fun getMessageId() = if (Service.isNonMobile()) R.string.payment_not_allowed_text
        else R.string.no_bill_detail_message

    override fun getDefaultMessage() = R.string.no_bill

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything in the also block runs only when the FIRST argument is a non-null bill.
        bills = (getSerializableArgument(DataView.Arg.FIRST) as CurrentBills?)?.also {
            serviceId = getSerializableArgument(DataView.Arg.SECOND) as String?
            viewModel.loadBillDetail(it.billNumber, serviceId)
            val directDebitType = getSerializableArgument(DataView.Arg.THIRD) as DirectDebitType?
            binding.billType = getSerializableArgument(DataView.Arg.FOURTH) as BillHelper.BillType?
            binding.showTotal = directDebitType == DirectDebitType.BANK || directDebitType == DirectDebitType.CC
            // The header is disabled for a null, PENDING or ERROR type and enabled for any other,
            // such as BANK or CC.
            binding.header.setEnabled(!(directDebitType == null || directDebitType ==
                    DirectDebitType.PENDING || directDebitType == DirectDebitType.ERROR))
            binding.payButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.analytics_tab_view_bills,
                    R.string.analytics_result_options, R.string.analytics_action_pay_amont_due)
                notifyWindowAttached()
            }
            binding.cancelButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.analytics_tab_view_bills,
                        R.string.analytics_result_options, R.string.analytics_action_back)
                notifyFragmentVisible()
            }
            binding.detailsContainer.setOnClickListener {
                BaseAnalytics.logInteractionClick(R.string.analytics_label_adjustment_panel_renders,
                        FAPAnalyticsParams.InteractionClickElement.LINK_TAPPED_INTERNAL,
                        R.string.page_title_bills_details)
                // The enquiry carries the account label under the account_id key; the map's value
                // type allows that label to be null.
                sendMessage(R.string.analytics_make_enquiry, HashMap<String, String?>().apply {
                    put("account_id", Service.getAccountLabel())
                })
            }

            // The message-us toast is shown only once
            rootView.post {
                // A null stored value means the flag was never written. It is set to true before
                // the snackbar shows, so later views skip it. The flag is read and written through
                // general.util.Pref using a key from moa.util.Pref.
                if (au.com.velnelor.express.general.util.Pref.getBooleanOrNull(Pref.Key.BILL_MESSAGE_US_TOAST_SHOWN) == null) {
                    au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.BILL_MESSAGE_US_TOAST_SHOWN, true)
                    // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or
                    // replaced.
                    SnackbarHelper.Builder(rootView, 0, R.string.enhanced_message_toast_message)
                        .setImage(R.drawable.ic_person).setDuration(Snackbar.LENGTH_INDEFINITE).show()
                }
            }
        }
    }

    companion object {

        /**
         * Arguments are passed in the order bill, total amount, direct debit type, bill type, and
         * the result of withArguments is cast back to this class.
         */
        @JvmStatic
        fun newInstance(bill: CurrentBills?, totalAmount: String?, directDebitType: DirectDebitType?,
                billType: BillHelper.BillType?) =
                BillDetailFragment().withArguments(bill, totalAmount, directDebitType, billType) as BillDetailFragment
    }
}
