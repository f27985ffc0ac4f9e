/*
 * Shows the receipt screen after a payment, built on ResultFragment: it reads a PaymentReceipt
 * from the fragment arguments, inflates two receipt layouts into the base binding's action and
 * header containers, and binds the receipt to both when it has details. Tapping the first receipt
 * button goes through sendReceipt, which logs analytics and then either posts the stored
 * auto-recharge email request at once (legacy flow with a request present) or opens a dialog that
 * collects an address and posts a TouchReceiptRequest. Both requests dismiss dialogs when they
 * finish, hide the send button on success and show a receipt-error result on failure. onCreateView
 * must run before the other members use the lateinit fields it sets.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeSendEmailRequest
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.model.PaymentReceipt
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchReceiptRequest
import app.databinding.EmailEntryBinding
import app.databinding.ReceiptBinding2
import app.databinding.ReceiptBinding3
import app.databinding2.ResultMessageBinding
import alert.AlertHelper
import app.featureflags.FeatureFlags

class PaymentReceiptFragment : ResultFragment() {

    /**
     * Set once in onCreateView from the fragment argument and read by view setup, the send paths
     * and the title overrides.
     */
    private lateinit var paymentReceipt: PaymentReceipt
    /**
     * Inflated into binding.actionContainer; its first button starts the send flow, and the second
     * and third buttons are wired only on the auto-recharge path.
     */
    private lateinit var rechargeReceiptBinding: ReceiptBinding3
    private lateinit var rechargeOfferReceiptBinding: ReceiptBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // super runs first because the lines below inflate into containers of binding.
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing argument or one of another type makes this cast throw, so the screen cannot
        // open without a PaymentReceipt.
        paymentReceipt = getSerializableArgument(DataView.Arg.FIRST) as PaymentReceipt
        // attachToRoot is true, so each layout is added straight into its container and the
        // returned binding needs no further attaching.
        rechargeReceiptBinding = DataBindingUtil.inflate<ReceiptBinding3>(inflater, R.layout.recharge_receipt, binding.actionContainer, true)
        rechargeOfferReceiptBinding = DataBindingUtil.inflate<ReceiptBinding2>(inflater, R.layout.recharge_offer_receipt, binding.headerContainer, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription row below is appended to this same list, so it appears when the receipt
        // is bound further down.
        val details = paymentReceipt.receiptDetails
        if (paymentReceipt.isSubscription) {
            // Null or empty addresses add no row; for a subscription with an address, a row
            // labelled payment_applied_to carrying that address is added.
            if (paymentReceipt.emailAddress != null && paymentReceipt.emailAddress.isNotEmpty()) {
                details += Receipt.ReceiptDetails(AppUtils.getStringRes(R.string.payment_applied_to), paymentReceipt.emailAddress)
            }
        }

        // Both the receipt flag and the feature flag must be true for the loading, compact and
        // extra-button setup.
        if (paymentReceipt.canShowAutoRecharge) {
            if (FeatureFlags.isSetForgetPostRechargeEnabled()) {
                rechargeReceiptBinding.setLoading(true)
                binding.setCompact(true)

                // Hide primary button
                binding.result?.setHidePrimaryButton(true)

                // callOnClick runs the primary button's listener at tap time, so setting that
                // listener later in this method still takes effect.
                rechargeReceiptBinding.secondButton.setOnClickListener {
                    BaseAnalytics.logEventWithValues(R.string.log_event_label_recharge, R.string.log_event_action_top_up, R.string.log_event_value_recharge_done)
                    binding.primaryButton.callOnClick()
                }

                rechargeReceiptBinding.thirdButton.setOnClickListener {
                     BaseAnalytics.logEventWithValues(R.string.log_event_label_recharge, R.string.log_event_action_top_up, R.string.log_event_value_recharge_bottom_view_details)
                     notifyFragmentDetached()
                }
            }
        }

        // Sending is always wired, whichever branch ran above.
        rechargeReceiptBinding.firstButton.setOnClickListener {
            sendReceipt()
        }
        // With null or empty details neither layout gets the receipt and both keep their default
        // bound values.
        if (details != null && !details.isEmpty()) {
            rechargeReceiptBinding.setReceipt(paymentReceipt)
            rechargeOfferReceiptBinding.setReceipt(paymentReceipt)
        }

        // Primary top button.
        binding.primaryButton.setOnClickListener {
            notifyWindowAttached()
        }

        // With neither button text set, hide the primary button and wire the secondary one.
        if (binding.result?.primaryButton.isNullOrEmpty() && binding.result?.secondaryButton.isNullOrEmpty()) {
            binding.result?.setHidePrimaryButton(true)
            binding.result?.setSecondaryButton("")
            // Secondary bottom button.
            binding.secondaryButton.setOnClickListener {
                notifyWindowAttached()
            }
        }
    }

    private fun sendReceiptByEmail(email: String) {
        val request = TouchReceiptRequest().apply {
            // The trace id is read again from the fragment argument rather than from the
            // paymentReceipt field.
            setTraceId((getSerializableArgument(DataView.Arg.FIRST) as PaymentReceipt).traceId)
            setEmailAddress(email)
        }
        val call = ApiServiceLocator.provideRechargeService().requestReceipt(request)
        // Shows a progress message tied to this call; both callbacks below close it with
        // dismissDialogs.
        showRequestMessage(call)
        Factory.enqueue(call, {
            dismissDialogs()
            // If no context is available the button stays visible and no confirmation dialog
            // appears.
            getSafeContext()?.let {
                // Hiding the button after success means this screen no longer offers a second
                // send.
                rechargeReceiptBinding.firstButton.visibility = View.GONE
                AlertHelper.showMessageDialog(it, R.string.popup_top_copy_sent_title, R.string.popup_top_copy_sent_description, email)
            }
        }, { e ->
            dismissDialogs()
            ErrorHandler.logRestError(e)
            // Any failure replaces the view with the shared PAYMENT_RECEIPT_ERROR result after the
            // error is logged.
            showFragment(
                RechargeResultFragment.newInstance(
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.resultType,
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.errorTitle,
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.errorMessage
                )
            )
        })
    }

    /**
     * To support the legacy recharge flow. Send receipt request will be posted to Crimson.
     */
    private fun sendAutoRechargeReceiptEmail() {
        val autoRechargeService = ApiServiceLocator.provideAutoRechargeService()
        // sendReceipt calls this only after checking that this request is non-null.
        val call = autoRechargeService.sendEmailReceipt(paymentReceipt.autoRechargeSendEmailRequest)
        showRequestMessage(call)
        Factory.enqueue(call, {
            dismissDialogs()
            getSafeContext()?.let {
                rechargeReceiptBinding.firstButton.visibility = View.GONE
                // The confirmation names the account email from CustomerCache, since no address
                // was entered on this path.
                AlertHelper.showMessageDialog(it, R.string.popup_top_copy_sent_title, R.string.popup_top_copy_sent_description, CustomerCache.getCustomer().myAccountEmail)
            }
        }, { e ->
            dismissDialogs()
            ErrorHandler.logRestError(e)
            showFragment(
                RechargeResultFragment.newInstance(
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.resultType,
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.errorTitle,
                    RechargeBaseViewModel.ErrorCode.PAYMENT_RECEIPT_ERROR.errorMessage
                )
            )
        })
    }

    /**
     * Returns the dialog's binding, or null when no context is available, in which case no dialog
     * is shown.
     */
    fun showReceiptDialog(paymentReceipt: PaymentReceipt): EmailEntryBinding? {
        return getSafeContext()?.let {
            val emailEntryBinding = DataBindingUtil.inflate<EmailEntryBinding>(LayoutInflater.from(it), R.layout.dialog_email_receipt, null, false)
            val dialog = AlertHelper.AlertBuilder(it).setTitle(R.string.popup_top_copy_sent_title).setView(emailEntryBinding.root).setPopupCallback(BaseAnalytics.popupCallback(R.string.log_event_label_recharge)).show()
            // The field starts with the receipt's address; the listener below keeps the send
            // button enabled only while the field reports a valid address.
            emailEntryBinding.setEmail(paymentReceipt.emailAddress)
            emailEntryBinding.emailField.setListener { _, isValid ->
                emailEntryBinding.setEnabled(isValid)
            }

            // The send button closes the dialog, logs the tap, then sends to whatever text the
            // field holds at that moment.
            emailEntryBinding.secondaryButton.setOnClickListener {
                dialog.dismiss()
                if (Service.isSupported()) {
                    Analytics.trackUserProperties(
                        R.string.log_event_label_payment,
                        R.string.log_event_action_top_up,
                        emailEntryBinding.secondaryButton.text.toString(),
                        false,
                        paymentReceipt.currentPlanStatus,
                        paymentReceipt.currentAutoRechargeStatus
                    )
                } else {
                    BaseAnalytics.logEventWithValues(R.string.log_event_label_recharge, R.string.log_event_action_top_up, R.string.log_event_value_billing_history_click_email)
                }
                sendReceiptByEmail(emailEntryBinding.emailField.text.toString())
            }
            // The cancel button only logs and closes the dialog; nothing is sent.
            emailEntryBinding.primaryButton.setOnClickListener {
                if (Service.isSupported()) {
                    Analytics.trackUserProperties(
                        R.string.log_event_label_payment,
                        R.string.log_event_action_top_up,
                        emailEntryBinding.primaryButton.text.toString(),
                        false,
                        paymentReceipt.currentPlanStatus,
                        paymentReceipt.currentAutoRechargeStatus
                    )
                } else {
                    BaseAnalytics.logEventWithValues(R.string.log_event_label_recharge, R.string.log_event_action_top_up, R.string.log_event_value_cancel)
                }
                dialog.dismiss()
            }
            emailEntryBinding
        }
    }

    /**
     * Analytics are logged before routing, so every tap is recorded whichever send path follows.
     */
    private fun sendReceipt() {
        if (Service.isSupported()) {
            Analytics.trackUserProperties(
                R.string.log_event_label_payment,
                R.string.log_event_action_top_up,
                rechargeReceiptBinding.firstButton.text.toString(),
                false,
                paymentReceipt.currentPlanStatus,
                paymentReceipt.currentAutoRechargeStatus
            )
        } else {
            BaseAnalytics.logEventWithValues(R.string.log_event_label_recharge, R.string.log_event_action_top_up, R.string.popup_top_copy_sent_title)
        }

        // Only the legacy flow with a stored auto-recharge request skips the dialog; a legacy flow
        // without one, or any other flow, falls through to the email dialog.
        if (FlexPlanHelper.isLegacyRechargeFlow()) {
            if (paymentReceipt.autoRechargeSendEmailRequest != null) {
                sendAutoRechargeReceiptEmail()
                return
            }
        }
        // Otherwise ask for an e-mail address in a dialog.
        showReceiptDialog(paymentReceipt)
    }

    /**
     * A screenName of 0 means unset and falls back to the payment-successful screen name.
     */
    override fun getLayoutId(): Int = if (paymentReceipt.screenName != 0) paymentReceipt.screenName else R.string.screen_name_payment_successful
    override fun getTitleResId(): Int = RechargeUtil.getTitleResId()
    /**
     * The isInitialized check lets this run before onCreateView; until then, or when pageTitle is
     * 0, recharge_complete is used.
     */
    override fun getSubtitleResId(): Int = if (::paymentReceipt.isInitialized && paymentReceipt.pageTitle != 0) paymentReceipt.pageTitle else R.string.recharge_complete

    /**
     * The heading resource is resolved to a string for the base builder; each with method sets one
     * field of the PaymentReceipt model and returns the builder so calls can be chained.
     */
    class Builder(type: Result.ResultType, heading: Int) : ResultFragment.Builder<PaymentReceiptFragment, PaymentReceipt>(PaymentReceiptFragment::class.java, PaymentReceipt::class.java, type, AppUtils.getStringRes(heading)) {
        fun withReceiptDetails(receiptDetails: List<Receipt.ReceiptDetails>) = apply { model.receiptDetails = receiptDetails }
        fun withEmailAddress(emailAddress: String?) = apply { model.emailAddress = emailAddress }
        fun withTraceId(traceID: String?) = apply { model.traceId = traceID }
        fun withWarningRequired(isWarningRequired: Boolean) = apply { model.isWarningRequired = isWarningRequired }
        fun withSubscription(subscription: Boolean) = apply { model.isSubscription = subscription }
        fun withOfferFailedToAdd(isOfferFailedToAdd: Boolean) = apply { model.isOfferFailedToAdd = isOfferFailedToAdd }
        override fun withScreenName(@StringRes screenName: Int) = apply { model.screenName = screenName }
        override fun withPageTitle(@StringRes pageTitle: Int) = apply { model.pageTitle = pageTitle }
        fun withShowEmail(showEmail: Boolean) = apply { model.isShowEmail = showEmail }
        /**
         * A null request here leaves sendReceipt on the dialog path even in the legacy flow.
         */
        fun withAutoRechargeSendEmailRequest(autoRechargeSendEmailRequest: AutoRechargeSendEmailRequest?) = apply { model.autoRechargeSendEmailRequest = autoRechargeSendEmailRequest }
        /**
         * Together with the feature flag, this decides whether onViewCreated wires the second and
         * third receipt buttons.
         */
        fun withCanShowAutoRecharge(canShowAutoRecharge: Boolean) = apply { model.canShowAutoRecharge = canShowAutoRecharge }
        fun withCurrentAutoRechargeStatus(currentAutoRechargeStatus: String?) = apply { model.currentAutoRechargeStatus = currentAutoRechargeStatus }
        fun withCurrentPlanStatus(currentPlanStatus: String?) = apply { model.currentPlanStatus = currentPlanStatus }
    }
}
