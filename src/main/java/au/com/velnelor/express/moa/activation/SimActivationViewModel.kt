package au.com.velnelor.express.moa.activation

import androidx.lifecycle.y_2
import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.SimValidationResponse

class SimActivationViewModel : BaseViewModel<SimValidationResponse>() {

    var simNumberLiveData = y_2<String>()
        private set

    fun postSimNumber(simNumber: String) {
        simNumberLiveData.p(simNumber)
    }

    fun activateSim2(simNumber: String, sessionId: String?) {
        // Only simNumber goes into the request, and the response is handed to postData.
        execute(
                ApiServiceLocator.provideSimActivationService().activateSim(simNumber),
                this::postData,
                true
        )
    }

}
