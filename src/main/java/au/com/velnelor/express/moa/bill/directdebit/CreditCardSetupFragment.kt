/*
 * Hosts a web page credit card form inside a WebView and relays the page's events back into the
 * direct debit flow. The page calls the JsBridge methods exposed under the name moa. The cancel,
 * token and submit handlers post their work to the main handler, since JavaScript interface calls
 * do not arrive on the UI thread. A token from the page is sent through
 * viewModel.updateCreditCard, and showData then records the card number and calls
 * notifyFragmentDetached. Token failures, main-frame load errors and SSL errors end in a failure
 * screen or a cancel dialog.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import app.databinding.TwoTextStatusBinding
import app.databinding.WebPageBinding
import alert.AlertHelper.AlertBuilder
import app.logging.DeviceUtils
import app.logging.Logger
import app.session.AppSession
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.general.util.CmsKey as Key

class CreditCardSetupFragment : BaseDirectDebitFragment<WebPageBinding>() {
    inner class JsBridge {
        @JavascriptInterface
        fun cancel() {
            this@CreditCardSetupFragment.onCancel()
        }

        @JavascriptInterface
        fun postTokenError(error: String) {
            this@CreditCardSetupFragment.onTokenError(error)
        }

        @JavascriptInterface
        fun postTokenSuccess(token: String) {
            this@CreditCardSetupFragment.onTokenSuccess(token)
        }

        @JavascriptInterface
        fun showTermsAndConditions() {
            this@CreditCardSetupFragment.openTermsAndConditions()
        }

        @JavascriptInterface
        fun submit() {
            this@CreditCardSetupFragment.onSubmitClicked()
        }
    }

    /**
     * Never reassigned here, so directDebitType is always CC for this fragment.
     */
    private var paymentType: DirectDebitType = DirectDebitType.CC

    override val directDebitType: DirectDebitType
        get() = paymentType
    override val headerView: TwoTextStatusBinding get() = binding.header
    /**
     * Fixed title, unlike the base class, which picks one from headerView.enabled.
     */
    override fun getTitleResId(): Int = R.string.credit_card_details_title

    override fun getLayoutResId(): Int = R.layout.fragment_setup_credit_card
    fun onCancel() {
        AppSession.getMainHandler().post { onSetupCancelled() }
    }

    fun onTokenError(message: String) {
        Logger.logInfo(message)
        AppSession.getMainHandler().post { onTokenFailed() }
    }

    fun onTokenSuccess(token: String) {
        AppSession.getMainHandler().post { submitToken(token) }
    }

    fun onSubmitClicked() {
        AppSession.getMainHandler().post { onSubmitRequested() }
    }

    /**
     * Reached from onReceivedSslError after the SSL handler has cancelled the load.
     */
    fun handleSslError() {
        AppSession.getMainHandler().post { this@CreditCardSetupFragment.showCancelDialog() }
    }

    fun onWebError() {
        AppSession.getMainHandler().post { finishSetup() }
    }

    private fun finishSetup() {
        // Dialogs are dismissed in both cases. The unknown-error result is shown when the
        // network is connected, and the network message otherwise.
        dismissDialogs()

        // Detect error reason
        if (DeviceUtils.isNetworkConnected()) {
            notifyWindowAttached()
            handleUnknownError(null)
        } else {
            showFailureResource(R.string.connection_message_network_on_title, R.string.connection_message_network_on)
        }
    }

    /**
     * Hides the WebView and shows a non-cancelable alert with a single positive button, so the
     * alert is left only through onCancelConfirmed. When getSafeContext returns null, no alert
     * appears and the WebView stays hidden.
     */
    private fun showCancelDialog() {
        BaseAnalytics.logEventWithValues(R.string.event_direct_debit, R.string.event_payment_form, R.string.event_confirm_cancelation)
        binding.webView.visibility = View.GONE
        getSafeContext()?.let {
            AlertBuilder(it).setMessage(R.string.terminate_failed_message).setTitle(R.string.terminate_failed_title).setAnalyticsCallback(
                BaseAnalytics.popupCallback(R.string.event_direct_debit)
            ).setPositiveButton(R.string.y) { _: DialogInterface?, _: Int -> onCancelConfirmed() }.setCancelable(false).show()
        }
    }

    private fun onCancelConfirmed() {
        BaseAnalytics.logEventWithValues(R.string.event_direct_debit, R.string.event_cancel_button, R.string.y)
        notifyFragmentVisible()
    }

    private fun onSubmitRequested() {
        BaseAnalytics.logEventWithValues(R.string.event_direct_debit, R.string.event_cancel_button, R.string.payment)
        showInfo(R.string.loading)
    }

    private fun onSetupCancelled() {
        BaseAnalytics.logEventWithValues(R.string.event_direct_debit, R.string.event_cancel_button, R.string.cancel)
        notifyFragmentVisible()
    }

    private fun onTokenFailed() {
        // Blocks further loading through isLoadingBlocked before the failure screen is shown.
        interactive = false
        dismissDialogs()

        // Detect error reason
        val (title, message) = if (DeviceUtils.isNetworkConnected()) {
            R.string.connection_message_unknown_title to R.string.connection_message_unknown
        } else {
            R.string.connection_message_network_on_title to R.string.connection_message_network_on
        }

        showFailureResource(title, message)
    }

    private fun submitToken(token: String) {
        viewModel.updateCreditCard(token)
    }

    override fun showData(data: DirectDebitDetail?) {
        // Any missing level in the chain leaves directDebitNumber null, and DirectDebitActivity
        // formats this value into its success message.
        directDebitNumber = data?.directDebit?.creditCard?.number
        notifyFragmentDetached()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            // Clear cache
            clearCache(true)

            // Enable JavaScript
            settings.apply {
                // Needed both for the form's own script and for the moa bridge calls.
                javaScriptEnabled = true
            }

            // Setup Web Chrome Client
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The loading dialog shown after loadUrl is dismissed once the page reports
                    // full progress.
                    if (newProgress == 100) {
                        dismissDialogs()
                    }
                }
            }

            // Setup web view client
            webViewClient = object : WebViewClient() {
                // This callback fires for any failed resource on the page, not just the main
                // frame, so only a main-frame failure ends the setup.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    if (request.isForMainFrame) {
                        this@CreditCardSetupFragment.onWebError()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError
                ) {
                    // Cancelling refuses the certificate, so the page does not load, and the user
                    // is then offered the cancel dialog.
                    handler?.cancel()
                    this@CreditCardSetupFragment.handleSslError()
                }
            }

            // Setup JS bridge
            addJavascriptInterface(JsBridge(), "moa")

            // Load URL
            loadUrl(CMS.getValue(Key.DIRECT_DEBIT_CREDIT_CARD_FORM))
            showInfo(R.string.loading)
        }
    }

    companion object {
        @JvmStatic
        fun create(directDebitSetup: Boolean, isOverdue: Boolean?): CreditCardSetupFragment = CreditCardSetupFragment().withArguments(directDebitSetup, isOverdue) as CreditCardSetupFragment
    }
}
