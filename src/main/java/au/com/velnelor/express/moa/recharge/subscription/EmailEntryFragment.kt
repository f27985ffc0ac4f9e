/*
 * Shows a screen that collects an email for a subscription add-on. Build it with newInstance, so
 * that onViewCreated can read its Arguments and bind the balance, the recharge and any prefilled
 * email. Submitting logs an event and stores the typed email on the add-on. It then passes the
 * email to paymentController for verification. Valid-field reports enable the submit button, and
 * errors are sorted by SubscriptionError.
 */
package au.com.velnelor.express.moa.recharge.subscription

import alert.AlertHelper
import app.databinding.PrepaidRechargeBinding10
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import android.os.Bundle
import android.view.View
import fragments.BaseFragment
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener

import java.io.Serializable
import au.com.velnelor.express.moa.R

class EmailEntryFragment : BaseFragment<Void, SportEmailFragment, PrepaidRechargeBinding10>(), CardFields, FieldChangeListener {

    lateinit var startTransactionResponse: StartTransactionResponse

    lateinit var addOn: AddOn

    private lateinit var listener: CardFieldsListener

    /**
     * Holds only the email field, and is refilled on each view creation.
     */
    private val fields = mutableListOf<ValidatedEditText>()
    override fun getFields(): List<ValidatedEditText> = fields

    private var requiredCount: Int = 0

    private var validCount: Int = 0

    private lateinit var arguments: Arguments

    /**
     * The data is ignored. This does the same thing as confirming the already-exists dialog.
     */
    override fun showData(data: Void?) = notifyWindowAttached()

    override fun usesInlineMessages(): Boolean = false

    override fun getDefaultMessage() = 2131957839

    override fun getLayoutResId() = R.layout.fragment_email_entry

    override fun getTitleResId() = 2131957175

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast fails unless the fragment was created through newInstance.
        arguments = getArgument(DataView.Arg.FIRST) as Arguments
        startTransactionResponse = arguments.startTransactionResponse
        binding.prepaidBalance = arguments.prepaidBalance
        binding.prepaidRecharge = arguments.prepaidRecharge
        binding.email = arguments.email
        binding.submitButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952463)
            // If the text is null, nothing is logged past this point and no verification starts.
            binding.emailEditText.text?.toString()?.also {
                // The add-on from the arguments is used if present, otherwise a new one. So addOn
                // is initialised only once a submit happens.
                addOn = arguments.addOn ?: AddOn()
                addOn.subscriptionEmailId = it
                paymentController.verifyEmail(it)
            }
        }
        // The button state follows isValid at the moment of notification, not validCount.
        listener = CardFieldsListener {
            binding.submitButton.isEnabled = it.isValid()
        }
        fields.clear()
        fields.add(binding.emailEditText)
        // This is 1 here, because only the email field is registered.
        requiredCount = fields.size
        registerFieldListeners(this)
    }

    // Tells the listener once every required field has reported a valid value.
    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        // The count only rises, and it stops at requiredCount. An invalid result leaves it as it
        // is. With one field, the first valid report makes the count 1. After that, every change
        // notifies the listener, including invalid ones.
        if (result && validCount < requiredCount) {
            validCount++
        }
        if (validCount >= requiredCount) {
            listener.onFieldsChanged(this)
        }
    }

    override fun handleUnknownError(throwable: Throwable) {
        val error = SubscriptionError.fromThrowable(throwable)
        when (error) {

            SubscriptionError.PENDING,

            SubscriptionError.THROTTLED,

            SubscriptionError.CIRCUIT_BREAKER -> {
                // The reset means the listener is not notified again until the field next reports
                // valid.
                validCount = 0
                binding.emailEditText.setSuppressed(false)
                binding.emailEditText.error = AppUtils.getStringRes(error.message)
            }

            SubscriptionError.UNKNOWN ->
                super.handleUnknownError(throwable)

            // The dialog shows only while a context is available. Its two buttons log different
            // analytics values.
            SubscriptionError.ALREADY_EXISTS -> {
                BaseAnalytics.logEventWithValues(2131953395, 2131953236, error.message)
                getSafeContext()?.let { ctx ->
                    AlertHelper.AlertBuilder(ctx)
                            .setTitle(error.title).setMessage(error.message)
                            .setPositiveButton(2131952463) { _, _ -> onAlreadyExistsConfirm(this) }
                            .setNegativeButton(2131958140) { _, _ -> onAlreadyExistsDismiss() }.show()
                }
            }

            else -> {}

        }
    }

    /**
     * Confirming reruns the same path as showData.
     */
    private fun onAlreadyExistsConfirm(fragment: EmailEntryFragment) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952463)
        fragment.notifyWindowAttached()
    }

    private fun onAlreadyExistsDismiss() = BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952515)

    companion object {

        @JvmOverloads
        @JvmStatic
        fun newInstance(startTransactionResponse: StartTransactionResponse, addOn: AddOn?,
                        prepaidBalance: PrepaidBalance, prepaidRecharge: PrepaidRecharge,
                        email: String? = null): EmailEntryFragment {

            // JvmOverloads also generates a Java overload without email, which passes null.
            return EmailEntryFragment().withArguments<EmailEntryFragment>(Arguments(startTransactionResponse, addOn, prepaidBalance, prepaidRecharge, email)) as EmailEntryFragment
        }

    }

    /**
     * Everything handed to newInstance is bundled here so it can be read back in onViewCreated.
     */
    data class Arguments(val startTransactionResponse: StartTransactionResponse,
                         val addOn: AddOn?,
                         val prepaidBalance: PrepaidBalance,
                         val prepaidRecharge: PrepaidRecharge,
                         val email: String?) : Serializable

}
