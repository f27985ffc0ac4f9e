package au.com.velnelor.express.moa.recharge.subscription

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.entertainment.EntertainmentService
import au.com.velnelor.express.moa.entertainment.VerifyEmailRequestBody
import au.com.velnelor.express.moa.util.Service

class SportEmailFragment : BaseVoidPresenter() {
    fun verifyEmail(email: String) {
        val service: EntertainmentService = ApiServiceLocator.provideEntertainmentService()
        val mobileNumber: String = Service.getServiceId()
        // The response is delivered to postData. The service id from getServiceId is sent as the
        // mobile number.
        fetchWithDefaults(service.verifySportEmail(mobileNumber, VerifyEmailRequestBody(email)), this::postData, true)
    }
}
