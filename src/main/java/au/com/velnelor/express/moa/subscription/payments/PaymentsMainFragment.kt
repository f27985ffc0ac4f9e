/*
 * Main payments screen whose data arrives in stages through showData. Loading unbilled usage leads
 * to the payment status, which either shows failure snackbars or loads the estimated next payment,
 * and that finally refreshes the binding. The card clicks log a row tap and then navigate, send
 * the default message or open the direct debit activity with request code 10007. A successful
 * result from that activity dismisses the current snackbar and reloads everything.
 */
package au.com.velnelor.express.moa.subscription.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.PaymentsMainBinding
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.general.util.SnackbarHelper.Builder as SnackbarBuilder
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentDetailResponse
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitActivity
import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable

class PaymentsMainFragment
    : BaseNavFragment<Serializable, PaymentsMainViewModel, PaymentsMainBinding>() {

    override fun getDefaultMessage(): Int = R.string.row_payments_main
    override fun getLayoutId(): Int = R.string.row_payments_main

    override fun getLayoutResId(): Int = R.layout.fragment_payments_main
    override fun usesBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the loading chain. Each result comes back through showData, which triggers the
        // next load.
        viewModel.loadUnbilledUsage()
        val b = binding
        val fragment = this
        b.secondCard.contentView.setOnClickListener { onMainButtonClick(fragment, it) }
        b.thirdCard.contentView.setOnClickListener { onPaymentHistoryClick(fragment, it) }
        b.fourthCard.contentView.setOnClickListener { onUsageReportClick(fragment, it) }
        b.firstCard.contentView.setOnClickListener { onHelpClick(fragment, it) }
        // The binding is passed in so the handler can read the view model bound to it. Until
        // refreshBinding has run, a tap only logs the row tap.
        b.container.setOnClickListener { onEstimatedDetailClick(fragment, b, it) }
    }

    // Dispatches on the type of the loaded data, and any other type or null is ignored. For
    // example, UnbilledUsage triggers loadPaymentStatus, and the resulting PaymentDetailResponse
    // either shows a snackbar or triggers loadEstimatedNext.
    override fun showData(data: Serializable?) {
        if (data is UnbilledUsage) {
            viewModel.loadPaymentStatus()
        } else if (data is PaymentNextEstimated) {
            refreshBinding()
        } else if (data is PaymentDetailResponse) {
            val resId: Int
            val builder: SnackbarBuilder
            // Failed payment: a pending direct debit is first logged with the pending status label
            // and the cycle start date. The binding is then refreshed, and an indefinite error
            // snackbar offers a button that opens direct debit.
            if (viewModel.isPaymentFailed()) {
                if (viewModel.isDirectDebitPending()) {
                    val bundle = Bundle()
                    bundle.putString(
                        AppUtils.getStringRes(R.string.broc_brand),
                        AppUtils.getStringRes(R.string.msg_payments_main_status_pending)
                    )
                    bundle.putString(
                        AppUtils.getStringRes(R.string.broc_billType),
                        viewModel.cycleStartDate
                    )
                    BaseAnalytics.logEventById(R.string.broc_directDdPayment, bundle)
                }
                refreshBinding()
                resId = R.string.payments_main_failed_message
                builder = SnackbarBuilder(binding.root, 0, resId)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setImage(R.drawable.snackbar_sds_ic_error)
                    .setPrimaryAction(R.string.payments_summary_failed_button) { view ->
                        this@PaymentsMainFragment.onDirectDebitButtonClick(
                            this@PaymentsMainFragment,
                            view
                        )
                    }
            } else {
                // Neither a failure nor a soft failure: an expired-card snackbar may be shown on
                // its own event label. Then the estimated next payment is loaded, and the return
                // skips the shared snackbar below. The binding refreshes later, when
                // PaymentNextEstimated arrives.
                if (!viewModel.isSoftFailure()) {
                    // With the hide direct debit edit mode flag on, the expired-card check is
                    // skipped entirely.
                    if (!FeatureFlags.isHideDirectDebitEditModeOn()) {
                        val liveData = GlobalLiveData.getLiveDataForService()
                        val debitStatus = liveData?.value
                        // The live data or its value may be null, and the snackbar appears only
                        // when expiryStatus is true.
                        if ((debitStatus != null) && debitStatus.expiryStatus) {
                            SnackbarBuilder(binding.root, 0, R.string.msg_payment_expired_card)
                                .setDuration(Snackbar.LENGTH_INDEFINITE)
                                .setImage(R.drawable.snackbar_sds_ic_error)
                                .setPrimaryAction(R.string.interaction_payment_card_expiry_retry_label) { view ->
                                    this@PaymentsMainFragment.onRetryClick(
                                        this@PaymentsMainFragment,
                                        view
                                    )
                                }
                                .setEventLabelRes(
                                    R.string.interaction_payment_card_expiry_retry,
                                    R.string.msg_payment_expired_card
                                )
                                .show()
                        }
                    }
                    viewModel.loadEstimatedNext()
                    return
                }
                // Soft failure: refresh the binding and show an indefinite error snackbar that has
                // no action button.
                refreshBinding()
                resId = R.string.payments_main_soft_failure_message
                builder = SnackbarBuilder(binding.root, 0, resId)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setImage(R.drawable.snackbar_sds_ic_error)
            }
            // Both failure branches reach this point and share the payment method change event
            // label, paired with their own message.
            builder
                .setEventLabelRes(R.string.interaction_payment_method_change, resId)
                .show()
        }
    }

    // Logs the retry tap under the expiry retry labels and then opens direct debit, just like the
    // failed-payment button.
    private fun onRetryClick(scope: PaymentsMainFragment, view: View) {
        BaseAnalytics.logInteractionClick(
            R.string.interaction_payment_card_expiry_retry,
            FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
            R.string.interaction_payment_card_expiry_retry_label
        )
        scope.openDirectDebit()
    }

    private fun onDirectDebitButtonClick(
        scope: PaymentsMainFragment,
        view: View
    ) {
        BaseAnalytics.logInteractionClick(
            R.string.interaction_payment_method_change,
            FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
            R.string.payments_summary_failed_button
        )
        scope.openDirectDebit()
    }

    private fun onMainButtonClick(scope: PaymentsMainFragment, view: View) {
        scope.trackRowTap(R.string.row_payments_estimated_next)
        scope.openDirectDebit()
    }

    private fun onPaymentHistoryClick(scope: PaymentsMainFragment, view: View) {
        scope.trackRowTap(R.string.row_payments_history)
        val action = PaymentDirections.getDefaultAction()
        scope.navigate(action)
    }

    private fun onUsageReportClick(scope: PaymentsMainFragment, view: View) {
        scope.trackRowTap(R.string.row_payments_detailed_usage_report)
        val action = PaymentDirections.getAlternateAction()
        scope.navigate(action)
    }

    private fun onHelpClick(scope: PaymentsMainFragment, view: View) {
        scope.trackRowTap(R.string.row_payments_help)
        scope.sendDefaultMessage()
    }

    private fun onEstimatedDetailClick(
        scope: PaymentsMainFragment,
        binding: PaymentsMainBinding,
        view: View
    ) {
        scope.trackRowTap(R.string.row_payments_estimated_detail)
        // Returns quietly when no view model is bound yet or no estimate has loaded. The row tap
        // has already been logged by then.
        val vm = binding.viewModel ?: return
        val estimated = vm.estimatedNext ?: return
        val action = PaymentDirections.getEstimatedDetailsAction(estimated)
        scope.navigate(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10007: result of the direct debit screen started in openDirectDebit()
        if (requestCode == 10007 && resultCode == Activity.RESULT_OK) {
            SnackbarHelper.dismissCurrent()
            // A successful direct debit update restarts loading, and the stale failure snackbar is
            // removed first.
            viewModel.refreshAll(true)
        }
    }

    private fun openDirectDebit() {
        // Does nothing when the fragment has no base activity. The activity gets the formatted
        // amount, the invoice id of the first receipt item (null when there are none) and the
        // soft-failure and failed flags.
        val host = baseActivity ?: return
        host.startActivityForResultWithArgs(
            10007,
            SubscriptionDirectDebitActivity::class.java,
            viewModel?.formattedPaymentAmount,
            viewModel?.paymentDetail?.receiptItems?.firstOrNull()?.invoiceId,
            viewModel?.isSoftFailure(),
            viewModel?.isPaymentFailed()
        )
    }

    // Every row tap is logged against the payments main screen as a table row tap, and labelID
    // tells the rows apart.
    private fun trackRowTap(labelID: Int) {
        BaseAnalytics.logInteractionClick(
            R.string.row_payments_main,
            FAPAnalyticsParams.InteractionClickElement.TABLE_ROW_TAPPED,
            labelID
        )
    }

    // executePendingBindings applies the new view model at once, so the views show the current
    // state before any snackbar appears.
    private fun refreshBinding() {
        val b = binding
        b.viewModel = viewModel
        b.executePendingBindings()
    }
}
