/*
 * Retrofit interface for payment extension and pay advice calls. The v2 endpoints put the billing
 * account number and service id in the URL path and use typed request and response models; the
 * accept flag of paymentExtensionAcceptance becomes a true or false path segment. The legacy
 * endpoints take one FinancialServiceRequest body and return an untyped Object. Each method
 * returns a Call that sends nothing until it is executed or enqueued.
 */
package au.com.velnelor.express.moa.bill;

import au.com.velnelor.express.moa.bill.paymentextension.model.PayExtensionDateAcceptanceResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.FinancialServiceRequest;
import au.com.velnelor.portal.express.mobileapi.model.payext.AcceptPaymentExtensionRequest;
import au.com.velnelor.portal.express.mobileapi.model.payext.AcceptPaymentExtensionResponse;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentAdviceRequest;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentAdviceResponse;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentExtensionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * REST interface for financial services, such as
 * payment extension (due date extension), etc.
 */

public interface FinancialService {

    /**
     * Endpoint to get the payment extension options available for a logged in customer.
     *
     * @param billingAccountNumber required
     * @param serviceId required
     */
    @GET("/api/moa/fin/v2/paymentextension/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<PaymentExtensionResponse> paymentExtension(
            @Path("billingAccountNumber") String billingAccountNumber,
            @Path("serviceId") String serviceId);

    /**
     * Endpoint to accept a payment extension option as selected by a logged in customer.
     *
     * @param body required
     */
    @POST("/api/moa/fin/v2/paymentextensionacceptance/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}/accept/{accept}")
    Call<AcceptPaymentExtensionResponse> paymentExtensionAcceptance(@Body AcceptPaymentExtensionRequest body,
                                                                                @Path("billingAccountNumber") String billingAccountNumber,
                                                                                @Path("serviceId") String serviceId,
                                                                                @Path("accept") boolean isAccepted);

    /**
     * Posts a pay advice request for the given account and service to the v2 endpoint and returns
     * a typed PaymentAdviceResponse.
     */
    @POST("/api/moa/fin/v2/paymentadvice/billingAccountNumber/{billingAccountNumber}/serviceId/{serviceId}")
    Call<PaymentAdviceResponse> paymentAdviceBCC(@Body PaymentAdviceRequest body,
                                                 @Path("billingAccountNumber") String billingAccountNumber,
                                                 @Path("serviceId") String serviceId);


    /**
     * Payment Pay Advice - Legacy endpoint
     */
    @POST("/api/moa/fin/paymentadvice")
    Call<Object> paymentAdvice(@Body final FinancialServiceRequest financialServiceRequest);

    /**
     * Payment Extension Acceptance - Legacy endpoint
     */
    @POST("/api/moa/fin/paymentextensionacceptance")
    Call<Object> paymentExtensionAcceptanceLegacy(@Body final FinancialServiceRequest financialServiceRequest);

    /**
     * Payment Extension - Legacy endpoint
     */
    @POST("/api/moa/fin/paymentextension")
    Call<Object> paymentExtensionLegacy(@Body FinancialServiceRequest financialServiceRequest);

    /**
     * Posts a proposed new extension date for the account and service. The request type is the
     * billing.payment AcceptPaymentExtensionRequest, a different class from the payext one
     * imported above, so it is written with its full name.
     */
    @POST("/api/moa/fin/paymentacceptance/verifydate/billingaccount/{billingAccountNumber}/service/{serviceId}")
    Call<PayExtensionDateAcceptanceResponse> paymentExtensionNewDateAcceptance(
            @Body final au.com.velnelor.portal.express.mobileapi.model.billing.payment.AcceptPaymentExtensionRequest acceptPaymentExtensionRequest,
            @Path("billingAccountNumber") final String billingAccountNumber,
            @Path("serviceId") final String serviceId);

}
