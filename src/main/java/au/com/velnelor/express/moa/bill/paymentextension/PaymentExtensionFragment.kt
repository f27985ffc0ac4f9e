/*
 * Payment extension request screen. On view creation it fetches the extension offer, and
 * onExtensionResponse either opens date selection or shows the offer details with accept and
 * decline buttons. If it opens date selection, the offer's date, amount and policy code are not
 * stored. Accept and decline submit through acceptPaymentExtension, and onAcceptanceResponse fills
 * the inherited result fields before handleMessageId decides when showResult runs. For
 * PAY_EXT_006, handleMessageId first fetches the payment arrangement. showResult builds a
 * PaymentExtensionResultFragment from the inherited state and uses arrangementActive to choose a
 * financial or general messaging queue.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionResultFragment.Builder as ViewRequestExtensionBuilder
import au.com.velnelor.express.moa.bill.paymentextension.model.PaymentMessageID
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.payext.AcceptPaymentExtensionResponse
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentArrangementConfirmation
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentExtensionResponse
import app.featureflags.FeatureFlags

/**
 * Payment extension fragment.
 *
 */
class PaymentExtensionFragment :
    PaymentExtensionBaseFragment<Void, PaymentExtensionViewModel>() {
    /**
     * Set only on the details branch of onExtensionResponse, then passed unchanged to
     * acceptPaymentExtension; it is null before that.
     */
    private var policyCode: String? = null

    private var dueAmount: String? = null

    /**
     * Set to true by a PAY_EXT_004 message, or replaced by the loaded arrangement's flag;
     * showResult reads it to choose the messaging queue and topic.
     */
    private var arrangementActive = false

    private val args: PaymentExtensionFragmentArgs by navArgs<PaymentExtensionFragmentArgs>()

    override fun getHeading(): String {
        // The heading is the amountDue navigation argument exactly as it was passed.
        return args.amountDue
    }

    private fun handleMessageId(messageId: String) {
        // For PAY_EXT_006, showResult waits until the arrangement fetch finishes. It runs after a
        // non-null confirmation or after a fetch error, and a null confirmation shows nothing.
        if (PaymentMessageID.PAY_EXT_006.`is`(messageId)) {
            viewModel.fetchPaymentArrangement(
                { confirmation: PaymentArrangementConfirmation? ->
                    if (confirmation != null)
                        this.onArrangementLoaded(confirmation)
                }
            ) { throwable: Throwable -> this.onPaymentError(throwable) }
        } else {
            // PAY_EXT_004 marks the arrangement as active without a fetch, so the result is routed
            // to the financial queue.
            if (PaymentMessageID.PAY_EXT_004.`is`(messageId)) {
                arrangementActive = true
            }

            showResult()
        }
    }

    /**
     * The throwable is not used; the result is shown from the fields set before the fetch started.
     */
    private fun onPaymentError(throwable: Throwable) {
        // Show previous messages
        showResult()
    }

    private fun onArrangementLoaded(confirmation: PaymentArrangementConfirmation) {
        // Overwrites any earlier value, so a loaded arrangement that is not active sets the flag
        // back to false.
        arrangementActive = confirmation.isActivePaymentArrangement

        showResult()
    }

    /**
     * Sends the stored policy code, amount and date together with the user's choice; a null
     * response is dropped without feedback.
     */
    private fun submitAcceptance(isAccepted: Boolean) {
        viewModel.acceptPaymentExtension(
            policyCode, dueAmount, date, isAccepted
        ) { response: AcceptPaymentExtensionResponse? ->
            if (response != null)
                onAcceptanceResponse(response)
        }
    }

    override fun showResult() {
        // Copies the inherited result type, title, icon flag, date and action type into the
        // builder before adding the content and its arguments.
        val builder: ViewRequestExtensionBuilder =
            ViewRequestExtensionBuilder(
                resultType,
                resultTitleResId
            )
                .withAction(statusIconVisible)
                .withExtensionAcceptanceDate(date)
                .withActionType(actionType)
        val messageText: ResultFragment.Builder<*, *> =
            builder.withContent(content, *contentArgs)

        val topicId: Int

        // Messaging options are attached only while the status icon is visible. For example, an
        // active arrangement on a non-mobile service uses FIXED_FINANCIAL with the payment
        // arrangement topic.
        if (statusIconVisible) {
            if (arrangementActive) {
                messageText.withMessagingQueueType(if (Service.isNonMobile()) MessagingQueueType.FIXED_FINANCIAL else MessagingQueueType.MOBILE_FINANCIAL)
                topicId = R.string.express_accounts_billing_payment_arrangement_message_topic
            } else {
                messageText.withMessagingQueueType(if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL)
                topicId =
                    if (Service.isNonMobile()) R.string.express_support_message_broadband else R.string.express_support_message_mobile
            }

            messageText.withMessagingTopic(topicId)
        }

        showFragment(messageText.build2())
    }

    /**
     * Every branch sets the title, content and result type and then reaches handleMessageId, so
     * one response can lead to an arrangement fetch before anything is shown.
     */
    fun onAcceptanceResponse(response: AcceptPaymentExtensionResponse) {
        val messageId = response.messageId
        // PAY_EXT_003 and PAY_EXT_DD_001 both count as success; this branch does not touch
        // statusIconVisible, so it keeps its current value.
        if (PaymentMessageID.PAY_EXT_003.`is`(messageId) ||
            PaymentMessageID.PAY_EXT_DD_001.`is`(messageId)
        ) {
            resultTitleResId = R.string.payment_method_result_title_success
            content = R.string.continue_to_revise_successful
            // The order matters because the success string receives the amount first and the date
            // second as its format arguments.
            contentArgs = arrayOf(dueAmount, date)
            resultType = Result.ResultType.SUCCESS

            // Cache the extended due date
            BillHelper.saveDueDateExtension(date)
            // Refreshes the bill summary cache after the new due date is saved, so the summary
            // picks up the extension.
            BillHelper.refreshBillSummaryCache()

            BaseAnalytics.logEventWithLabel(
                R.string.payment,
                R.string.payment_arrangement_successful,
                AppUtils.getStringRes(R.string.payment_extension_successful_label, date, args.amountDue)
            )
        } else if (PaymentMessageID.PAY_EXT_004.`is`(messageId)) {
            statusIconVisible = true
            resultTitleResId = R.string.payment_arrangement_failure_title
            content = R.string.payment_arrangement_failure_message_2
            resultType = Result.ResultType.FAILURE
            BaseAnalytics.logEventWithValues(
                R.string.payment_extension,
                R.string.payment_arrangement_failure,
                R.string.payment_arrangement_failure_message_2
            )
        } else {
            // PAY_EXT_006 failures get request-specific wording, and every other message id falls
            // back to the generic payment failure text.
            val requestRelated: Boolean = PaymentMessageID.PAY_EXT_006.`is`(messageId)
            statusIconVisible = true
            resultTitleResId = if (requestRelated) R.string.payment_request_failure_title else R.string.payment_method_result_title_failure
            content = if (requestRelated) R.string.continue_to_view_payment_request_failure_message else R.string.payment_method_result_message_failure
            resultType = Result.ResultType.FAILURE
        }

        handleMessageId(messageId)
    }

    private fun onAcceptClicked(v: View) {
        BaseAnalytics.logEventWithValues(
            R.string.payment,
            R.string.extension_payment_extension_request,
            R.string.accept
        )

        submitAcceptance(true)
    }

    private fun onDeclineClicked(v: View) {
        BaseAnalytics.logEventWithValues(
            R.string.payment,
            R.string.extension_payment_extension_request,
            R.string.decline
        )

        submitAcceptance(false)
    }

    fun onExtensionResponse(response: PaymentExtensionResponse) {
        val messageId = response.messageId
        // Only PAY_EXT_001 counts as a valid offer; any other message id goes to the failure
        // mapping below.
        if (PaymentMessageID.PAY_EXT_001.`is`(messageId)) {
            // The new date-selection flow is used only when the feature flag is on and the account
            // is not in collection.
            if (FeatureFlags.isNewPaymentExtensionExperienceOn() &&
                !response.inCollection
            ) {
                // Passes the offer's amount, the dueDate navigation argument and the formatted
                // extension date to the date selection screen.
                val directions = ActionSelectDateDirections.actionSelectDate(
                    response.dueAmount,
                    args.dueDate,
                    DateUtil.formatDate(response.extensionDate)
                )
                this.navigate(directions)
            } else {
                // Stores the offer so that a later accept or decline can send the same date,
                // amount and policy code.
                date = DateUtil.formatDate(response.extensionDate)
                dueAmount = response.dueAmount
                policyCode = response.policyCode

                binding.setDescription(date)

                binding.extensionDetails.visibility = View.VISIBLE
                // Hiding the status icon here means that a later showResult adds no messaging
                // queue or topic unless the flag is set to true again.
                statusIconVisible = false
            }

            BaseAnalytics.logEventWithLabel(
                R.string.payment,
                R.string.extension_payment_extension_request_success,
                AppUtils.getStringRes(R.string.payment_extension_request_success_label, date, dueAmount)
            )
        } else {
            // Each failure message id chooses a title and body. For example, PAY_EXT_005 gives the
            // generic failure title with the text saying date selection is not allowed.
            resultType = Result.ResultType.FAILURE

            val messageResId: Int
            if (PaymentMessageID.PAY_EXT_002.`is`(messageId)) {
                resultTitleResId = R.string.payment_method_result_title_failure
                messageResId = R.string.payment_ext_not_eligible_for_payment_extension
            } else if (PaymentMessageID.PAY_EXT_005.`is`(messageId)) {
                resultTitleResId = R.string.payment_method_result_title_failure
                messageResId = R.string.payment_ext_date_selection_not_allowed
            } else if (PaymentMessageID.PAY_EXT_006.`is`(messageId)) {
                resultTitleResId = R.string.payment_request_failure_title
                messageResId = R.string.continue_to_view_payment_request_failure_message
            } else {
                resultTitleResId = R.string.payment_method_result_title_failure
                messageResId = R.string.payment_method_result_message_failure
            }
            content = messageResId

            handleMessageId(messageId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offer is requested every time the view is created, and a null response leaves the
        // screen unchanged.
        viewModel.fetchPaymentExtension { response: PaymentExtensionResponse? ->
            if (response != null) {
                onExtensionResponse(response)
            }
        }

        binding.acceptButton.setOnClickListener { v: View -> onAcceptClicked(v) }
        binding.declineButton.setOnClickListener { v: View -> onDeclineClicked(v) }
    }
}
