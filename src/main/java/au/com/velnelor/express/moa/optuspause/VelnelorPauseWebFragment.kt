/*
 * Shows the pause web page and passes messages from it back into the app. onViewCreated shows a
 * checking message and asks the view model to refresh the access token. showData configures the
 * WebView, installs the view-model clients and the JSBridge object, then loads the URL from
 * SandBox. Messages handled by JsBridge.postmessage refresh the token, show the error screen, set
 * the activity result or open an external link. Network and unknown errors also lead to the error
 * screen.
 */
package au.com.velnelor.express.moa.optuspause

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Pref
import app.databinding.WebViewBinding8
import app.navigation.base.BaseNavFragment
import java.io.IOException
import java.io.Serializable

/**
 * A fragment for any actions about the Velnelor Pause.
 */
@SuppressLint("SetJavaScriptEnabled")
class VelnelorPauseWebFragment : BaseNavFragment<Serializable, VelnelorPauseViewModel, WebViewBinding8>() {

    override fun getLayoutId(): Int {

        return 0
    }

    override fun getLayoutResId(): Int {

        return R.layout.fragment_velnelor_pause_web
    }

    override fun getDefaultMessage(): Int {

        return R.string.velnelor_pause_loading_msg
    }

    override fun showData(data: Serializable?) {

        binding.webView.run {

            // Clears cached resources so the page is fetched fresh rather than served from an
            // earlier visit.
            clearCache(true)

            settings.run {

                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                setSupportZoom(true)
            }

            // forces the page to reload
            loadUrl("javascript:window.location.reload(true)")
            webViewClient = viewModel.createWebViewClient(data.toString())
            webChromeClient = viewModel.createWebChromeClient()

            // The bridge is added before the page load so the loaded page can call
            // window.JSBridge; an interface added to a WebView only appears on pages loaded after
            // it is added.
            addJavascriptInterface(JsBridge(), "JSBridge")
            loadUrl(SandBox.getProperty(SandBox.Key.VELNELOR_PAUSE_WEBURL))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        showInfo(R.string.velnelor_pause_checking_available_msg)
        viewModel?.refreshAccessToken()
    }

    override fun handleNetworkIoError(e: IOException) {

        showApiError()
    }

    override fun handleUnknownError(t: Throwable) {

        showApiError()
    }

    /**
     * Replaces the web view with a failure result that offers a try-again primary button; used for
     * network errors, unknown errors and API errors reported by the page.
     */
    fun showApiError() {

        navigateTo(
                R.id.resultFragment,
                ResultFragment.Builder<ResultFragment, Result>(
                        Result.ResultType.FAILURE,
                        R.string.velnelor_pause_api_error_title
                )
                        .withContent(R.string.velnelor_pause_api_error_content)
                        .withCustomIcon(R.drawable.ic_velnelor_pause)
                        .withScreenName(R.string.analytic_screen_velnelor_pause_api_error)
                        .withPrimaryButton(R.string.try_again)
                        .build2()
                        .arguments
        )
    }

    /**
     * A utility JS bridge to allow call Java codes
     * from WebView page.
     */
    private inner class JsBridge {

        @JavascriptInterface
        fun sendAnalyticsLabel(
                screenName: String,
                category: String,
                action: String,
                label: String
        ) {

            // Ignored when the fragment has no activity; the event is sent with no value.
            baseActivity?.let {

                BaseAnalytics.trackScreenView(it, screenName)
                BaseAnalytics.sendEventInternal(category, action, label, null)
            }
        }

        /**
         * Dispatches on the first keyword found, checked in this order and ignoring case, so a
         * message containing both refreshAccessToken and extlink only refreshes the token. Null or
         * unmatched messages do nothing.
         */
        @JavascriptInterface
        fun postmessage(message: String?) {

            if (message != null) {

                val fragment = this@VelnelorPauseWebFragment

                // handle the token expiry
                if (message.contains("refreshAccessToken", true)) {

                    fragment.viewModel?.refreshAccessToken()
                } else if (message.contains("apiCallError", true)) {

                    fragment.showApiError()
                } else if (message.contains("exitToHome", true)) {

                    fragment.notifyWindowAttached()
                } else if (message.contains("routineStopSuccess", true)) {

                    // On stop success the stored routine status is cleared and result code 3000 is
                    // reported to the caller, while start success reports RESULT_OK.
                    au.com.velnelor.express.general.util.Pref.remove(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS)

                    fragment.baseActivity?.setResult(3000)
                } else if (message.contains("routineStartSuccess", true)) {

                    fragment.baseActivity?.setResult(Activity.RESULT_OK)
                } else if (message.contains("extlink", true)) {

                    openExternalLink(message)
                }
            }
        }

        /**
         * JavascriptInterface methods run on a WebView background thread, so opening the link and
         * finishing the activity are posted to the UI thread. The whole message is handed to the
         * view model to extract the URL.
         */
        private fun openExternalLink(url: String) {

            val fragment = this@VelnelorPauseWebFragment

            fragment.baseActivity?.run {

                runOnUiThread {

                    AppHelper.openUrlMaybeExternal(
                            fragment.baseActivity,
                            fragment.viewModel.extractExternalUrl(url),
                            true
                    )

                    fragment.baseActivity!!.finish()
                }
            }
        }
    }
}
