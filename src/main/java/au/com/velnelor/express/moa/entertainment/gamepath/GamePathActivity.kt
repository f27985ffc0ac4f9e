/*
 * Hosts the pass flow in a navigation graph that starts at the overview fragment, handing the
 * activity's first, second and third arguments on as that fragment's arguments.
 */
package au.com.velnelor.express.moa.entertainment.gamepath

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView

class GamePathActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun getDefaultMessage(): Int {
        return R.string.gmap_pass
    }

    override fun createNavGraph(): NavGraphDetails {
        // The arguments go to the Args builder in the order they are read, so the builder's
        // parameter order must match the order in which the caller supplied them.
        return NavGraphDetails(
            R.navigation.gamepath_graph,
            R.id.gamepathOverviewFragment,
            GamePathOverviewFragmentArgs.Builder(
                getArgument(DataView.Arg.FIRST),
                getArgument(DataView.Arg.SECOND),
                getArgument(DataView.Arg.THIRD)
            ).build().toBundle()
        )
    }
}
