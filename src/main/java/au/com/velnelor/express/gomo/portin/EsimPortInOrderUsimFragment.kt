/*
 * Port-in step that shows a single button. Tapping it logs an analytics click and then opens the
 * eSIM port-in help URL from a string resource.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import app.databinding.ButtonLayoutBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class EsimPortInOrderUsimFragment : BasePortInFragment<Void, BaseVoidPresenter, ButtonLayoutBinding>() {

    override fun getBadgeCount(): Int = R.string.portin_badge_arrange_usim

    override fun getDefaultMessage() = R.string.generic_error

    override fun getLayoutResId(): Int = R.layout.button_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's retryButton is the only action on this screen.
        binding.retryButton.setOnClickListener(this::onHelpClicked)
    }

    /**
     * Analytics is logged first, and run then opens the URL with the fragment's context, whatever
     * the logging call returns.
     */
    private fun onHelpClicked(view: View) = BaseAnalytics.logInteractionClick(
            R.string.analytics_double_sim,
            InteractionClickElement.BUTTON_TAPPED,
            R.string.analytics_esim_port_in_help)
            .run { AppUtils.openUrl(context, AppUtils.getStringRes(R.string.esim_portin_help_url)) }
}
