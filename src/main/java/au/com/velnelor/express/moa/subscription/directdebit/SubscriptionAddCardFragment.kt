/*
 * Shows a card-entry web page inside a WebView, loaded from a URL read from CMS, and turns the
 * page's JavaScript callbacks into screen actions. The page reaches this code through
 * JavascriptBridge, which is registered under the name held in jsInterfaceName; most bridge calls
 * that touch the UI post their work to the main handler. A token from the page goes to the view
 * model through updateToken. showData posts a successful direct debit status and replaces the
 * screen with a success result. Page-load and token errors dismiss the wait dialog and then react
 * to network state, while an SSL error hides the page behind a dialog that closes the screen.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import alert.AlertHelper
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
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey.DIRECT_DEBIT_CREDIT_CARD_FORM
import au.com.velnelor.express.moa.util.GlobalLiveData
import app.databinding.WebViewBinding5
import app.logging.DeviceUtils
import app.logging.Logger
import app.session.AppSession
import java.io.Serializable

/**
 * Fragment to add a new credit card during the subscription flow
 */
class SubscriptionAddCardFragment : DirectDebitBaseFragment<Serializable, SubscriptionDirectDebitViewModel, WebViewBinding5>() {

    /**
     * The name under which the bridge is exposed to page scripts, so it must match the name the
     * loaded page calls.
     */
    private val jsInterfaceName = "moa"

    /** Fires events from javascript running in the webview */
    inner class JavascriptBridge {

        /**
         * JavascriptInterface methods run on a WebView background thread, not the main thread,
         * which is why cancel and submit post their UI work through the main handler.
         */
        @JavascriptInterface
        fun cancel() {
            // user cancelled
            cancelOnMainThread()
        }

        @JavascriptInterface
        fun submit() {
            // user submitted
            onSubmitClicked()
        }

        /**
         * updateToken is called directly from the bridge thread, without posting to the main
         * handler.
         */
        @JavascriptInterface
        fun postTokenSuccess(token: String) {
            // we received a token after credit card submission
            viewModel.updateToken(token)
        }

        /**
         * The page's error text is only logged; the user sees a generic failure chosen by network
         * state.
         */
        @JavascriptInterface
        fun postTokenError(error: String) {
            // we could not get a token
            reportTokenError(error)
        }

        /**
         * Logs the terms tap and then opens the external link, both directly on the bridge thread.
         */
        @JavascriptInterface
        fun showTermsAndConditions() {
            BaseAnalytics.logInteractionClick(R.string.moa_v2_subscription_screen_credit_card, InteractionClickElement.BUTTON_TAPPED, R.string.moa_v2_subscription_tag_credit_card_terms)
            openExternalLink()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_subscription_add_card

    /**
     * Posting true to the global direct debit status lets other observers learn that a card was
     * added before the success result replaces this screen.
     */
    override fun showData(data: Serializable?) {
        // token received, card successfully added
        GlobalLiveData.postDirectDebitStatus(GlobalLiveData.DirectDebitStatus(true))
        showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.moa_v2_direct_debit_pax_success)
                .withContent(R.string.moa_v2_direct_debit_pax_success_content)
                .withScreenName(R.string.moa_v2_subscription_credit_card_success_screen)
                .withPrimaryButton(R.string.moa_v2_text_finish)
                .build2())
    }

    override fun getLayoutId() = R.string.moa_v2_subscription_credit_card_screen

    /**
     * The lint warning is suppressed because the form and its bridge only work with JavaScript
     * turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            // Passing true also clears disk files, so each visit fetches the form again instead of
            // reusing a stored copy.
            clearCache(true)
            settings.javaScriptEnabled = true

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // Progress reaches 100 when the page has loaded, which closes the wait dialog
                    // shown at the end of onViewCreated.
                    if (newProgress == 100) {
                        // close progress dialogs when page finished loading
                        dismissDialogs()
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                // This overload fires for any failing resource; only the main page's error ends the screen.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    if (request?.isForMainFrame == true) {
                        onPageError()
                    }
                }

                // Cancelling the handler stops the load instead of proceeding past the bad
                // certificate; the user then gets a dialog that closes the screen.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                    onSslError()
                }
            }

            // The bridge is added before loadUrl so that it is present when the page's scripts
            // first run.
            addJavascriptInterface(JavascriptBridge(), jsInterfaceName)
            loadUrl(CMS.getValue(DIRECT_DEBIT_CREDIT_CARD_FORM))
        }

        // This wait dialog stays up until page progress reaches 100 or an error handler dismisses
        // it.
        showInfo(R.string.moa_v2_general_wait_moment)
    }

    /**
     * Handler for ssl errors - show error and close screen
     */
    fun onSslError() {
        AppSession.getMainHandler().post { showSslErrorDialog() }
    }

