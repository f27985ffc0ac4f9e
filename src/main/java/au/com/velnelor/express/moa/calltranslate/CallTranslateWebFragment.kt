/*
 * Shows the call-translate web page and reacts to messages the page posts back. When the view is
 * created, it either asks the view model to load the page or, if the launchpad tile is
 * unavailable, goes straight to a failure result. When data arrives, the WebView is given clients
 * built by the view model and a JavaScript bridge, then pointed at the sandbox URL. Bridge
 * messages and base-class errors lead to result screens, an external link or a saved language
 * preference.
 */
package au.com.velnelor.express.moa.calltranslate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.databinding.WebViewBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Pref
import java.io.IOException
import java.io.Serializable

@SuppressLint("SetJavaScriptEnabled")
class CallTranslateWebFragment :
    BaseNavFragment<Serializable, CallTranslateViewModel, WebViewBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_call_translate_web
    }

    override fun getDefaultMessage(): Int {
        return R.string.error_call_translate_default_msg
    }

    override fun getTitleResId(): Int {
        return 0
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading text is shown before loadPage is called; when the tile is unavailable, no
        // load is started at all.
        if (LaunchPadType.CALL_TRANSLATE.isAvailable()) {
            showInfo(R.string.loading_call_translate)
            viewModel?.loadPage()
        } else {
            showLoadError()
        }


    }

    override fun showData(data: Serializable?) {

        val webView = binding.webView
        // Passing true also clears disk files, so each load fetches the page fresh instead of
        // reusing stored content.
        webView.clearCache(true)
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(true)
        }
        // The view model builds the page client from the string form of data; the chrome client
        // takes no input.
        webView.webViewClient = viewModel.createWebViewClient(data.toString())
        webView.webChromeClient = viewModel.createWebChromeClient()
        // Page script reaches postmessage under the name JSBridge; registering it before loadUrl
        // makes the object available to the page being loaded.
        webView.addJavascriptInterface(JsBridge(), "JSBridge")
        webView.loadUrl(SandBox.getProperty(SandBox.Key.CALL_TRANSLATE_WEBURL))
    }


    /**
     * WebView calls JavascriptInterface methods on a background thread, not the main thread. UI
     * work such as navigation or finishing the activity is therefore posted with runOnUiThread,
     * while saving the language preference runs directly on that thread.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun postmessage(message: String?) {
            with(message) {

                // Branches test case-insensitive substrings in order and the first match wins, so
                // a message holding both apiCallError and extlink only shows the API error. Null
                // or unmatched messages are ignored.
                when {
                    this == null -> {
                        //no-op
                    }

                    this.contains("apiCallError", ignoreCase = true) ->
                        activity?.runOnUiThread { showApiError() }


                    this.contains("exitToHome", ignoreCase = true) -> {
                        activity?.runOnUiThread { notifyWindowAttached() }
                    }

                    // The whole message is passed on, not just a URL part of it.
                    this.contains("extlink", ignoreCase = true) ->
                        openExternalLink(this)


                    // Stores everything after the first colon, e.g. x_pc_display_lang_id:abc saves
                    // abc.
                    this.contains("x_pc_display_lang_id", ignoreCase = true) ->
                        saveLanguagePref(
                            this
                        )

                    else -> {
                        // no-op
                    }
                }
            }
        }

    }

    /**
     * Failure result with a thumb-down icon, used when the tile is unavailable; the same title and
     * content strings are logged as a displayed error.
     */
    private fun showLoadError() {

        navigateTo(
            R.id.action_callTranslateWebFragment_to_callTranslateAPIErrorFragment,
            ResultFragment.Builder<ResultFragment, Result>(
                Result.ResultType.FAILURE,
                R.string.txt_sorry_message
            )
                .withContent(R.string.txt_load_caltranslate_unsuccessful)
                .withCustomIcon(R.drawable.ic_thumb_down_white)
                .withScreenName(R.string.screen_launchpad_translate).build2().arguments
        )

        BaseAnalytics.logError(
            ErrorType.DISPLAYED,
            null,
            AppUtils.getStringRes(R.string.txt_sorry_message),
            AppUtils.getStringRes(R.string.txt_load_caltranslate_unsuccessful)
        )
    }


    /**
     * Warning variant with a cloud-off icon and try-again text, used for bridge apiCallError
     * messages and for unknown or network errors from the base class.
     */
    fun showApiError() {

        navigateTo(
            R.id.action_callTranslateWebFragment_to_callTranslateAPIErrorFragment,
            ResultFragment.Builder<ResultFragment, Result>(
                Result.ResultType.WARNING,
                R.string.txt_uh_oh
            )
                .withContent(R.string.txt_load_caltranslate_unsuccessful_try_again)
                .withCustomIcon(R.drawable.ic_cloud_off_white)
                .withScreenName(R.string.screen_launchpad_translate).build2().arguments
        )

        BaseAnalytics.logError(
            ErrorType.DISPLAYED,
            null,
            AppUtils.getStringRes(R.string.txt_uh_oh),
            AppUtils.getStringRes(R.string.txt_load_caltranslate_unsuccessful_try_again)
        )
    }


    /**
     * Builds the final address through the view model and opens it, then finishes the activity, so
     * following a link also closes call translate.
     */
    private fun openExternalLink(url: String) {
        activity?.runOnUiThread {
            AppHelper.openUrlMaybeExternal(
                activity,
                viewModel.buildExternalUrl(url),
                true
            )
            activity!!.finish()
        }

    }

    private fun saveLanguagePref(s: String) {
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.CALL_TRANSLATE_LANGUAGE_PREF, s.substringAfter(":"))
    }

    /**
     * Unknown failures and I/O failures both end on the same try-again screen.
     */
    override fun handleUnknownError(throwable: Throwable) {
        showApiError()
    }

    override fun handleNetworkIoError(exception: IOException) {
        showApiError()
    }


}
