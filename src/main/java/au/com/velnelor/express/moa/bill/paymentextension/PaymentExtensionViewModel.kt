/*
 * Requests payment arrangement and payment extension data for the current billing account and
 * service, and submits the user's answer to an extension. Each method builds a service call from
 * the Service account values and passes it to an inherited fetch variant with a callback. The
 * companion helpers only forward results to the caller's lambdas.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.bill.ServiceTypesViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.payext.AcceptPaymentExtensionRequest
import au.com.velnelor.portal.express.mobileapi.model.payext.AcceptPaymentExtensionResponse
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentArrangementConfirmation
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentExtensionResponse

class PaymentExtensionViewModel : ServiceTypesViewModel<Void>() {

    companion object {
        private fun notifyConfirmation(onSuccess : (confirmation: PaymentArrangementConfirmation) -> Unit,
                                       confirmation : PaymentArrangementConfirmation) = onSuccess(confirmation)

        private fun notifyError(onError : (error : Throwable) -> Unit,
                                       error : Throwable) = onError(error)

        private fun notifyPaymentExtension(onSuccess : (response: PaymentExtensionResponse) -> Unit,
                                       response : PaymentExtensionResponse) = onSuccess(response)

        private fun notifyAcceptance(onSuccess : (response: AcceptPaymentExtensionResponse) -> Unit,
                                           response: AcceptPaymentExtensionResponse) = onSuccess(response)

        }

    /**
     * Only this call supplies its own error handler; the remaining handler slot gets a no-op
     * callback, and the final flag is passed as true.
     */
    fun fetchPaymentArrangement(onSuccess: (confirmation: PaymentArrangementConfirmation) -> Unit,
                                onError: (error: Throwable) -> Unit) =
        fetchWithHandlers(ApiServiceLocator.provideBillService().getPaymentArrangement(Service.getBillingAccountNumber(), Service.getServiceId()),
            { notifyConfirmation(onSuccess, it) },
            { notifyError(onError, it) },
            BaseViewModel.noopCallback(),
            true)

    /**
     * Only a success lambda is given, so errors go through the default fetch handling.
     */
    fun fetchPaymentExtension(onSuccess: (response: PaymentExtensionResponse) -> Unit) =
            fetch(ApiServiceLocator.provideFinancialService().paymentExtension(Service.getBillingAccountNumber(), Service.getServiceId()),
                { notifyPaymentExtension(onSuccess, it) })

    /**
     * Nullable fields are copied as given, and the same request and endpoint are used whether
     * accepted is true or false.
     */
    fun acceptPaymentExtension(policyCode: String?, dueAmount: String?, dueDate: String?, accepted: Boolean, onSuccess: (confirmation: AcceptPaymentExtensionResponse) -> Unit) {
        AcceptPaymentExtensionRequest().apply {
            setPolicyCode(policyCode)
            setDueAmount(dueAmount)
            setDueDate(dueDate)
            // Account and service id are set on the request and read back from it below, so the
            // body and the separate call arguments always match.
            billingAccountNumber = Service.getBillingAccountNumber()
            serviceId = Service.getServiceId()
            setAccepted(accepted)
        }.also {
            fetch(ApiServiceLocator.provideFinancialService()
                .paymentExtensionAcceptance(it, it.billingAccountNumber, it.serviceId, accepted)) { response ->
                notifyAcceptance(onSuccess, response) }
        }
    }

}
