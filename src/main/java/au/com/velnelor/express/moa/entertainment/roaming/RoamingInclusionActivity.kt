/*
 * Hosts the roaming inclusion navigation graph and gives the base navigation activity its layout,
 * its graph with the start destination and a fallback error message. It loads no data of its own,
 * as its data type is Void.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class RoamingInclusionActivity : BaseNavActivity<Void, BlankActivityCardViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int {
        return 2131957861
    }

    /**
     * Starts the roaming inclusion graph at roamingIncFragment and passes arguments to that start
     * destination.
     */
    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.nav_roaming_inclusion, R.id.roamingIncFragment, arguments)
    }

    override fun getDefaultMessage(): Int {
        return R.string.default_error_message
    }
}
