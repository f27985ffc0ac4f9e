package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import app.databinding.SingleTabBinding2
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.views.widgets.SingleTabGroup

/**
 * Plan choice: one tab per plan, the given plans or else the product catalogue. Choosing a tab
 * picks its plan and tells the host (notifyWindowAttached), which reads getSelectedPlan.
 */
internal class PlanSelectionFragment :
    BaseNavFragment<ArrayList<ArrayList<ActivationPlan>>, ProductCatalogueLoader, SingleTabBinding2>() {

    private lateinit var args: PlanSelectionArgs
    private var plans: List<ActivationPlan> = emptyList()
    private var selectedPlan: ActivationPlan? = null

    fun getSelectedPlan(): ActivationPlan? = selectedPlan

    override fun getLayoutResId(): Int = R.layout.fragment_dual_sim_plan_select

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = getSerializableArgument(DataView.Arg.FIRST)
        val given = args.plans5g4g ?: args.plans?.let { arrayListOf(it) }
        if (given != null) {
            showData(given)
        } else {
            viewModel.getPlans(args.productIds?.firstOrNull() ?: "170001", args.simValue, args.isPlanManagement)
        }
    }

    override fun showData(data: ArrayList<ArrayList<ActivationPlan>>?) {
        plans = data?.flatten() ?: return
        binding.tabGroup.setTabs(childFragmentManager, ArrayList(plans.map { plan ->
            SingleTabGroup.TabInfo(plan.validFor.orEmpty(), plan.validFor.orEmpty(),
                ActivationPlanFragment.newInstance(plan, isActivation = false, isSetup = false, is5G = args.is5G), false)
        }))
        binding.tabGroup.setListener(SingleTabGroup.TabBinder { _, index ->
            selectedPlan = plans[index]
            notifyWindowAttached()
        })
    }
}
