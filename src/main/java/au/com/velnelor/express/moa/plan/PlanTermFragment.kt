/*
 * Shows contract term details for a plan, a device or, by default, a service, chosen by the action
 * in the navigation arguments. That action also picks the title resource, the bound fields and the
 * error message. PLAN_TERM binds contract details. Every other action binds the device, expanded
 * only for DEVICE_TERM.
 */
package au.com.velnelor.express.moa.plan

import app.databinding.ServiceContractBinding
import app.navigation.base.BaseNavFragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.moa.R

class PlanTermFragment : BaseNavFragment<Void, BlankActivityCardViewModel, ServiceContractBinding>() {

    private val navArgs: PlanTermFragmentArgs by navArgs()

    override fun getLayoutId(): Int = when (navArgs.action) {
        PlanAction.DEVICE_TERM -> R.string.screen_general_plan_device_contract_term
        PlanAction.PLAN_TERM -> R.string.screen_general_plan_plan_contract_term
        else -> R.string.screen_general_plan_service_contract_term
    }

    override fun getLayoutResId(): Int = R.layout.fragment_plan_contract_term

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            if (navArgs.action == PlanAction.PLAN_TERM) {
                serviceContract = navArgs.contractDetails
            } else {
                expanded = (navArgs.action == PlanAction.DEVICE_TERM)
                device = navArgs.device
            }

            // Logs a selection event, then queues this screen's default message, whose text
            // follows the action mapping in getDefaultMessage.
            clickListener = View.OnClickListener {
                BaseAnalytics.logEventWithValues(
                    R.string.an_event_selection,
                    2131953209,
                    R.string.an_param_interaction_with_tab_type_value
                )
                sendDefaultMessage()
            }
        }
    }

    /**
     * Uses the same mapping as getLayoutId, so any action other than the two named falls back to
     * the service contract error.
     */
    override fun getDefaultMessage(): Int = when (navArgs.action) {
        PlanAction.DEVICE_TERM -> R.string.device_contract_error
        PlanAction.PLAN_TERM -> R.string.plan_contract_error
        else -> R.string.service_contract_error
    }
}
