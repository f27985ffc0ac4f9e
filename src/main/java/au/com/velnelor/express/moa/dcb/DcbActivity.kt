/*
 * Hosts the DCB navigation graph and starts at the DCB summary destination. It has no data or
 * presenter of its own.
 */
package au.com.velnelor.express.moa.dcb

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class DcbActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(
            R.navigation.dcb_nav_graph,
            R.id.dcb_summary_dest
        )
    }

}