    /**
     * Handler for web page errors
     */
    fun onPageError() {
        AppSession.getMainHandler().post { handleWebError() }
    }

    /**
     * Cancel screen event handler
     */
    fun cancelOnMainThread() {
        AppSession.getMainHandler().post { finishOnCancel() }
    }

    /**
     * Submit screen event handler
     */
    fun onSubmitClicked() {
        // Analytics are logged on the bridge thread; only the wait message is posted to the main
        // thread.
        BaseAnalytics.logInteractionClick(R.string.moa_v2_subscription_screen_credit_card, InteractionClickElement.BUTTON_TAPPED, R.string.moa_v2_subscription_tag_credit_card_submit)
        AppSession.getMainHandler().post { showSubmitMessage() }
    }

    /**
     * Ssl error handler
     */
    private fun showSslErrorDialog() {
        // make webview non-visible immediately
        binding.webView.visibility = View.GONE
        // If safeContext is null, no dialog appears and the screen stays open with the WebView
        // hidden. The dialog cannot be cancelled, so OK is the only way out, and it always
        // finishes the activity.
        safeContext?.let { context ->
            AlertHelper.AlertBuilder(context)
                    .setTitle(R.string.moa_v2_general_dialog_error)
                    .setMessage(R.string.moa_v2_subscription_credit_card_ssl_error)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.moa_v2_dialog_set_up_direct_debit))
                    .setPositiveButton(R.string.moa_v2_text_ok) { dialog, which ->
                        finishOnDialogConfirm(dialog, which)
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Log the token error and display the submit error
     */
    fun reportTokenError(message: String) {
        // Logged at info level with the page's own error text, before the failure view is posted.
        Logger.logInfo(message)
        AppSession.getMainHandler().post {
            showSubmitError()
        }
    }

    /**
     * Card add cancelled
     */
    private fun finishOnCancel() {
        BaseAnalytics.logInteractionClick(R.string.moa_v2_subscription_screen_credit_card, InteractionClickElement.BUTTON_TAPPED, R.string.moa_v2_subscription_tag_credit_card_cancel)
        hostActivity?.finish()
    }

    /**
     * Handle click on dialog confirm button in error dialog
     */
    private fun finishOnDialogConfirm(dialog: DialogInterface, which: Int) {
        hostActivity?.finish()
    }

    /**
     * Display card submit in progress message
     */
    private fun showSubmitMessage() {
        showInfo(R.string.moa_v2_general_wait_moment)
    }

    /**
     * Display card submit error
     */
    private fun showSubmitError() {
        // The submit wait dialog is dismissed first so that the failure message is not left behind
        // it.
        dismissDialogs()

        // With a connection, the failure is treated as a processing error; without one, a
        // no-connection message is shown.
        if (DeviceUtils.isNetworkConnected()) {
            showFailureResource(R.string.moa_v2_general_dialog_process_error_title, R.string.moa_v2_general_dialog_process_error_message)
        } else {
            showFailureResource(R.string.moa_v2_general_dialog_no_connection_title, R.string.moa_v2_general_dialog_no_connection_message)
        }
    }

    /**
     * Display web page error
     */
    private fun handleWebError() {
        dismissDialogs()

        // With a network, a failed page load closes the screen without a message; offline, the
        // user is told the reason and the screen stays open.
        if (DeviceUtils.isNetworkConnected()) {
            // there is a network connection, but an error occurred
            hostActivity?.finish()
        } else {
            // no network connection
            showFailureResource(R.string.moa_v2_general_dialog_no_connection_title, R.string.moa_v2_general_dialog_no_connection_message)
        }
    }
}
