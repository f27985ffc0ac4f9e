/*
 * Shared base for the direct debit fragments: it turns REST errors into failure result screens,
 * opens the direct debit terms link and handles a pay-and-update response. The isDirectDebit flag
 * chooses between subscription payment and direct debit wording for analytics and for the default
 * error message, so subclasses should set it before these are used. On a payment response it
 * records the current time for the billing account in preferences as a JSON map, marks the
 * activity result OK and shows a success screen whose wording depends on both returned statuses.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import android.app.Activity
import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebitResponse
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.Pref.Key
import au.com.velnelor.express.moa.util.Service
import com.google.gson.Gson
import reflect.GsonTypeToken

abstract class DirectDebitBaseFragment<Data, ViewModel: BaseViewModel<Data>, Binding: ViewDataBinding> : BaseNavFragment<Data, ViewModel, Binding>() {
    /**
     * When true, analytics and the default error text use the subscription payment screen; when
     * false (the default), they use the direct debit settings screen.
     */
    var isDirectDebit = false
    /**
     * One Gson instance is reused for both reading and writing the payment time map.
     */
    private val gson = Gson()

    /**
     * Shows a failure result built from the error's title and message; the screen name is the
     * unknown-error one whichever error is passed.
     */
    private fun showDirectDebitError(error: SubscriptionDirectDebitViewModel.DirectDebitError) {
        showFragment(
            ResultFragment.Builder<ResultFragment, Result>(
                Result.ResultType.FAILURE,
                error.title
            )
                .withContent(error.message)
                .withPrimaryButton(R.string.got_it)
                .withScreenName(R.string.manage_direct_debit_unknown_error_message)
                .build2()
        )
    }

    /**
     * Logs under the screen chosen by isDirectDebit, then opens the terms URL taken from the same
     * string resource that serves as the analytics label.
     */
    fun openExternalLink() {
        BaseAnalytics.logInteractionClick(
            if (isDirectDebit) {
                R.string.fap_screen_subscription_payment_confirmation
            } else {
                R.string.fap_screen_settings_direct_debit
            },
            InteractionClickElement.OPENED_EXTERNAL,
            R.string.ssp_external_direct_debit_terms
        )
        AppUtils.openUrl(
            activity,
            AppUtils.getStringRes(R.string.ssp_external_direct_debit_terms)
        )
    }



    fun handlePaymentResponse(data: PayAndUpdateDirectDebitResponse) {
        // Set before anything else, so the calling activity gets RESULT_OK whatever the payment
        // and update statuses turn out to be.
        activity?.setResult(Activity.RESULT_OK)
        // remembers the payment time per billing account
        val map = Pref.getString(Key.SUBSCRIPTION_PAYMENT_TIME)?.let {
            // The stored JSON is parsed back into a mutable map keyed by billing account number;
            // if the preference is missing, an empty LinkedHashMap is used instead.
            gson.fromJson<MutableMap<String?, Long>>(it, PaymentTimeMapToken().type)
        } ?: LinkedHashMap()
        // An existing entry for the same account is overwritten, so only the latest payment time
        // is kept for each account.
        Pref.setString(Key.SUBSCRIPTION_PAYMENT_TIME, gson.toJson(map.apply {
            put(Service.getBillingAccountNumber(), System.currentTimeMillis())
        }))
        // Both statuses must equal "SUCCESS" to get the confirmation wording; any other pair, for
        // example payment SUCCESS with ddUpdateStatus FAILED, gets the processing wording, yet the
        // result type is SUCCESS in both cases.
        ResultFragment.Builder<ResultFragment, Result>(
            Result.ResultType.SUCCESS,
            if (data.paymentStatus == "SUCCESS" && data.ddUpdateStatus == "SUCCESS") {
                // Only the fully successful case posts a direct debit status of true, and it is
                // posted while the title is being chosen.
                GlobalLiveData.postDirectDebitStatus(GlobalLiveData.DirectDebitStatus(true))
                R.string.subscription_direct_debit_payment_confirmation_title
            } else {
                R.string.subscription_direct_debit_payment_processing_title
            }
        ).withContent(
            if (data.paymentStatus == "SUCCESS" && data.ddUpdateStatus == "SUCCESS") {
                R.string.subscription_direct_debit_payment_confirmation_message
            } else {
                R.string.subscription_direct_debit_payment_processing_title
            }
        ).withScreenName(
            if (data.paymentStatus == "SUCCESS" && data.ddUpdateStatus == "SUCCESS") {
                R.string.fap_screen_subscription_payment_confirmation_result
            } else {
                R.string.fap_screen_subscription_payment_confirmation_processing
            }
        ).withPrimaryButton(R.string.ok)
            .build2().let {
                showFragment(it)
            }
    }

    /**
     * Subclasses may override this; the base version chooses by isDirectDebit.
     */
    open fun onDefaultError(): Int {
        return if (isDirectDebit) {
            R.string.manage_subscription_payment_unknown_error_message
        } else R.string.manage_direct_debit_unknown_error_message
    }

    /**
     * RestException error codes are mapped through DirectDebitError.fromCode; any other throwable
     * goes to the parent handler.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is RestException) {
            showDirectDebitError(
                SubscriptionDirectDebitViewModel.DirectDebitError.fromCode(
                    throwable.errorCode
                )
            )
        } else {
            super.onError(throwable)
        }
    }

    /**
     * Every unknown error shows the generic UNKNOWN_ERROR screen.
     */
    override fun handleUnknownError(throwable: Throwable) {
        showDirectDebitError(SubscriptionDirectDebitViewModel.DirectDebitError.UNKNOWN_ERROR)
    }

    /**
     * Type token that the Gson read of the payment time map relies on.
     */
    class PaymentTimeMapToken : GsonTypeToken<Map<String, Long>>()
}
