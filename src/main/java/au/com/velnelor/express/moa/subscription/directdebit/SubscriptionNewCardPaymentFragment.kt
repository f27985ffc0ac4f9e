/*
 * Hosts a web payment form in a WebView for paying with a new credit card, and passes the page's
 * events back to native code. onViewCreated enables JavaScript, installs clients that dismiss the
 * loading message at full progress and route main-frame or SSL failures, registers JsBridge, then
 * loads the form URL from CMS. When the page posts a card token, JsBridge asks the shared view
 * model to pay and add the card, and the view model's posted result comes back through showData.
 * JavaScript interface calls arrive on a background thread, so each handler that touches the UI
 * posts its work to the main handler.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebit
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebitResponse
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Service
import app.databinding.WebViewBinding7
import app.logging.DeviceUtils
import app.logging.Logger
import alert.AlertHelper
import app.session.AppSession
import java.io.Serializable

/**
 * Fragment to handle the payment by a new credit card in a web form.
 */
class SubscriptionNewCardPaymentFragment : DirectDebitBaseFragment<Serializable, SubscriptionDirectDebitViewModel, WebViewBinding7>() {

    override fun getTitleResId(): Int = R.string.title_new_card_payment

    override fun getLayoutResId(): Int = R.layout.fragment_subscription_payment

    private val args: SubscriptionNewCardPaymentFragmentArgs by navArgs()
    override fun usesBinding() = true

    /**
     * The bridge object is exposed to the page's JavaScript as a global of this name, so the form
     * calls methods such as moa.submit().
     */
    private val bridgeName = "moa"

    /**
     * Only a PayAndUpdateDirectDebitResponse is acted on; any other result, including the null the
     * view model posts after deleting a card, is ignored here.
     */
    override fun showData(data: Serializable?) {
        if (data is PayAndUpdateDirectDebitResponse) {
            handlePaymentResponse(data)
        }
    }

    override fun getDefaultMessage(): Int = R.string.compose_message

    /**
     * JS Interface between the Webpage and the Android App.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun postTokenSuccess(token: String) {
            // The navigation amount has one leading dollar sign stripped, so "$25.00" is sent as
            // "25.00"; anything else in the string is passed on unchanged.
            viewModel.payAndAddDirectDebit(
                PayAndUpdateDirectDebit(
                    Service.getBillingAccountNumber(),
                    null,
                    amount = args.amountDue.removePrefix("$"),
                    token = token,
                    invoiceId = args.invoiceId
                )
            )
        }

        @JavascriptInterface
        fun submit() {
            // Only logs analytics and shows a loading message; the payment itself is requested
            // only when the page later calls postTokenSuccess.
            BaseAnalytics.logInteractionClick(R.string.title_my_account_details,
                InteractionClickElement.BUTTON_TAPPED, R.string.submit_charge)
            onSubmitRequested()
        }

        @JavascriptInterface
        fun showTermsAndConditions() {
            BaseAnalytics.logInteractionClick(R.string.title_my_account_details,
                InteractionClickElement.BUTTON_TAPPED, R.string.direct_debit_terms_and_conditions)
            openExternalLink()
        }

        @JavascriptInterface
        fun cancel() {
            onJsCancel()
        }

        @JavascriptInterface
        fun postTokenError(error: String) {
            onTokenError(error)
        }
    }

    /**
     * When the cancel button is tapped.
     */
    fun onJsCancel() {
        // Finishing the activity and logging run on the main thread because this is reached from a
        // JavaScript interface call.
        AppSession.getMainHandler().post {
            BaseAnalytics.logEventWithValues(R.string.close, R.string.analytics_cancel_action, R.string.app_cancel)
            baseActivity?.finish()
        }
    }

    /**
     * User tapped submits.
     */
    fun onSubmitRequested() {
        AppSession.getMainHandler().post {
            showInfo(R.string.loading)
        }
    }

    /**
     * Whenever there's an Ssl error.
     */
    fun onSslError() {
        AppSession.getMainHandler().post {
            // The page is hidden before the alert so it cannot be used. The dialog is not
            // cancelable, so OK is the only way out and it closes the activity. If safeContext is
            // null, no dialog appears and the page simply stays hidden.
            binding.webView.visibility = View.GONE
            safeContext?.let {
                AlertHelper.Builder(it)
                    .setTitle(R.string.moa_app_name)
                    .setMessage(R.string.fundamentals_ssl_error)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.close))
                    .setPositiveButton(R.string.app_ok) { _, _ ->
                        // back out
                        baseActivity?.finish()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Whenever there's a page error.
     */
    fun onPageError() {
        AppSession.getMainHandler().post {
            dismissDialogs()
            // With a connection, a failed page load just closes the screen; when offline, a
            // no-network failure state is shown instead.
            if (DeviceUtils.isNetworkConnected()) {
                baseActivity?.finish()
            } else {
                showFailureResource(R.string.no_network_state_title, R.string.no_network_state_message)
            }
        }

    }

    /**
     * Whenever there's a JS error for the token generation.
     */
    fun onTokenError(message: String) {
        // The JavaScript error text is logged. The failure shown then depends on connectivity at
        // that moment: an unknown-error state when online, a no-network state otherwise.
        Logger.logInfo(message)
        AppSession.getMainHandler().post {
            dismissDialogs()
            when {
                DeviceUtils.isNetworkConnected() -> showFailureResource(R.string.unknown_error_title, R.string.unknown_error_message)
                else -> showFailureResource(R.string.no_network_state_title, R.string.no_network_state_message)
            }
        }
    }

    /**
     * Handles errors of the API calls.
     */
    override fun onError(throwable: Throwable) {
        // Only a RestException from the API calls gets the subscription payment failure screen;
        // every other error falls back to the base handling.
        if (throwable is RestException) {
            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.subscription_payment_error_no_data_title)
                    .withContent(R.string.subscription_payment_error_no_data_detail)
                    .withPrimaryButton(R.string.subscription_payment_error_button)
                    .withScreenName(R.string.title_subscription_payment)
                    .build2()
            )
        } else {
            super.onError(throwable)
        }
    }

    /**
     * On view created we set up the web view and load the payment form url
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUrl(args.amountDue)

        binding.webView.let {
            // Passing true also clears disk-cached files, so the form is not served from an
            // earlier cache.
            it.clearCache(true)
            it.settings.javaScriptEnabled = true
            it.webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // This dismisses the loading message shown after loadUrl once the page reports
                    // full progress.
                    if (newProgress == 100) {
                        dismissDialogs()
                    }
                }
            }
            it.webViewClient = object: WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Failures of subresources such as images or scripts are ignored; only a
                    // failing main document triggers onPageError.
                    if (request?.isForMainFrame == true) {
                        onPageError()
                    }
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // The handler is cancelled, so a page with a certificate error is never
                    // loaded, and the user is told through onSslError.
                    handler?.cancel()
                    onSslError()
                }
            }
            // The bridge is registered before loadUrl, so the page's script can find it when the
            // form loads.
            it.addJavascriptInterface(JsBridge(), bridgeName)

            it.loadUrl(CMS.getValue(Key.PAYMENT_BY_NEW_CARD_FORM_URL))
            showInfo(R.string.loading)
        }
    }
}
