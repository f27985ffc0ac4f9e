/*
 * Starts the port-in screen for a result from the given activity, passing the SIM number, session
 * id and eSIM flag as given, nulls included.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.gomo.portin.PortInActivity

object PortInNavigator {


    fun openPortIn(
        dataActivity: BaseViewActivity<*, *, *>,
        simNumber: String?,
        sessionId: String?,
        isEsim: Boolean?
    ) {
        // 420 is the request code for the port-in result
        dataActivity.startActivityForResultWithArgs(
            420,
            PortInActivity::class.java, simNumber,
            sessionId, isEsim
        )
    }
}
