package au.com.velnelor.express.common.service;

import au.com.velnelor.express.common.service.model.GetPinRequest;
import au.com.velnelor.express.common.service.model.StartSessionRequest;
import au.com.velnelor.express.common.service.model.StartSessionResponse;
import au.com.velnelor.express.common.service.model.ValidateSessionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * SIM authentication: a session opened with the app's public key, validated into an encrypted
 * gateway id, and one-time PINs sent by SMS.
 */
public interface SimAuthService {

    @POST("/api/identity/simauth/v1/session")
    Call<StartSessionResponse> startSession(@Body StartSessionRequest request);

    @POST("/api/identity/simauth/v2/session")
    Call<StartSessionResponse> startSessionChallenge(@Body StartSessionRequest request);

    @POST("/api/identity/simauth/v1/session/validate")
    Call<ValidateSessionResponse> validateSession(@Body StartSessionResponse session);

    @POST("/api/identity/simauth/v1/pin")
    Call<Void> getPin(@Body GetPinRequest request);
}
