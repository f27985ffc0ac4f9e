package au.com.velnelor.express.moa.entertainment

import android.view.View
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.views.binding.TextAttributeAdapter

/**
 * A screen whose bound texts hold links: a tapped link opens in the browser.
 */
interface TextLinkHandler : TextAttributeAdapter.OnLinkClickListener {

    override fun onLinkClick(view: View, url: String) {
        AppUtils.openUrl(view.context, url)
    }
}
