package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.SingleTabBinding2
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.views.widgets.SingleTabGroup

/**
 * Plan choice: one tab per plan, the given plans or else the product catalogue. A tap on a plan's
 * page picks it and tells the host (notifyWindowAttached), which reads getSelectedPlan.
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
        // a plan is chosen by a tap on its page: on the page's content, which fills it (a touch never clicks the page, a
        // scroll view; the tabs, shown for two or more plans, only show one)
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? ActivationPlanFragment)?.plan?.let { plan ->
                    (v as? NestedScrollView)?.isFillViewport = true
                    ((v as? ViewGroup)?.getChildAt(0) ?: v).setOnClickListener { choose(plan) }
                }
            }
        }, false)
        binding.tabGroup.setTabs(childFragmentManager, ArrayList(plans.map { plan ->
            SingleTabGroup.TabInfo(plan.validFor.orEmpty(), plan.validFor.orEmpty(),
                ActivationPlanFragment.newInstance(plan, isActivation = false, isSetup = false, is5G = args.is5G), false)
        }))
    }

    private fun choose(plan: ActivationPlan) {
        selectedPlan = plan
        notifyWindowAttached()
    }
}
