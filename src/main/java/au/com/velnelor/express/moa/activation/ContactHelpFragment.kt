/*
 * Shows a help screen with fixed title, subtitle and layout resources. Tapping the footer text
 * logs a need-help analytics event and then opens the eSIM help URL in the browser or an external
 * app. The Void data type and BaseVoidPresenter mean the screen loads no data.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import app.databinding.TripleTextBinding
import fragments.BaseFragment

class ContactHelpFragment : BaseFragment<Void, BaseVoidPresenter, TripleTextBinding>() {

    override fun getTitleResId(): Int = R.string.title_need_help

    override fun getSubtitleResId(): Int = R.string.title_compat_help

    override fun getLayoutResId(): Int = R.layout.fragment_activation_esim_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated, so the binding's footerText is used
        // only once the view exists.
        binding.footerText.setOnClickListener(this::onHelpClicked)
    }

    private fun onHelpClicked(view: View) {
        // The event is logged before the URL opens, so it is recorded even if opening fails.
        BaseAnalytics.logEventWithValues(R.string.event_activation_need_help, R.string.event_ue7, R.string.help)
        AppUtils.openUrl(context, AppUtils.getStringRes(R.string.esim_help_url))
    }


}
