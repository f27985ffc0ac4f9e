/*
 * ActionListener subclass that fills rows from layout_ic_troubleshoot_row with ICTroubleshootStep
 * items, binding each row by handing its step to StepBinding.
 */
package app.setupguide.troubleshooting

import android.content.Context
import app.databinding.StepBinding
import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep
import swipe.ActionListener
import au.com.velnelor.express.moa.R

class StepListAdapter : ActionListener<ICTroubleshootStep, StepBinding> {

    override fun bind(binding: StepBinding, troubleshootStep: ICTroubleshootStep,
                          position: Int) {
        binding.setStep(troubleshootStep)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_ic_troubleshoot_row
    }

    /**
     * The context may be null; it and the list pass unchanged to the ActionListener constructor.
     */
    constructor(context: Context?, list: List<ICTroubleshootStep>) : super(context, list)
}
