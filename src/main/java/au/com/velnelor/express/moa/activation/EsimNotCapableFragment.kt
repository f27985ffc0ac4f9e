/*
 * Shows a screen with two outbound links: an action button and a tappable message text. Each tap
 * logs its own analytics event, then opens a URL read from a string resource. No presenter data is
 * used.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import app.databinding.ButtonLayoutBinding
import app.navigation.base.BaseNavFragment

class EsimNotCapableFragment : BaseNavFragment<Void, BaseVoidPresenter, ButtonLayoutBinding>() {
    override fun getLayoutResId() = R.layout.button_layout
    override fun getMessageId() = R.string.message_submitting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button leads to the contact URL and the message text to the learn-more URL, and each
        // has its own analytics values.
        binding.actionButton.setOnClickListener(this::onContactUsClicked)
        binding.messageText.setOnClickListener(this::onLearnMoreClicked)
    }

    private fun onContactUsClicked(action: View) {
        BaseAnalytics.logEventWithValues(2131953440, 2131953209, 2131951710)
        AppUtils.openUrl(context, AppUtils.getStringRes(2131951711))
    }

    private fun onLearnMoreClicked(action: View) {
        BaseAnalytics.logEventWithValues(2131953440, 2131953259, 2131951682)
        AppUtils.openUrl(context, AppUtils.getStringRes(2131951683))
    }
}
