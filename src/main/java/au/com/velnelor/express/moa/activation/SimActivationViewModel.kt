/*
 * Keeps the typed SIM number and starts activation, with the response delivered to postData
 * through fetchWithDefaults.
 */
package au.com.velnelor.express.moa.activation

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.SimValidationResponse

class SimActivationViewModel : BaseViewModel<SimValidationResponse>() {

    /**
     * Read-only outside the class; postSimNumber replaces its value on the main thread.
     */
    var simNumberLiveData = MutableLiveData<String>()
        private set

    fun postSimNumber(simNumber: String) {
        simNumberLiveData.value = simNumber
    }

    fun activateSim(simNumber: String, sessionId: String?) {
        fetchWithDefaults(
                ApiServiceLocator.provideSimActivationService().activateSim(simNumber),
                this::postData,
                true
        )
    }

}
