/*
 * Supplies a layout id, a message id and a default message id to its navigation base class as
 * resource ids, and wires one button. A tap on the action button logs an analytics click and then
 * opens a web address read from a string resource.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import app.databinding.PlanActionBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class ActivationInfoFragment2 : BaseNavFragment<Void, BaseVoidPresenter, PlanActionBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_activation_number_transfer
    }

    override fun getMessageId(): Int {
        return R.string.oms_express_scratch
    }

    override fun getDefaultMessage(): Int {
        return R.string.action_need_help
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local function is declared inside the listener and runs once per tap, so the click
        // is logged before the page opens.
        binding.actionButton.setOnClickListener {
            fun onHelpTapped() {
                BaseAnalytics.logInteractionClick(
                    R.string.summary_cancel,
                    InteractionClickElement.BUTTON_TAPPED,
                    R.string.getting_stared_header
                )
                AppUtils.openUrl(
                    context,
                    AppUtils.getStringRes(R.string.activation_summary_cancel_set_up)
                )
            }
            onHelpTapped()
        }
    }

}
