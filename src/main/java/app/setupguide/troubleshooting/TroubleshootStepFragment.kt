/*
 * Lists every ICTroubleshootStep value through StepListAdapter. On a row tap it stores the chosen
 * step, logs a label built from the step id and description, and calls notifyWindowAttached.
 * getIcTroubleshootStep then exposes the stored step.
 */
package app.setupguide.troubleshooting

import app.binding.ViewGroupBindings
import android.os.Bundle
import android.view.View
import app.databinding.PlanSelectBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep
import au.com.velnelor.express.moa.R

class TroubleshootStepFragment : BaseNavFragment<Void, BaseVoidPresenter, PlanSelectBinding>() {

    /**
     * Assigned only on a row tap; reading it through getIcTroubleshootStep before any tap throws
     * because it is lateinit.
     */
    private lateinit var icTroubleshootStep: ICTroubleshootStep

    override fun getLayoutId() = 2131957671

    override fun getDefaultMessage(): Int {
        return 2131954304
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ic_troubleshooting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setFareInfo(StepListAdapter(context, ICTroubleshootStep.values().asList()))
        binding.setSelectedPlan(ViewGroupBindings.ItemClickListener { _, _, position ->
            icTroubleshootStep = ICTroubleshootStep.values()[position]
            BaseAnalytics.logEventWithLabel(
                2131953405,
                2131953348,
                AppUtils.getStringRes(2131953709, icTroubleshootStep.getStepId(), icTroubleshootStep.description)
            )
            // Called after the step is stored, so anything reached from it can read
            // getIcTroubleshootStep.
            notifyWindowAttached()
        })
    }

    fun getIcTroubleshootStep(): ICTroubleshootStep {
        return icTroubleshootStep
    }
}
