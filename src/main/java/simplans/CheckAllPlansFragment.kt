package simplans

import app.databinding.DualSimBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

/**
 * The dual SIM plan selection tab that asks to check all plans: a static page.
 */
class CheckAllPlansFragment : BaseNavFragment<Void, BaseVoidPresenter, DualSimBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_dual_sim_plan_calls
}
