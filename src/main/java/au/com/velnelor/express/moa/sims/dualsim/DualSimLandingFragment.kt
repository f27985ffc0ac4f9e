/*
 * Shows the dual SIM landing screen, where only the main button moves on: pressing it builds a
 * navigation action and passes it to the base fragment's navigate.
 */
package au.com.velnelor.express.moa.sims.dualsim

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.ButtonRowBinding3
import app.navigation.base.BaseNavFragment
import app.nav.actions.NavActions

class DualSimLandingFragment : BaseNavFragment<Void, BaseVoidPresenter, ButtonRowBinding3>() {

    override fun getLayoutResId(): Int = R.layout.fragment_dual_sim_landing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click is consumed without any action
        binding.secondaryText.setOnClickListener { }
        // Click is consumed without any action
        binding.primaryText.setOnClickListener { }
        // This button is the only way forward from this screen, because the two text views above
        // swallow their clicks.
        binding.button.setOnClickListener {
            val action = NavActions.createAction()
            navigate(action)
        }
    }
}
