/*
 * Declares the Retrofit HTTP endpoints for prepaid recharge: plan options, voucher lookup and
 * redemption, card payment setup, start, confirm and receipt, discount campaigns, partition
 * descriptions and an SMS recharge request. Retrofit generates the implementation at runtime.
 * VoucherViewModel obtains one through ApiServiceLocator.provideRechargeService() and calls
 * getVoucherDetails and confirmVoucherRecharge. Each method returns a Call that sends nothing
 * until it is executed or enqueued, and the response body is converted into the declared type.
 */
package au.com.velnelor.express.moa.recharge.service;

import campaigns.DiscountCampaigns;

import au.com.velnelor.express.moa.recharge.voucher.VoucherDetailsRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchReceiptRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchReceiptResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchSetupRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchStartRequest;
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithCountdownOffer;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrixWithDiscount;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeRequest;
import au.com.velnelor.portal.express.mobileapi.model.profile.RequestARecharge;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RechargeService {
    /**
     * Uses the same path and query parameters as getOptionsWithDiscount. The two differ only in
     * the declared response type, so the caller chooses which model Retrofit converts the body
     * into. The three booleans are always sent, as "true" or "false".
     */
    @GET("/api/prepaid/recharge/v1/options/productId/{productId}")
    Call<RechargeMatrixWithCountdownOffer> getOptionsWithCountdownOffer(
            @Path("productId") String productId,
            @Query("recharge_msn") String rechargeMsn,
            @Query("is_discount") boolean isDiscount,
            @Query("is_autorecharge") boolean isAutoRecharge,
            @Query("is_countdown_offer") boolean isCountdownOffer);

    @GET("/api/prepaid/recharge/v1/options/productId/{productId}")
    Call<RechargeMatrixWithDiscount> getOptionsWithDiscount(
            @Path("productId") String productId,
            @Query("recharge_msn") String rechargeMsn,
            @Query("is_discount") boolean isDiscount,
            @Query("is_autorecharge") boolean isAutoRecharge,
            @Query("is_countdown_offer") boolean isCountdownOffer);

    /**
     * Sends a custom "cache: true" header with this POST. The voucher and target service go in the
     * path, while the body carries the owner service, as built in
     * VoucherViewModel.fetchVoucherDetails.
     */
    @Headers("cache: true")
    @POST("/api/moa/prp/billings/v2/voucher/{voucherId}/serviceid/{targetServiceId}")
    Call<RechargeVoucherEnquiry> getVoucherDetails(@Path("voucherId") String voucherId, @Path("targetServiceId") String targetServiceId, @Body VoucherDetailsRequest voucherDetailsRequest);

    @POST("/api/prepaid/autorecharge/v1/confirm")
    Call<ConfirmTransactionResponse> confirmCCPayment(@Body TouchConfirmRequest touchConfirmRequest);

    /**
     * Within this interface, only this payment call carries the "cancellable: true" header.
     */
    @Headers({"cancellable: true"})
    @POST("/api/prepaid/autorecharge/v1/start")
    Call<StartTransactionResponse> startCCPayment(@Body TouchStartRequest touchStartRequest);

    @POST("/api/prepaid/autorecharge/v1/setup")
    Call<SetupTransactionResponse> setupCCPayment(@Body TouchSetupRequest touchSetupRequest);

    /**
     * The path holds the owning service; the target service, secret voucher code and voucher types
     * travel in the RechargeRequest body.
     */
    @POST("/api/moa/prp/billings/v2/{ownerServiceId}")
    Call<RechargeVoucherResponse> confirmVoucherRecharge(@Path("ownerServiceId") String ownerServiceId, @Body RechargeRequest rechargeRequest);

    @POST("/api/prepaid/autorecharge/v1/receipt")
    Call<TouchReceiptResponse> requestReceipt(@Body TouchReceiptRequest touchReceiptRequest);

    /**
     * A null rechargeMsn drops that query parameter, because Retrofit omits null query values.
     */
    @GET("/api/moa/prp/campaigns/v3/productid/{productid}")
    @Headers({"cache: true", "cache_negative: true"})
    Call<DiscountCampaigns> discountCampaigns(@Path("productid") String productId, @Query("recharge_msn") String rechargeMsn);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @GET("api/prepaid/partition/v1/productId/{productId}")
    @Headers({"cache: true"})
    Call<PartitionInfo> partitionDescriptions(@Path("productId") String productId);

    /**
     * Void discards any response body, so the outcome depends only on the HTTP status.
     */
    @POST("/api/moa/sms/recharges")
    Call<Void> requestARecharge(@Body RequestARecharge requestARecharge);
}
