/*
 * Retrofit declarations for account-profile calls keyed by service id, contact id, MSISDN, billing
 * account or product id. They cover offers, login and contact details, contracts and charges,
 * device details and insurance, statement PDFs, and password and service-name changes. Each method
 * only builds a Call, and the caller decides when to execute or enqueue it. Every cache-marked
 * request is a GET, and no POST or PUT call carries that header.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.myaccount.model.UpdatePasswordRequest;
import au.com.velnelor.express.moa.plan.model.CTCOfferRequest;
import au.com.velnelor.express.moa.service.model.FixedServiceContractDetailsResponse;
import au.com.velnelor.portal.express.mobileapi.model.account.ServiceNameChangeRequest;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferResponse;
import au.com.velnelor.portal.express.mobileapi.model.profile.AccountLoginDetailsRequest;
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails;
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractPenalty;
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsuranceDetails;
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails;
import au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ProfileService {

    @POST("/api/moa/offers/personalised/ctc/offer/{serviceId}")
    Call<RetrieveOfferResponse> ctcOffer(@Path("serviceId") String serviceId, @Body CTCOfferRequest serviceId2);

    /**
     * Shares its URL with profileAbout, but the arguments come in a different order: pid is filled
     * from the serviceId argument and contactId from the first argument.
     */
    @POST("/api/moa/acc/accounts/profile/login/pid/{pid}/contactId/{contactId}")
    Call<Void> setProfileAbout(@Path("contactId") String contactId, @Path("pid") String serviceId, @Body AccountLoginDetailsRequest request);

    /**
     * isForceStale is always sent as a stale header, true or false, whereas a refresh header
     * appears only once for each value passed in the varargs.
     */
    @Headers("cache: true")
    @GET("/api/moa/acc/accounts/profile/login/pid/{pid}/contactId/{contactId}")
    Call<LoginProfileDetails> profileAbout(@Path("pid") String serviceId, @Path("contactId") String contactId,
                                           @Header("stale") boolean isForceStale, @Header("refresh") boolean... refreshes);


    /**
     * contactId is appended as a query parameter, and Retrofit leaves it out of the URL when the
     * value is null.
     */
    @Headers("cache: true")
    @GET("/api/moa/accounts/v3/profile/contract/service/{serviceId}")
    Call<ProfileContractDetails> getContractDetails(@Path("serviceId") String serviceId, @Query("contactId") String contactId,
                                                    @Header("stale") boolean isForceStale);

    /**
     * The PUT returns CustomerProfileDetails, the same type as the body it sends.
     */
    @PUT("/api/moa/acc/accounts/profile/contact/{contactId}/serviceId/{serviceId}")
    Call<CustomerProfileDetails> setProfileContact(@Path("contactId") String contactId, @Path("serviceId") String serviceId, @Body CustomerProfileDetails customerProfileDetails);

    @Headers("cache: true")
    @GET("/api/moa/acc/device/contact/{contactId}/broadband/productId/{productId}")
    Call<Device> getDeviceDetails(@Path("contactId") String contactId, @Path("productId") String productId);

    @Headers("cache: true")
    @GET("/api/moa/accounts/profile/contract/msisdn/{msisdn}")
    Call<ServiceContractDetails> getContractDetail(@Path("msisdn") String msisdn,
                                                   @Query("contactId") String contactId);

    @Headers("cache: true")
    @GET("/api/moa/acc/accounts/profile/contract/charges/service/{serviceId}")
    Call<ContractPenalty> getContractCharges(@Path("serviceId") String serviceId);

    /**
     * The fixed request=cancelCharges query is part of the URL itself, so every call carries it
     * without needing an argument.
     */
    @Headers("cache: true")
    @GET("/api/moa/acc/accounts/profile/contract/serviceId/{serviceId}?request=cancelCharges")
    Call<ContractCancellationDetails> getContractCancelDetail(@Path("serviceId") String serviceId);

    @Headers("cache: true")
    @GET("/api/moa/acc/accounts/device/insurance/service/{serviceId}")
    Call<DeviceInsuranceDetails> getDeviceInsurance(@Path("serviceId") String serviceId);

    @GET("/api/moa/accounts/profile/cis/billingaccount/prepaid/serviceid/{serviceId}")
    @Streaming
    Call<ResponseBody> prepaidCisPdf(@Path("serviceId") String serviceIdString);

    /**
     * Same streaming download as prepaidCisPdf, addressed by billing account as well as service
     * id.
     */
    @GET("/api/moa/accounts/profile/cis/billingaccount/{billingAccountId}/serviceid/{serviceId}")
    @Streaming
    Call<ResponseBody> postpaidCisPdf(@Path("billingAccountId") String billingAccountId, @Path("serviceId") String serviceId);

    /**
     * The path lies outside the /api/moa tree, and the Void result discards any body, so success
     * is judged from the response status alone.
     */
    @PUT("/api/credential/change/password")
    Call<Void> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    @GET("/api/moa/accounts/fixed/contract/service/{serviceId}")
    Call<FixedServiceContractDetailsResponse> getFixedServiceContractDetails(@Path("serviceId") String serviceId);

    @PUT("/api/moa/acc/accounts/profile/service/serviceName")
    Call<Void> changeNickname(@Body ServiceNameChangeRequest request);
}
