/*
 * Notes screen for a chosen extension date. It lists CMS notes, one row per line, and its Continue
 * button asks PaymentExtensionDateAcceptanceTask to request acceptance of the amount and due date
 * from the navigation arguments. showData turns the response into a result screen. PAY_EXT_003
 * saves the due date, logs success and shows a plain success result with a close button.
 * PAY_EXT_005 shows a failure result with the acceptance action type and support messaging. Any
 * other message id goes to handleUnknownError.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionResultFragment.Builder as ViewRequestExtensionBuilder
import au.com.velnelor.express.moa.bill.paymentextension.model.PayExtensionDateAcceptanceResponse
import au.com.velnelor.express.moa.bill.paymentextension.model.PaymentMessageID
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Service
import app.navigation.base.BaseNavFragment
import app.databinding.ImageLabelBinding
import app.databinding.TextButtonLayoutBinding

/**
 * Payment extension notes fragment.
 *
 */
class PaymentExtensionNotesFragment : BaseNavFragment<PayExtensionDateAcceptanceResponse,
        PaymentExtensionDateAcceptanceTask, TextButtonLayoutBinding>() {
    /**
     * Holds amountDue and dueDate, which are used for the request, the saved due date and the
     * analytics label.
     */
    private val args: PaymentExtensionNotesFragmentArgs by navArgs<PaymentExtensionNotesFragmentArgs>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_payment_extension_notes
    }

    /**
     * A null response is ignored, so no result screen appears.
     */
    override fun showData(data: PayExtensionDateAcceptanceResponse?) {
        if (data != null) {
            val messageId = data.messageId

            val builder: ResultFragment.Builder<*, *>
            if (PaymentMessageID.PAY_EXT_003.`is`(messageId)) {
                // The saved date comes from the navigation argument, not from the response.
                BillHelper.saveDueDateExtension(args.dueDate)

                BaseAnalytics.logEventWithLabel(
                    R.string.payment,
                    R.string.payment_arrangement_successful,
                    AppUtils.getStringRes(R.string.payment_extension_successful_label, args.dueDate, args.amountDue)
                )

                builder = ResultFragment.Builder<ResultFragment, Result>(
                    Result.ResultType.SUCCESS, R.string.payment_arrangement_success_title
                ).withContent(R.string.payment_extension_notes_success_message).withPrimaryButton(R.string.button_close)
            } else if (PaymentMessageID.PAY_EXT_005.`is`(messageId)) {
                // For example, on a non-mobile service this failure uses FIXED_GENERAL with the
                // broadband support topic.
                builder = ViewRequestExtensionBuilder(
                    Result.ResultType.FAILURE, R.string.payment_method_result_title_failure
                )
                    .withAction(true)
                    .withActionType(PaymentExtensionBaseFragment.ActionType.ACCEPTANCE)
                    .withContent(R.string.payment_ext_date_selection_not_allowed)
                    .withMessagingQueueType(if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL)
                    .withMessagingTopic(if (Service.isNonMobile()) R.string.express_support_message_broadband else R.string.express_support_message_mobile)
            } else {
                // Any other message id returns early, so no result fragment is built here.
                handleUnknownError(null)
                return
            }

            showFragment(builder.build2())
        }
    }

    override fun getDefaultMessage(): Int {
        return R.string.payment_error
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // The notes text is read from CMS under the PAYMENT_EXTENSION_NOTES key.
        var content: CharSequence? = CMS.getValue(Key.PAYMENT_EXTENSION_NOTES)

        // Skip when there is no text or the notes are already shown
        if (content!!.isEmpty() || binding.notesContainer.childCount != 0) {
            // Setting the content to null makes the row-building block below skip entirely.
            content = null
        }

        // Add multiple images with text for each new line
        if (content != null) {
            // Each piece of the split text becomes its own row; for example, two lines of notes
            // produce two rows.
            val lines = newlinePattern.split(content, 0)
            for (line in lines) {
                // attachToParent is true, so each inflated row is added straight into the notes
                // container in line order.
                val view1 = DataBindingUtil.inflate<ImageLabelBinding>(
                    layoutInflater, R.layout.row_info_detail, binding.notesContainer, true
                )
                view1.setLabel(line)
            }
        }

        binding.backButton.setOnClickListener { v: View -> onBackClicked(v) }
        binding.continueButton.setOnClickListener { v: View -> onContinueClicked(v) }
    }

    /**
     * Goes back through the hosting activity's back press and does nothing when there is no
     * activity.
     */
    private fun onBackClicked(v: View) {
        val host = baseActivity
        baseActivity?.onBackPressed()
    }

    private fun onContinueClicked(v: View) {
        // Sends both navigation arguments unchanged; showData then handles the response by
        // checking its message id.
        viewModel.requestDateAcceptance(
            args.amountDue, args.dueDate
        )
    }
}
