package au.com.velnelor.express.moa.calltranslate

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.sandbox.SandBox
import java.io.IOException
import java.io.Serializable

/**
 * Loads the call translate web page: posts its address, shows loading until the page has
 * finished, and reports a page that fails to load as a network error.
 */
class CallTranslateViewModel : BaseViewModel<Serializable>() {

    fun loadPage() {
        postData(SandBox.getProperty(SandBox.Key.CALL_TRANSLATE_WEBURL))
    }

    fun createWebViewClient(url: String): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
            showLoading(R.string.loading_call_translate)
        }

        override fun onPageFinished(view: WebView?, pageUrl: String?) {
            hideLoading()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Only a failure of the page itself counts, not of one of its images or scripts.
            if (request == null || request.isForMainFrame || request.url.toString() == url) {
                hideLoading()
                postError(IOException(error?.description?.toString() ?: "cannot load $url"))
            }
        }
    }

    fun createWebChromeClient(): WebChromeClient = WebChromeClient()

    /**
     * The link of an "extlink" message: the text after its first colon, e.g. "extlink:https://x"
     * gives "https://x"; a message with no address gives it whole.
     */
    fun buildExternalUrl(message: String): String {
        val link = message.substringAfter(":", message).trim().trim('"')
        return if (Uri.parse(link).scheme != null) link else message
    }
}
