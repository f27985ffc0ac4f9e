/*
 * Declares the Retrofit calls for a billing account's bill data: summaries, detailed bills and
 * service charges, PDFs, saved cards and card payments, delivery and address settings, payment
 * history and receipts, and third-party content. Each method only builds a Call, which the caller
 * must run. Path values fill the braces, and query values are appended to the URL. Most calls live
 * under /api/moa/bil/v2, while payment history and receipts use /api/billing/payment. Some reads
 * send a "cache: true" header; writes and some other reads do not.
 */
package au.com.velnelor.express.moa.bill;

import java.util.List;

import au.com.velnelor.express.moa.bill.paperless.model.BillDeliveryMethod;
import au.com.velnelor.express.moa.bill.paperless.model.BillingAddress;
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown;
import au.com.velnelor.express.moa.bill.payment.CreditCards;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentDetailResponse;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyContent;
import au.com.velnelor.portal.express.mobileapi.model.billing.billdetails.DetailedBill;
import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.CustomerBillDeliveryInfo;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCardPaymentResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;
import au.com.velnelor.portal.express.mobileapi.model.common.PaymentRequest;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentArrangementConfirmation;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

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

/**
 * REST interface for the bill of a billing account: summary, detail, PDF, linked services,
 * saved cards and card payment, delivery method, payment history and receipts, third-party
 * (premium SMS) content.
 */
public interface BillService {

