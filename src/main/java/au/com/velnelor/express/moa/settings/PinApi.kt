/*
 * Wraps the credential service's PIN and subscriber calls, so callers pass only request data and
 * callbacks. Each of changePin, setPin, validateSubscriber and verifyPin asks ApiServiceLocator
 * for the credential service on every call. It then hands the resulting call to the inherited
 * fetchWithHandlers with the caller's success and error callbacks, a no-op third callback and
 * true. loadProfile alone goes through MyAccountAuth instead.
 */
package au.com.velnelor.express.moa.settings

import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.service.model.MyAccountSubscriberValidationResult
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.pin.ChangePinRequest
import au.com.velnelor.portal.express.mobileapi.model.pin.SetPinRequest
import au.com.velnelor.portal.express.mobileapi.model.pin.VerifyPinRequest
import au.com.velnelor.portal.express.mobileapi.model.pin.VerifyPinResult

import api.ApiServiceLocator

import app.request.ResultCallback

open class PinApi : PinStatusStub() {

    fun changePin(
        request: ChangePinRequest,
        success: ResultCallback<Void?>,
        error: ResultCallback<Throwable>
    ) {
        // The success callback receives no payload, as its Void? type shows.
        fetchWithHandlers(
            ApiServiceLocator.provideCredentialService().changePin(request),
            success, error, BaseViewModel.noopCallback(), true
        )
    }

    fun loadProfile(
        callable: ResultCallback<MultiServiceProfile?>,
        error: ResultCallback<Throwable?>
    ) {
        // Unlike the other methods, this one takes an error callback typed Throwable?.
        MyAccountAuth.getProfile2(callable, error)
    }

    fun setPin(
        request: SetPinRequest,
        success: ResultCallback<Void?>,
        error: ResultCallback<Throwable>
    ) {
        fetchWithHandlers(
            ApiServiceLocator.provideCredentialService().setPin(request),
            success, error, BaseViewModel.noopCallback(), true
        )
    }

    fun validateSubscriber(
        serviceId: String,
        success: ResultCallback<MyAccountSubscriberValidationResult?>,
        error: ResultCallback<Throwable>
    ) {
        fetchWithHandlers(
            ApiServiceLocator.provideCredentialService().subscriber(serviceId),
            success, error, BaseViewModel.noopCallback(), true
        )
    }

    fun verifyPin(
        username: String,
        pin: String,
        success: ResultCallback<VerifyPinResult?>,
        error: ResultCallback<Throwable>
    ) {
        // Builds the VerifyPinRequest here from the two strings, whereas changePin and setPin take
        // a ready-made request.
        val request = VerifyPinRequest()
        request.setUsername(username)
        request.setPin(pin)
        fetchWithHandlers(
            ApiServiceLocator.provideCredentialService().verifyPin(request),
            success, error, BaseViewModel.noopCallback(), true
        )
    }

}
