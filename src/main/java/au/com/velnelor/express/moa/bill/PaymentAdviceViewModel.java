/*
 * Builds a payment advice request from the current billing account, service id, full-payment flag
 * and payment method, sends it, and posts the response as this view model's data.
 */
package au.com.velnelor.express.moa.bill;

import api.ApiServiceLocator;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentAdviceRequest;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentAdviceResponse;

public class PaymentAdviceViewModel extends ServiceTypesViewModel<PaymentAdviceResponse> {
    void sendPaymentAdvice(boolean fullPayment, String paymentType) {
        PaymentAdviceRequest paymentAdviceRequest = new PaymentAdviceRequest();

        paymentAdviceRequest.setBillingAccountNumber(Service.getBillingAccountNumber());
        paymentAdviceRequest.setServiceId(Service.getServiceId());
        paymentAdviceRequest.setPaidInFull(fullPayment);
        paymentAdviceRequest.setPaymentMethod(paymentType);

        // The account number and service id travel both in the request body and as separate
        // arguments of the call.
        fetchWithDefaults(ApiServiceLocator.provideFinancialService().paymentAdviceBCC(paymentAdviceRequest,
                paymentAdviceRequest.getBillingAccountNumber(),
                paymentAdviceRequest.getServiceId()), this::postData, true);
    }
}
