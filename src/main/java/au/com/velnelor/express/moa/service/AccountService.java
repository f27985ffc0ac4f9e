package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.onboarding.model.ForgotPasswordRequest;
import au.com.velnelor.express.moa.onboarding.model.ResetPasswordRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {

    @POST("/api/moa/acc/accounts/password/forgot")
    Call<Void> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("/api/moa/acc/accounts/password/reset")
    Call<Void> resetPassword(@Body ResetPasswordRequest request);
}
