/*
 * Starts an activation order through the SIM activation service when loadStartOrder is called, and
 * posts the returned order through postData.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.ActivationStartOrder

class StartOrderLoader : BaseViewModel<ActivationStartOrder>() {

    fun loadStartOrder() {
        fetch(ApiServiceLocator.provideSimActivationService().startOrder(), ::postData)
    }
}
