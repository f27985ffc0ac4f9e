/*
 * Hosts the marketing preferences navigation graph, starting at MarketingPreferenceFragment, and
 * returns 0 as its own layout id.
 */
package au.com.velnelor.express.gomo.marketing

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BaseVoidPresenter

class MarketingPreferenceActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.marketing_preferences, R.id.MarketingPreferenceFragment)
    }
}
