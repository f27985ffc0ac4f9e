package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.onboarding.model.ForgotPasswordRequest;
import au.com.velnelor.express.moa.onboarding.model.ResetPasswordRequest;
import au.com.velnelor.portal.express.mobileapi.model.common.UpgradeEligibilityDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountService {

    @POST("/api/moa/acc/accounts/password/forgot")
    Call<Void> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("/api/moa/acc/accounts/password/reset")
    Call<Void> resetPassword(@Body ResetPasswordRequest request);

    /** Turns roaming on at account level for every service of the service's billing account. */
    @GET("/api/moa/acc/accounts/roaming/enable/{serviceId}")
    Call<Void> roamingEnableAccount(@Path("serviceId") String serviceId);

    /** Whether the service may upgrade its device now, and what leaving the contract early costs. */
    @GET("/api/moa/acc/accounts/upgrade/eligibility/service/{serviceId}")
    Call<UpgradeEligibilityDetails> upgradeEligibility(@Path("serviceId") String serviceId);
}
