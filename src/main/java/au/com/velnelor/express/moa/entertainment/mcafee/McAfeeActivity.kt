package au.com.velnelor.express.moa.entertainment.mcafee

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

/**
 * <p>An {@link Activity} used to host the following fragments:</p>
 * <p><ul>
 *     <li>{@link McAfeeFragment} </li>
 *     <li>{@link McAfeeSuccessResultFragment}</li>
 * </ul></p>
 *
 * @see McAfeeFragment
 * @see McAfeeSuccessResultFragment
 *
 */
class McAfeeActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun getLayoutId(): Int {
        return R.string.screen_name_mcafee_activate
    }

    /**
     * Starts the flow at mcafeeFragment and hands the activity's own arguments to the graph, which
     * is where that fragment's nav args come from.
     */
    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.mcafee_nav_graph, R.id.mcafeeFragment, getArguments())
    }
}
