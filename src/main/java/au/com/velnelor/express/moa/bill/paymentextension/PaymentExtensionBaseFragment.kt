/*
 * Abstract base for payment extension screens that holds the result state (title, body text and
 * its arguments, result type, status icon flag, acceptance date, action type). Subclasses fill
 * that state in and then call their own showResult. onViewCreated sends the view model's error
 * stream to BillHelper.showError and binds the account label and heading. It also makes the
 * change-service button load service types and open a category dialog. Errors from the base class
 * end either in a "feature not available" alert or in a failure result, and the support message
 * and queue switch between fixed and mobile variants through Service.isNonMobile.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.retrofit.NotImplementedException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.bill.ServiceTypesViewModel
import au.com.velnelor.express.moa.util.Service
import app.navigation.base.BaseNavFragment
import app.databinding.AbstractPlanSummaryBinding
import alert.AlertHelper
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

/**
 * Base fragment for payment extension screens.
 */
abstract class PaymentExtensionBaseFragment<Data, ViewModel : ServiceTypesViewModel<Data>> :
    BaseNavFragment<Data, ViewModel, AbstractPlanSummaryBinding>() {
    /**
     * Every subclass shares this one layout unless it overrides the method again.
     */
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.bill_payment_extension
    }

    /**
     * String resource id for the result body, formatted with contentArgs; it stays 0 until a
     * subclass or handleUnknownError sets it.
     */
    var content: Int = 0
        protected set
    /**
     * String resource id for the result title; it stays 0 until it is assigned.
     */
    var resultTitleResId: Int = 0
        protected set
    var resultType: Result.ResultType = Result.ResultType.SUCCESS
        protected set
    /**
     * Defaults to true, and handleUnknownError sets it back to true; subclasses can clear it to
     * hide the status icon.
     */
    var statusIconVisible: Boolean = true
        protected set
    /**
     * Format arguments for the content string, empty by default; entries may be null.
     */
    var contentArgs: Array<String?> = arrayOf()
        protected set

    /**
     * Extension acceptance date, null if there is none.
     */
    var date: String? = null
        protected set
    /**
     * The setter is private to this base class, so subclasses can read the value but cannot change
     * it.
     */
    var actionType: ActionType = ActionType.REQUEST
        private set

    enum class ActionType {
        REQUEST,  // Default
        ACCEPTANCE,  // Accepted
        DECLINE // Declined
    }

    abstract fun getHeading(): String

    abstract fun showResult()

    /**
     * The alert appears only for NotImplementedException while the fragment still has a context;
     * every other case goes to the superclass handler.
     */
    override fun onError(e: Throwable) {
        val context = safeContext

        if (e is NotImplementedException && context != null) {
            // Dismissing the alert, by any means, triggers handleDialogDismiss, which leaves the
            // screen through the activity's back press.
            AlertHelper.AlertBuilder(context)
                .setTitle(R.string.feature_not_available)
                .setMessage(R.string.feature_not_available_message)
                .setPositiveButton(R.string.alert_button_close)
                .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.payment))
                .setOnDismissListener { handleDialogDismiss() }.show()
        } else {
            super.onError(e)
        }
    }

    private fun handleDialogDismiss() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    /**
     * Overwrites the icon flag, title, content and result type, but leaves contentArgs and date as
     * earlier code set them, then shows the result.
     */
    override fun handleUnknownError(throwable: Throwable) {
        statusIconVisible = true
        resultTitleResId = R.string.payment_method_result_title_failure
        content = R.string.payment_method_result_message_failure
        resultType = Result.ResultType.FAILURE
        showResult()
    }

    override fun usesInlineMessages(): Boolean {
        return true
    }

    override fun getMessageId(): Int {
        // For example, a non-mobile service gives the broadband support message, and any other
        // service gives the mobile one.
        return if (Service.isNonMobile()) R.string.express_support_message_broadband else R.string.express_support_message_mobile
    }

    override fun getTitleResId(): Int {
        return R.string.payment_extension_title
    }

    override fun getDefaultMessage(): Int {
        return R.string.payment_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each error the view model emits is shown against the fragment's current root view.
        viewModel.errors.observe(viewLifecycleOwner) { error: Throwable? ->
            BillHelper.showError(
                getView(),
                error
            )
        }

        // The binding's amount variable receives the account label from Service.
        binding.setAmount(Service.getAccountLabel())

        binding.changeServiceButton.setOnClickListener { v: View? ->
            BaseAnalytics.logEventWithValues(
                R.string.payment,
                R.string.extension_select_amount,
                R.string.submit
            )

            // The service type list arrives asynchronously, and handleBillList turns it into the
            // category dialog.
            viewModel.loadServiceTypes { serviceTypes -> this.handleBillList(serviceTypes) }
        }

        binding.heading.text = getHeading()
    }

    private fun handleBillList(serviceTypes: List<LinkedService>) {
        // The list is stored in BillHelper before the counts are taken and the dialog is shown, so
        // the dialog can read the stored services.
        BillHelper.setLinkedServices(serviceTypes)
        val counts = BillHelper.getServiceCategoryCounts(serviceTypes)
        BillHelper.showServiceCategoryDialog(activity, counts)
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun getMessagingQueueType(): MessagingQueueType {
        return if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL
    }
}
