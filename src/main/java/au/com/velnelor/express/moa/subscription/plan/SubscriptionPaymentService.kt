/*
 * Declares Retrofit GET calls for a customer's billing account: the estimated next payment,
 * payment receipts, the usage summary and a usage document download. Every call is keyed by
 * customer id and billing account id in the path. The first three add a "cache: true" request
 * header, while the download streams its body. Each method returns a Call that does nothing until
 * it is executed or enqueued.
 */
package au.com.velnelor.express.moa.subscription.plan

import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentDetailResponse
import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated
import au.com.velnelor.express.moa.subscription.model.UsageSummary
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Streaming

interface SubscriptionPaymentService {

    @GET("/api/billing/payment-estimate/v2/customer/{customerId}/account/{baId}/estimated-charges")
    @Headers("cache: true")
    fun getEstimatedNextPaymentDetail(
        @Path("customerId") customerId: String?,
        @Path("baId") baId: String?
    ): Call<PaymentNextEstimated>

    /**
     * The query string is fixed in the path, so every request also asks for non-payment receipts.
     */
    @GET("/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{baId}?requiredNonPaymentReceipts=true")
    @Headers("cache: true")
    fun lastPaymentFailure(
        @Path("customerId") customerId: String?,
        @Path("baId") baId: String?
    ): Call<PaymentDetailResponse>

    @GET("/api/billed/usage/v1/customer/{customerId}/billing-account/{baId}/retrieve-usage-list")
    @Headers("cache: true")
    fun usageSummary(
        @Path("customerId") customerId: String?,
        @Path("baId") baId: String?
    ): Call<UsageSummary>


    @GET("/api/billed/usage/v1/customer/{customerId}/billing-account/{baId}/usage/document/{documentId}")
    @Streaming
    fun downloadUsage(
        @Path("customerId") customerId: String?,
        @Path("baId") baId: String?,
        @Path("documentId") documentId: String?
    ): Call<ResponseBody>
}
