/*
 * Shows a success result with both the icon and the primary button hidden, and adds its own
 * continue button instead. The arguments are set before the base view is created. The button is
 * inflated in onViewCreated, once the binding exists, into the action container.
 */
package au.com.velnelor.express.moa.plan

import app.databinding.ContentButtonBinding
import app.databinding2.ResultMessageBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R

class PlanOfferResultFragment : ResultFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        withArguments<ResultFragment>(Result(Result.ResultType.SUCCESS, null).apply {
            isHideIcon = true
            isHidePrimaryButton = true
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated button is attached directly to actionContainer, and only its click handler
        // is wired here.
        DataBindingUtil.inflate<ContentButtonBinding>(
            LayoutInflater.from(context),
            R.layout.view_plan_offer,
            (binding as ResultMessageBinding).actionContainer,
            true
        ).button.setOnClickListener(::onContinueClick)
    }

    /**
     * Calls notifyWindowAttached with no views. This class does not override it, so the base class
     * decides what follows.
     */
    private fun onContinueClick(view: View) = notifyWindowAttached()

    override fun getScreenName() = AppUtils.getStringRes(R.string.screen_name_plan_cost_cancel)
}
