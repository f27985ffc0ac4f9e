/*
 * Requests and verifies port-in PINs for PortInPinFragment. A PIN string from SmsOtpHelper and the
 * verify result are exposed as LiveData, next to the base view model's data and error channels.
 */
package au.com.velnelor.express.gomo.portin

import androidx.lifecycle.MutableLiveData
import app.tortetix.ServiceLocator
import app.session2.SmsOtpHelper
import au.com.velnelor.express.gomo.portin.model.RequestOtpResponse
import au.com.velnelor.express.gomo.portin.model.VerifyOtpRequest
import au.com.velnelor.express.gomo.portin.model.VerifyOtpResponse
import au.com.velnelor.express.general.ui.BaseViewModel

/**
 * Port In Pin View Model
 */
class PortInPinViewModel : BaseViewModel<RequestOtpResponse>() {

    val otpLiveData = MutableLiveData<String>()
    val verifyResultLiveData = MutableLiveData<VerifyOtpResponse>()

    /**
     * Of the four callbacks given to SmsOtpHelper, the PIN string goes to otpLiveData, the
     * response goes to postData, and the other two report through postError.
     */
    fun requestPin(serviceId: String, version: String) {
        showLoading(2131956996)
        SmsOtpHelper.requestOtp(
            ServiceLocator.getPortInService().requestOtp(serviceId, version),
            {
                otpLiveData.postValue(it)
            },
            {
                postData(it)
            },
            {
                postError(it)
            },
            {
                postError(it)
            }
        )
    }

    /**
     * Runs through the base fetch. Its success result is posted to verifyResultLiveData, which the
     * fragment observes in order to navigate.
     */
    fun verifyPin(serviceId: String, version: String, otp: String, orderId: String) {
        fetch(ServiceLocator.getPortInService().verifyOtp(serviceId, version, VerifyOtpRequest(orderId, otp))) {
            verifyResultLiveData.postValue(it)
        }
    }
}
