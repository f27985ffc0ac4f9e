/*
 * Shows a success result with its icon hidden and adds a no-insurance layout to the result header.
 * The result is set as arguments before the base creates its view. The header layout is then
 * inflated into the binding that this creation produces.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R

class PlanNoInsuranceResultFragment : ResultFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        withArguments<ResultFragment>(Result(Result.ResultType.SUCCESS, null).apply { isHideIcon = true })

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Inflate custom layout
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.view_plan_no_insurance, (binding as ResultMessageBinding).headerContainer, true
        )

        return view
    }

    /**
     * Whenever this is called, the screen goes back instead of taking any other step.
     */
    override fun notifyWindowAttached(vararg view: View) {
        activity?.onBackPressed()
    }

    override fun getDefaultMessage(): Int = R.string.sorry_technical_difficulties
    override fun getScreenName() = AppUtils.getStringRes(R.string.screen_name_plan_no_insurance)
}
