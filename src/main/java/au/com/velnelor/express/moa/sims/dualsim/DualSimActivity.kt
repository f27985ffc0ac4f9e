/*
 * Hosts the dual SIM flow in a navigation activity: it supplies the nav graph that the base
 * activity loads and the manage-SIM default message, and turns on nested scrolling.
 */
package au.com.velnelor.express.moa.sims.dualsim

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class DualSimActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {
    override fun getDefaultMessage(): Int = R.string.manage_sim

    override fun usesNestedScroll(): Boolean = true

    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.dual_sim_nav_graph)
    }
}
