/*
 * Activity that hosts the modem_independent navigation graph with nested scrolling turned on; with
 * Void as its model type and a void presenter, it holds no data of its own.
 */
package au.com.velnelor.express.moa.modem.independent

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class ModemManagementActivity: BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun createNavGraph(): NavGraphDetails = NavGraphDetails(R.navigation.modem_independent)

    override fun usesNestedScroll(): Boolean = true
}
