/*
 * Shows the modem trouble-communicating screen and turns a tap into a retry. The tap handler logs
 * a retry analytics event and then follows the retry-connection navigation action. Which view
 * takes the tap depends on whether accessibility is active when the view is created.
 */
package au.com.velnelor.express.moa.modem

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AccessibilityHelper
import app.databinding.TitleListBinding
import app.navigation.base.BaseNavFragment

class TroubleCommunicatingFragment:
    BaseNavFragment<Void, BaseVoidPresenter, TitleListBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_modem_trouble_communicating

    override fun getDefaultMessage(): Int =
        R.string.modem_in_use

    override fun getLayoutId(): Int =
        R.string.trouble_communicating_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listener = View.OnClickListener { onRetryClick(it) }
        // With accessibility active the whole container takes the tap; otherwise only the title
        // does. The choice is made once per view creation, so switching accessibility later does
        // not move the listener.
        if (AccessibilityHelper.isAccessibilityActive()) {
            binding.container.setOnClickListener(listener)
        } else {
            binding.title.setOnClickListener(listener)
        }
    }

    /**
     * The tapped view is ignored. Each tap logs one event and requests one navigation, so repeated
     * taps repeat both.
     */
    private fun onRetryClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_control,
            R.string.modem_analytics_label_retry
        )
        navigateTo(R.id.action_retry_modem_connection)
    }
}
