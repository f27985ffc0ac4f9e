/*
 * Confirmation screen shown after a SIM activation. newInstance packs the five display values into
 * one SimActivationConfirmationObject argument. onViewCreated reads that object back and fills the
 * order, number, plan and amount texts. The Done button logs an analytics event and then calls
 * notifyWindowAttached.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import app.navigation.base.BaseNavFragment
import app.databinding.ExpandableStepsBindingBase
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView

class SimConfirmationFragment : BaseNavFragment<Void, BaseVoidPresenter, ExpandableStepsBindingBase>() {

    companion object {
        fun newInstance(receipt: String?, number: String?, planText: String?, amount: String?, isEsim: Boolean): SimConfirmationFragment {
            return SimConfirmationFragment().withArguments(SimActivationConfirmationObject(receipt, number, planText, amount, isEsim))
        }
    }

    private fun onDoneClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.sv033_cat, R.string.sv033_act5_nav, R.string.generic_sv_anal_lbl_sim_activ)
        notifyWindowAttached()
    }

    override fun getLayoutId() = R.string.expandable_steps_sv044

    override fun getLayoutResId() = R.layout.fragment_auto_port_in_confirmation

    override fun getMessageId() = R.string.sv044_messages_res_id

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen logs the success status again.
        BaseAnalytics.logEventWithValues( R.string.sv043_cat, R.string.sv043_act1_nav, R.string.sv043_status_success)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present under DataView.Arg.FIRST and must be a
        // SimActivationConfirmationObject, or this cast throws.
        val confirmationObj = getSerializableArgument(DataView.Arg.FIRST) as SimActivationConfirmationObject
        binding.orderNumberText.text = confirmationObj.order
        binding.mobileNumberText.text = confirmationObj.mobileNumber
        binding.prepaidPlanText.text = confirmationObj.prepaidPlan
        binding.rechargeAmountText.text = confirmationObj.rechargeAmount
        // The eSIM flag sets the expanded state of the bound steps layout.
        binding.setExpanded(confirmationObj.isEsim)
        binding.doneButton.setOnClickListener { onDoneClicked(it) }
    }


}
