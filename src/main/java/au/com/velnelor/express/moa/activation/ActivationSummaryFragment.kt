/*
 * Shows a summary of a SIM activation, built from an ActivationSummaryModel held in the FIRST
 * fragment argument. It has a back action and, only when the binding is editable, a continue
 * action. onViewCreated fills the binding from the model, and getDefaultMessage reads the same
 * argument to choose between the eSIM and SIM card titles. newInstance is what stores the model as
 * that argument.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.model.ActivationSummaryModel
import au.com.velnelor.express.moa.flex.FlexUtil
import app.databinding.SummaryBinding4
import fragments.BaseFragment

class ActivationSummaryFragment : BaseFragment<Void, BaseVoidPresenter, SummaryBinding4>() {
    override fun getLayoutId() = 2131957508
    override fun getBadgeCount() = FlexUtil.getDefaultTitleResId()
    override fun getLayoutResId() = R.layout.fragment_activation_summary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.hideKeyboard(activity)

        val binding = binding
        // A model must be present here, because summary!! below throws when the argument is null.
        val summary = getArgument(DataView.Arg.FIRST) as ActivationSummaryModel?

        binding.setSummary(summary)
        binding.planDescription = ActivationSummaryUtil.getPlanDescription(summary!!)
        // Plan details are hidden for a value USIM summary and shown for every other summary.
        binding.showPlanDetails = !summary.isValueUSim
        binding.button.setOnClickListener(this::onPrimaryClicked)

        // The continue listener is attached only if isEditable is already true at this moment. A
        // later change to the flag does not attach it.
        if (binding.isEditable) {
            binding.actionsView.setOnClickListener(this::onSecondaryClicked)
        }
    }

    /**
     * Primary goes back, while secondary continues forward through notifyWindowAttached().
     */
    private fun onPrimaryClicked(action: View) {
        BaseAnalytics.logEventWithValues(2131953453, 2131953209, R.string.back)
        popBackStack()
    }

    private fun onSecondaryClicked(action: View) {
        BaseAnalytics.logEventWithValues(2131953453, 2131953348, R.string.continue_text)
        notifyWindowAttached()
    }

    /**
     * Unlike onViewCreated, this tolerates a missing argument. Null, or a model with isEsim false,
     * gives the SIM card title, and only isEsim true gives the eSIM title.
     */
    override fun getDefaultMessage(): Int {
        val summary = getArgument(DataView.Arg.FIRST) as ActivationSummaryModel?

        return if (summary != null && summary.isEsim) {
            R.string.sim_activation_title_choose_esim
        } else {
            R.string.sim_activation_title_choose_sim_card
        }
    }

    companion object {
        fun newInstance(activationSummaryModel: ActivationSummaryModel): ActivationSummaryFragment {
            return ActivationSummaryFragment().withArguments<ActivationSummaryFragment>(activationSummaryModel)
        }
    }
}