    /**
     * The fixed flag goes as a "fixed" header, one per value and none when it is left out, so a
     * summary fetched without it is the same request as the one the cache is cleared with.
     */
    @GET("/api/moa/bil/v2/billsummary/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    @Headers("cache: true")
    Call<BillSummary> billSummary(@Path("billingAccountNumber") String billingAccountNumber,
                                  @Path("serviceId") String serviceId,
                                  @Query("contactId") String contactId,
                                  @Query("offline") boolean offline,
                                  @Header("fixed") boolean... isFixed);

    @GET("/api/moa/bil/v2/pdfbill/serviceId/{serviceId}/billingAccountNumber/{billingAccountNumber}/billNumber/{billNumber}")
    @Streaming
    Call<ResponseBody> pdfBill(@Path("serviceId") String serviceId,
                               @Path("billingAccountNumber") String billingAccountNumber,
                               @Path("billNumber") String billNumber,
                               @Query("contactId") String contactId);

    /**
     * A detailed bill is found by account and bill number alone; no service id is sent.
     */
    @GET("/api/moa/bil/v2/detailedbill/billingAccountNumber/{billingAccountNumber}/billNumber/{billNumber}")
    @Headers("cache: true")
    Call<DetailedBill> getDetailedBill(@Path("billingAccountNumber") String billingAccountNumber,
                                       @Path("billNumber") String billNumber);

    /**
     * Gives the charges of one service on one bill, so all three path values are required.
     */
    @GET("/api/moa/bil/v2/servicecharges/billingAccountNumber/{billingAccountNumber}/billNumber/{billNumber}/serviceId/{serviceId}")
    @Headers("cache: true")
    Call<ServiceChargesBreakdown> getBillingServiceCharges(@Path("billingAccountNumber") String billingAccountNumber,
                                                           @Path("billNumber") String billNumber,
                                                           @Path("serviceId") String serviceId);

    /**
     * Returns the services linked to the account, as a list that the caller should expect may be
     * empty.
     */
    @GET("/api/moa/bil/v2/servicetypes/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    @Headers("cache: true")
    Call<List<LinkedService>> serviceTypes(@Path("billingAccountNumber") String billingAccountNumber,
                                           @Path("serviceId") String serviceId);

    /**
     * Saved cards are looked up by service id only.
     */
    @GET("/api/moa/bil/v2/creditcards/serviceId/{serviceId}")
    @Headers("cache: true")
    Call<CreditCards> getCreditCards(@Path("serviceId") String serviceId);

    /**
     * The PaymentRequest is sent as the request body through Retrofit's converter. The contact id
     * goes in the path, not the query as it does for the summary.
     */
    @POST("/api/moa/bil/v2/payment/creditcard/serviceId/{serviceId}/contactId/{contactId}")
    Call<CreditCardPaymentResponse> payWithCreditCard(@Path("serviceId") String serviceId,
                                                      @Path("contactId") String contactId,
                                                      @Body PaymentRequest request);

    /**
     * This read sends no cache header, unlike the bill reads above.
     */
    @GET("/api/moa/bil/v2/paymentarrangement/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<PaymentArrangementConfirmation> getPaymentArrangement(@Path("billingAccountNumber") String billingAccountNumber,
                                                               @Path("serviceId") String serviceId);

    /**
     * This is the same delivery resource as the next call, but without the contactId segment in
     * its path.
     */
    @GET("/api/moa/bil/v2/delivery/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<CustomerBillDeliveryInfo> getDeliveryOptions(@Path("billingAccountNumber") String billingAccountNumber,
                                                      @Path("serviceId") String serviceId);

    /**
     * This is the same path that the update below writes to, so a read after a successful PUT asks
     * for the same resource.
     */
    @GET("/api/moa/bil/v2/delivery/contactId/{contactId}/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<CustomerBillDeliveryInfo> getAuthenticatedDeliveryOptions(@Path("contactId") String contactId,
                                                                   @Path("billingAccountNumber") String billingAccountNumber,
                                                                   @Path("serviceId") String serviceId);

    /**
     * Call<Void> means only the response status shows whether the change was accepted.
     */
    @PUT("/api/moa/bil/v2/delivery/contactId/{contactId}/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<Void> updateDeliveryOption(@Path("contactId") String contactId,
                                    @Path("billingAccountNumber") String billingAccountNumber,
                                    @Path("serviceId") String serviceId,
                                    @Body BillDeliveryMethod deliveryMethod);

    /**
     * The body names the new address by its id only, as a BillingAddress.
     */
    @PUT("/api/moa/bil/v2/billingaddress/contactId/{contactId}/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<Void> updateBillingAddress(@Path("contactId") String contactId,
                                    @Path("billingAccountNumber") String billingAccountNumber,
                                    @Path("serviceId") String serviceId,
                                    @Body BillingAddress billingAddress);

    /**
     * The Java parameter is billingAccountNumber, but it fills the {baId} path segment. The ints
     * are always sent, for example ?startIndex=0&fromDate=…&pageSize=10. Retrofit leaves out a
     * null fromDate.
     */
    @GET("/api/billing/payment/payments-history/v1/customer/{customerId}/billing-account/{baId}")
    Call<PaymentHistoryResponse> getPaymentHistory(@Path("customerId") String customerId,
                                                   @Path("baId") String billingAccountNumber,
                                                   @Query("startIndex") int startIndex,
                                                   @Query("fromDate") String fromDate,
                                                   @Query("pageSize") int pageSize);

    /**
     * Uses v2 of the receipts API. receiptId picks one receipt from the history.
     */
    @GET("/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{baId}/receipt/{receiptId}")
    Call<PaymentDetailResponse> getReceiptBreakdown(@Path("customerId") String customerId,
                                                    @Path("baId") String billingAccountNumber,
                                                    @Path("receiptId") String receiptId);

    /**
     * Streams the PDF like pdfBill does, so the caller must close the body. Retrofit omits a null
     * invoiceId from the query.
     */
    @GET("/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{baId}/document/{documentId}")
    @Streaming
    Call<ResponseBody> getReceiptPDF(@Path("customerId") String customerId,
                                     @Path("baId") String billingAccountNumber,
                                     @Path("documentId") String documentId,
                                     @Query("invoiceId") String invoiceId);

    /**
     * Uses the same path as the PUT below, so the object read here can be changed and sent back.
     */
    @GET("/api/moa/bil/v2/thirdpartycontent/serviceId/{serviceId}")
    @Headers("cache: true")
    Call<ThirdPartyContent> getThirdPartyContent(@Path("serviceId") String serviceId);

    /**
     * The whole ThirdPartyContent goes in the body; the reply carries only a status.
     */
    @PUT("/api/moa/bil/v2/thirdpartycontent/serviceId/{serviceId}")
    Call<Void> updateThirdPartyContent(@Path("serviceId") String serviceId, @Body ThirdPartyContent content);
}
