package au.com.velnelor.express.moa.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.R
import fragments.AppBaseActivity

/**
 * The Welcome Hub, opened from the support menu: the page at the content's welcome hub URL, shown
 * in the screen's content frame.
 */
class WelcomeHubActivity : AppBaseActivity() {

    override fun getTitleResId(): Int = R.string.title_welcome_hub

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Links stay in this screen rather than opening the browser.
        webView.webViewClient = WebViewClient()
        frameLayout.addView(webView)
        webView.loadUrl(CMS.getValue(CmsKey.WELCOME_HUB_URL))
    }
}
