/*
 * Sends an accept-payment-extension request for the current billing account and service, and
 * publishes the response through this view model's posted data. The amount and date go into the
 * request unchanged, nulls included, and the account number and service id are read from Service
 * at call time.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.bill.paymentextension.model.PayExtensionDateAcceptanceResponse
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AcceptPaymentExtensionRequest

class PaymentExtensionDateAcceptanceTask : BaseViewModel<PayExtensionDateAcceptanceResponse>() {

    fun requestDateAcceptance(dueAmount: String?, dueDate: String?) {
        val request = AcceptPaymentExtensionRequest()
        request.setDueAmount(dueAmount)
        request.setDueDate(dueDate)
        // The result callback takes a nullable model and posts it as is, so observers must handle
        // null.
        fetch(ApiServiceLocator.provideFinancialService().paymentExtensionNewDateAcceptance(
            request, Service.getBillingAccountNumber(), Service.getServiceId())
        ) { model: PayExtensionDateAcceptanceResponse? -> postData(model) }
    }

}
