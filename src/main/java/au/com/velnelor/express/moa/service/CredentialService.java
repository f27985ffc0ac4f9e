/*
 * A Retrofit interface for the user's PIN, covering change, set, verify and a status check, plus a
 * subscriber lookup by service id. The calls typed Void report their outcome only through the HTTP
 * status.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.common.service.model.CheckPinStatusResponse;
import au.com.velnelor.express.moa.service.model.MyAccountSubscriberValidationResult;
import au.com.velnelor.portal.express.mobileapi.model.pin.ChangePinRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.PinSetStatusRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.SetPinRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.VerifyPinRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.VerifyPinResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CredentialService {

    /**
     * Changing a PIN uses PUT, while setting a new one uses POST on the base pin path.
     */
    @PUT("/api/moa/credential/pin/change")
    Call<Void> changePin(@Body ChangePinRequest request);

    @POST("/api/moa/credential/pin")
    Call<Void> setPin(@Body SetPinRequest request);

    /**
     * Unlike change and set, verification returns a body, a VerifyPinResult.
     */
    @POST("/api/moa/credential/pin/verify")
    Call<VerifyPinResult> verifyPin(@Body VerifyPinRequest request);

    /**
     * The status check is a POST, so its request data goes in the body rather than the URL.
     */
    @POST("/api/moa/credential/pin/status")
    Call<CheckPinStatusResponse> checkPinStatus(@Body PinSetStatusRequest request);

    /**
     * The literal "serviceId" segment comes before the value.
     */
    @GET("/api/moa/credential/subscriber/serviceId/{serviceId}")
    Call<MyAccountSubscriberValidationResult> subscriber(@Path("serviceId") String serviceId);
}
