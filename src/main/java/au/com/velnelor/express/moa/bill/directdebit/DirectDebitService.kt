/*
 * Retrofit interface for the direct debit endpoints. It reads, replaces and deletes a billing
 * account's direct debit, deletes a saved card, updates a card's expiry, and pays while adding or
 * updating a direct debit. Each method returns a Call that has not run yet; the caller executes or
 * enqueues it. Retrofit rejects a null value for any path parameter when the request is built.
 */
package au.com.velnelor.express.moa.bill.directdebit

import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebit
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebitResponse
import au.com.velnelor.express.moa.bill.model.UpdateExpiry
import au.com.velnelor.express.moa.bill.model.UpdateExpiryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DirectDebitService {
    /**
     * Every request carries the fixed "cache: true" header. Retrofit adds one refresh header per
     * vararg value, so calling with no values sends none.
     */
    @GET("/api/billing/directdebit-mgmt/v1/billing-account/{accountNumber}")
    @Headers("cache: true")
    fun getDirectDebitDetail(@Path("accountNumber") accountNumber: String?, @Header("refresh") vararg refresh: Boolean): Call<DirectDebitDetail>

    @DELETE("/api/billing/directdebit-mgmt/v1/billing-account/{accountNumber}")
    fun deleteDirectDebit(@Path("accountNumber") accountNumber: String?): Call<Void>

    /**
     * Path values bind by name, so the parameter order here need not match the order in the URL.
     */
    @DELETE("/api/billing/directdebit-mgmt/v1/pay-mean/{cardId}/billing-account/{accountNumber}")
    fun deleteSavedCard(
        @Path("accountNumber") accountNumber: String?, @Path("cardId") cardId: String?,
    ): Call<Void>

    /**
     * Sends the whole DirectDebitDetail as the body and receives a DirectDebitDetail back.
     */
    @POST("/api/billing/directdebit-mgmt/v1/billing-account/{accountNumber}")
    fun updateDirectDebit(
        @Path("accountNumber") accountNumber: String?,
        @Body directDebit: DirectDebitDetail,
    ): Call<DirectDebitDetail>

    @PUT("/api/billing/directdebit-mgmt/v1/update/expiry/billing-account/{accountNumber}")
    fun updateExpiry(
        @Path("accountNumber") accountNumber: String?, @Body updateExpiry: UpdateExpiry,
    ): Call<UpdateExpiryResponse>

    /**
     * Differs from payAndAddDirectDebit only by the savedcard path suffix; both use the same body
     * and response types.
     */
    @POST("/api/billing/upfront-payment/v1/customer/{customerId}/account/{accountNumber}/savedcard")
    fun payAndUpdateDirectDebit(
        @Path("customerId") customerId: String?,
        @Path("accountNumber") accountNumber: String?,
        @Body directDebit: PayAndUpdateDirectDebit,
    ): Call<PayAndUpdateDirectDebitResponse>

    @POST("/api/billing/upfront-payment/v1/customer/{customerId}/account/{accountNumber}")
    fun payAndAddDirectDebit(
        @Path("customerId") customerId: String?,
        @Path("accountNumber") accountNumber: String?,
        @Body directDebit: PayAndUpdateDirectDebit,
    ): Call<PayAndUpdateDirectDebitResponse>
}
