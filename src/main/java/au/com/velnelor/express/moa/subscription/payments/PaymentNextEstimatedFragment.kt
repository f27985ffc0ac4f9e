/*
 * Shows the estimated next payment that arrives in the navigation arguments. The total becomes the
 * title and the remaining days the subtitle. Two item lists built by the view model are bound as
 * adapters once the root view has run its posted task. The info icon logs an analytics action and
 * navigates. Each resume logs a screen event, and the header text gets a custom accessibility
 * delegate.
 */
package au.com.velnelor.express.moa.subscription.payments

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.navArgs
import app.databinding.PaymentsBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.util.AppUtils

class PaymentNextEstimatedFragment : BaseNavFragment<Void?, EstimatedItemBuilder, PaymentsBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_payment_next_estimated
    override fun getLayoutId(): Int = R.string.msg_payments_next_estimated
    override fun getDefaultMessage(): Int = R.string.row_payments_next_estimated
    override fun usesBinding(): Boolean {
        return true
    }

    val args: PaymentNextEstimatedFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ha = binding
        val scope = this
        // Posting defers building the adapters until after onViewCreated returns, so the binding
        // and view model are ready when the lists are built.
        ha.root.post { scope.bindEstimatedAdapters(ha, scope) }
        ha.iconView.setOnClickListener { scope.onInfoClicked(scope, it) }
        ha.setTitle(args.estimatedDetails.totalEstimatedPayment)
        ha.subtitle = args.estimatedDetails.remainingDays

        // A11Y: custom node info for the header text
        ViewCompat.setAccessibilityDelegate(
            ha.headerText,
            NonInteractiveAccessibilityDelegate()
        )
    }

    private fun onInfoClicked(scope: PaymentNextEstimatedFragment, view: View) {
        BaseAnalytics.logDisplayedAction(
            R.string.msg_payments_next_estimated,
            FAPAnalyticsParams.DisplayedActionElement.BOTTOM_SHEET_DISPLAYED,
            R.string.displayed_action_payment_estimated_next_detail_label
        )
        val action = PaymentNavDirections.getPaymentAction()
        scope.navigate(action)
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        // The event keys come from string resources. Both values are read again from the arguments
        // on every resume, so the event is logged each time the screen returns to the foreground.
        bundle.putString(
            AppUtils.getStringRes(R.string.broc_payment_dueDate),
            args.estimatedDetails.totalEstimatedPayment
        )
        bundle.putString(
            AppUtils.getStringRes(R.string.broc_payment_methods),
            args.estimatedDetails.remainingDays
        )
        BaseAnalytics.logEventById(R.string.broc_paymentScreen, bundle)

    }

    private fun bindEstimatedAdapters(
        ha: PaymentsBinding,
        scope: PaymentNextEstimatedFragment
    ) {
        // Both lists are built from the same estimatedDetails. buildItems feeds the primary
        // adapter and buildSubHubItems feeds the secondary one, and the variable is reused between
        // them.
        var items =
            scope.viewModel.buildItems(scope.args.estimatedDetails)
        ha.primaryMethod = NextEstimatedAdapter(scope.context, items)
        items = scope.viewModel.buildSubHubItems(
            scope.args.estimatedDetails
        )
        ha.secondaryMethod = NextEstimatedAdapter(scope.context, items)
    }

    /**
     * Used only on the header text. It changes the node flags before the default initialization
     * runs.
     */
    class NonInteractiveAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // Clears the clickable and long-clickable flags and adds action 1 on the node. Only
            // then does the node go to the superclass in the next step.
            info.apply {
                setClickable(false)
                setLongClickable(false)
                addAction(1)
            }
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
}
