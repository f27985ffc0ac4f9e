/*
 * Sends direct debit changes for the current billing account and publishes the outcome to
 * observers of this view model. Updates build a DirectDebitDetail and go through sendUpdate and
 * fetchWithDefaults, while deletes go through fetch. The callback of each ends in handleResult,
 * which evicts cached responses before posting. The billing account number and service id are read
 * from Service on every call and never kept in fields.
 */
package au.com.velnelor.express.moa.bill.directdebit

import api.ApiServiceLocator
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.bill.model.DirectDebit
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard

class DirectDebitManager : BaseViewModel<DirectDebitDetail?>() {


    /**
     * builds a credit card direct debit detail
     * @param creditCardToken optional new credit card token
     * @param creditCardId optional credit card id
     */
    private fun buildDetail(creditCardToken: String?, creditCardId: String?): DirectDebitDetail {
        // updateCreditCard passes only a token and updateCreditCardId passes only an id, so the
        // other field is set to null.
        val creditCard = CreditCard()
        creditCard.setCcToken(creditCardToken)
        creditCard.id = creditCardId
        // The type is CC and only the credit card is set; the bank account and the other two
        // detail fields stay null.
        return DirectDebitDetail(null, DirectDebit(DirectDebitType.CC, creditCard, null), null)
    }


    /**
     * interactive defaults to true and is handed straight to fetchWithDefaults; only
     * updateCreditCard passes false.
     */
    private fun sendUpdate(
        directDebitDetail: DirectDebitDetail,
        interactive: Boolean = true
    ) {
        val service = ApiServiceLocator.provideDirectDebitService()
        val billingAccountNumber = Service.getBillingAccountNumber()
        fetchWithDefaults(
            service.updateDirectDebit(
                billingAccountNumber,
                directDebitDetail
            ), { handleResult(it) }, interactive
        )
    }

    /**
     * refreshes the cached details and posts the result
     * @param data the direct debit details
     */
    private fun handleResult(data: DirectDebitDetail?) {
        // Cache entries are removed before postData, so an observer that reloads in response to
        // the posted value does not read the old cached detail or card list.
        refreshDetails()
        postData(data)
    }

    fun updateBankAccount(newName: String, newAccountNumber: String, newBsb: String) {
        val bankAccount = BankAccount()
        bankAccount.accountName = newName
        bankAccount.accountNumber = newAccountNumber

        // Only a six-character BSB is split and dashed, so "123456" becomes "123-456". Any other
        // length leaves bsb unset on the new BankAccount rather than sending the raw input.
        if (newBsb.length == 6) {
            val first = newBsb.substring(0, 3)
            val second = newBsb.substring(3, 6)
            bankAccount.bsb = String.format("%s-%s", first, second)
        }

        sendUpdate(DirectDebitDetail(null, DirectDebit(DirectDebitType.BANK, null, bankAccount), null))
    }

    fun updateCreditCard(token: String) {
        sendUpdate(buildDetail(token, null), false)
    }

    /**
     * updates the direct debit to use an existing credit card, sent by id without a token
     */
    fun updateCreditCardId(id: String?) {
        sendUpdate(buildDetail(null, id))
    }

    fun deleteDirectDebit() {
        val service = ApiServiceLocator.provideDirectDebitService()
        val billingAccountNumber = Service.getBillingAccountNumber()
        // The delete response is not read; handleResult(null) posts null to observers once the
        // cache is cleared.
        fetch(
            service.deleteDirectDebit(billingAccountNumber),
            { handleResult(null) })
    }

    /**
     * Evicts the cached responses for the direct debit detail request and the credit card list
     * request without fetching anything. ManageDirectDebitFragment also calls this directly before
     * opening the expired card link.
     */
    fun refreshDetails() {
        val cacheManager = CacheManager.getInstance()
        val service = ApiServiceLocator.provideDirectDebitService()
        val billingAccountNumber = Service.getBillingAccountNumber()
        val service2 = ApiServiceLocator.provideBillService()
        val serviceId = Service.getServiceId()
        cacheManager.removeByRequests(
            service.getDirectDebitDetail(billingAccountNumber),
            service2.getCreditCards(serviceId)
        )
    }
}
