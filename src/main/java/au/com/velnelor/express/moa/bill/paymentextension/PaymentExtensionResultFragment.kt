/*
 * Shows the result screen for a payment extension request and decides what happens once it
 * succeeds. The nested Builder fills a PaymentExtensionResult with the acceptance flag, action
 * type and acceptance date. The base class carries that result to the fragment as its first
 * argument. onCreateView inflates a detail layout into the base result layout's header container.
 * onViewCreated then reads the result back, shows the acceptance date as the title and sets the
 * collapsed state. On success, attaching the window hands control to PaymentExtensionActivity
 * instead of the base behaviour. The queue and message id are chosen by whether the service is
 * non-mobile.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.paymentextension.model.PaymentExtensionResult
import au.com.velnelor.express.moa.util.Service
import app.databinding2.ResultMessageBinding
import app.databinding.DetailBaseBinding

class PaymentExtensionResultFragment : ResultFragment() {
    /**
     * The heading string resource is resolved to text before it reaches the base builder; each
     * with method writes one field of the model and returns this for chaining.
     */
    class Builder(type: Result.ResultType, heading: Int) :
        ResultFragment.Builder<PaymentExtensionResultFragment, PaymentExtensionResult>(
            PaymentExtensionResultFragment::class.java,
            PaymentExtensionResult::class.java,
            type,
            AppUtils.getStringRes(heading)
        ) {

        fun withAction(action: Boolean): Builder {
            model.action = action
            return this
        }

        fun withActionType(actionType: PaymentExtensionBaseFragment.ActionType): Builder {
            model.actionType = actionType
            return this
        }

        fun withExtensionAcceptanceDate(extensionAcceptanceDate: String?): Builder {
            model.extensionAcceptanceDate = extensionAcceptanceDate
            return this
        }

    }

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var viewRequestExtensionBinding: DetailBaseBinding

    override fun getMessagingQueueType(): MessagingQueueType {
        return if(Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL
    }

    override fun getMessageId(): Int {
        return if (Service.isNonMobile()) R.string.photo_id_fixed_payment_extension else R.string.photo_id_mobile_payment_extension
    }

    /**
     * A successful result gets the payment-accepted name inserted into the payment extension
     * screen-name template; any other type uses the base name.
     */
    override fun getScreenName(): String {
        return if (result.type == Result.ResultType.SUCCESS) {
            AppUtils.getStringRes(
                R.string.screen_name2_payment_extension,
                AppUtils.getStringRes(R.string.screen_name3_paymentextension_payment_accepted)
            );
        } else {
            super.getScreenName()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first so that binding exists; the detail layout is then inflated into its
        // headerContainer and attached, so the returned root already contains it.
        super.onCreateView(inflater, container, savedInstanceState)
        viewRequestExtensionBinding = DataBindingUtil.inflate<DetailBaseBinding>(
            inflater, R.layout.view_request_extension, (binding as ResultMessageBinding).headerContainer, true
        )
        return binding.root
    }

    /**
     * On SUCCESS the base handling is skipped entirely, and if the host is not a
     * PaymentExtensionActivity nothing happens.
     */
    override fun notifyWindowAttached(vararg view: View?) {
        if (Result.ResultType.SUCCESS == resultType) {
            if (activity is PaymentExtensionActivity) {
                (activity as PaymentExtensionActivity).onFragmentAccepted(this)
            }
        } else {
            super.notifyWindowAttached(*view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the first argument to be the PaymentExtensionResult placed by the
        // Builder; any other type throws ClassCastException.
        val result = getArgument(DataView.Arg.FIRST) as PaymentExtensionResult
        viewRequestExtensionBinding.setTitle(result.extensionAcceptanceDate)
        // True only for a successful ACCEPTANCE, so a successful result with another action type
        // passes false to setCollapsed.
        var showCopayment = false
        if (Result.ResultType.SUCCESS == result.type && PaymentExtensionBaseFragment.ActionType.ACCEPTANCE == result.actionType) showCopayment =
            true
        viewRequestExtensionBinding.setCollapsed(showCopayment)
    }
}
