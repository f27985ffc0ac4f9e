/*
 * Hosts the data add-on navigation graph in a navigation activity with no data type and a generic
 * binding. Naming that graph is the class's only behaviour.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

class DataAddonHistoryActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {
    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.data_addon_nav)
    }


}
