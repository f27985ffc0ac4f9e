/*
 * Requests driver's licence state details from the SIM activation service when
 * loadDriversLicenceState is called, and passes the response to postData.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.DriversLicenceStateResponse

class DriversLicenceStateLoader : BaseViewModel<DriversLicenceStateResponse>() {

    fun loadDriversLicenceState() {
        fetch(ApiServiceLocator.provideSimActivationService().getDriversLicenceDetails(), ::postData)
    }
}
