/*
 * Shows a two-tab plan check screen for dual SIM, with one tab for checking all plans and one for
 * checking a single plan. The tab group gets the child fragment manager, so the tab content
 * fragments are owned by this fragment and not by the activity.
 */
package au.com.velnelor.express.moa.sims.dualsim

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.views.widgets.SingleTabGroup
import app.databinding.SingleTabBinding
import app.navigation.base.BaseNavFragment
import simplans.CheckAllPlansFragment
import simplans.CheckOnePlanFragment

class DualSimPlanSelectFragment : BaseNavFragment<Void, BaseVoidPresenter, SingleTabBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_for_you_tabs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call to onViewCreated builds new instances of both tab fragments.
        binding.tabGroup.setTabs(
            childFragmentManager,
            SingleTabGroup.TabInfo(
                R.string.dual_sim_check_all_plan_title,
                R.string.dual_sim_check_all_plan_button,
                CheckAllPlansFragment()
            ),
            SingleTabGroup.TabInfo(
                R.string.dual_sim_check_one_plan_title,
                R.string.dual_sim_check_one_plan_button,
                CheckOnePlanFragment()
            )
        )
    }
}
