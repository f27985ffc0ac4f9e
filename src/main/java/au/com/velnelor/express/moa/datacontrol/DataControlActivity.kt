/*
 * Hosts the data control navigation graph, starting at the usage screen with the activity's
 * arguments. It reacts only to an EntertainmentModel result, by opening its add-on screen. A
 * pending add-on error shows a snackbar, other entertainment failures show a technical error, and
 * everything else falls to the base handler.
 */
package au.com.velnelor.express.moa.datacontrol

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.entertainment.EntertainmentException
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import app.menu3.EntertainmentNavigator
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import java.io.Serializable

class DataControlActivity : BaseNavActivity<Serializable, DataControlViewModel, ViewDataBinding>(), EntertainmentNavigator {

    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(R.navigation.dc_graph_data_control, R.id.myUsageFragment, getArguments())
    }

    override fun showData(data: Serializable?) {
        if (data is EntertainmentModel) {
            navigateToAddOn(this, data)
        }
    }

    override fun onError(throwable: Throwable?) {
        when (throwable) {
            is EntertainmentPendingException -> showSnackbar(R.string.entertainment_add_on_pending_title, R.string.entertainment_add_on_pending_desc)
            is EntertainmentException -> showFailureResource(R.string.error_technical_title, R.string.error_technical_desc)
            else -> super.onError(throwable)
        }
    }
}
