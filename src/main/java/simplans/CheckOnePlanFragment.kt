package simplans

import app.databinding.DualSimBinding2
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

/**
 * The dual SIM plan selection tab that asks to check one plan: a static page.
 */
class CheckOnePlanFragment : BaseNavFragment<Void, BaseVoidPresenter, DualSimBinding2>() {

    override fun getLayoutResId(): Int = R.layout.fragment_dual_sim_plan_messaging
}
