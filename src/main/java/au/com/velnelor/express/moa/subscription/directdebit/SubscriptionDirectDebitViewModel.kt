package au.com.velnelor.express.moa.subscription.directdebit

import api.ApiServiceLocator
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.bill.model.DirectDebit
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebit
import au.com.velnelor.express.moa.bill.model.UpdateExpiry
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import java.io.Serializable

/**
 * View model for the subscription direct debit screens.
 *
 * @property savedCards List of logged in customer's credit cards.
 */
class SubscriptionDirectDebitViewModel : BaseViewModel<Serializable>() {

    /**
     * Resolved once when the view model is built. It prefers the customer of the service found by
     * serviceId2 and falls back to the logged-in customer's number. It can still be null.
     */
    private val customerId = MultiServiceUtil.findServiceById(Service.getServiceId())?.customerId ?: Service.getCustomer()?.customerNumber
    var savedCards: ArrayList<CreditCard> = ArrayList()

    /**
     * Clears the cached direct debit details so the next load gets a fresh copy.
     */
    private fun refreshDirectDebitDetail() {
        // This builds the same request as loadDirectDebitDetail for the current billing account,
        // so it clears the cache entry that a later load would otherwise return.
        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideDirectDebitService().getDirectDebitDetail(Service.getBillingAccountNumber()))
    }

    /**
     * Build a `DirectDebitDetail` to be used to update the customer's direct debit details.
     *
     * This method will build a detail using either the `ccToken` or the `creditCardId`.
     *
     * @param ccToken The token of the credit card.
     * @param cardId The Id of the card to use.
     * @return Newly built DirectDebitDetail object.
     */
    private fun buildDirectDebitDetail(ccToken: String?, cardId: String?): DirectDebitDetail {
        // Callers in this class set exactly one of ccToken or id and pass null for the other.
        val creditCard =  CreditCard().apply {
            setCcToken(ccToken)
            this.id = cardId
        }

        // Only the DirectDebit part is filled. Its type is always CC and bankAcct is always null.
        return DirectDebitDetail(
                null,
                DirectDebit(
                        paymentType = DirectDebitType.CC,
                        creditCard = creditCard,
                        bankAccount = null),
                null)
    }

    /**
     * Submits the direct debit detail to the API.
     *
     * @param directDebitDetail the detail to be submitted for the customer's billing account
     */
    private fun submitDirectDebitDetail(directDebitDetail: DirectDebitDetail) {
        fetch(
            ApiServiceLocator.provideDirectDebitService().updateDirectDebit(Service.getBillingAccountNumber(), directDebitDetail)
        ) {
            // The cache is cleared before observers are notified, so a reload they trigger gets
            // fresh details.
            refreshDirectDebitDetail()
            postData(it)
        }
    }

    /** Update Direct Debit with a new credit card token.
     *
     * @param ccToken the token to use.
     */
    fun updateToken(ccToken: String?) {
        val directDebitDetail = buildDirectDebitDetail(ccToken, null)
        submitDirectDebitDetail(directDebitDetail)
    }

    /** Deletes the saved card from the system.
     *
     * @param cardId the card id to be deleted.
     */
    fun deleteSavedCard(cardId: String) {
        fetch(
            ApiServiceLocator.provideDirectDebitService().deleteSavedCard(
                Service.getBillingAccountNumber(),
                cardId
            )
        ) {
            refreshDirectDebitDetail()
            // Observers get null here, not the delete response.
            postData(null)
        }
    }

    /**
     * Get the Direct debit details from the server.
     */
    fun loadDirectDebitDetail() {
        fetch(ApiServiceLocator.provideDirectDebitService().getDirectDebitDetail(Service.getBillingAccountNumber())) {
            postData(it)
        }
    }

    /**
     * It will do a payment and then add another credit card to the existing ones.
     *
     * @param payRequest the request to be sent for payment processing.
     */
    fun payAndAddDirectDebit(payRequest: PayAndUpdateDirectDebit) {
        fetch(ApiServiceLocator.provideDirectDebitService().payAndAddDirectDebit(customerId, Service.getBillingAccountNumber(), payRequest)) {
            refreshDirectDebitDetail()
            postData(it)
        }
    }

    /**
     * This will do a payment then changes the payment method to the newly added one.
     *
     * @param payRequest the request to be sent for payment processing.
     */
    fun payAndUpdateDirectDebit(payRequest: PayAndUpdateDirectDebit) {
        fetch(ApiServiceLocator.provideDirectDebitService().payAndUpdateDirectDebit(customerId, Service.getBillingAccountNumber(), payRequest)) {
            refreshDirectDebitDetail()
            postData(it)
        }
    }

    /**
     * Removes the credit card from saved list.
     *
     * @param card the credit card to be removed
     */
    fun removeCard(card: CreditCard) {
        // Matches by id rather than by instance, because the card passed in may be a different
        // object. Only the first match is removed, and an unknown id changes nothing.
        savedCards.find { it.id == card.id }?.let {
            savedCards.remove(it)
        }
    }

    /**
     * Updates the payment to use a saved credit card based on its id.
     *
     * @param cardId id of the card to change payment method.
     */
    fun updateWithCardId(cardId: String?) {
        val directDebitDetail = buildDirectDebitDetail(null, cardId)
        submitDirectDebitDetail(directDebitDetail)
    }

    /** Updates the expiry date of the credit card.
     *
     * @param updateExpiry the expiry request to be processed by the backend.
     */
    fun updateExpiry(updateExpiry: UpdateExpiry) {
        fetch(
            ApiServiceLocator.provideDirectDebitService().updateExpiry(
                Service.getBillingAccountNumber(),
                updateExpiry
            )
        ) {
            refreshDirectDebitDetail()
            postData(it)
        }
    }

    /**
     * Update the credit card from the list of the saved cards.
     *
     * @param card new credit card payment method.
     */
    fun updateCardExpiry(card: CreditCard) {
        // Edits the saved card in place. Only expiryDate and expired are copied. An unknown id
        // changes nothing.
        savedCards.find { it.id == card.id }?.let {
            it.expiryDate = card.expiryDate
            it.expired = card.expired
        }
    }

    /**
     * Maps the errors returned by the DD updates.
     *
     * @property code Supplied by the backend when an error is returned.
     * @property title Title to be shown in a dialog.
     * @property message Message to be shown in a dialog.
     */
    enum class DirectDebitError(val code: String?, val title: String, val message: String) {

        /**
         * Enum entries are built once, when the enum is first used, so these titles and messages
         * are fixed at that moment and later string or CMS changes are not picked up.
         */
        INVALID_BSB(code = "DIRECT_DEBIT:0002", title = AppUtils.getStringRes(R.string.direct_debit_error_bsb_title),
            message = AppUtils.getStringRes(R.string.direct_debit_error_bsb_message)),
        INVALID_TOKEN(code = "DIRECT_DEBIT:0003", title = CMS.getValue(Key.DIRECT_DEBIT_CREDIT_CARD_ERROR_TITLE),
            message = CMS.getValue(Key.DIRECT_DEBIT_CREDIT_CARD_ERROR_MESSAGE)),
        UNKNOWN_ERROR(code = null, title = AppUtils.getStringRes(R.string.direct_debit_error_title),
            message = AppUtils.getStringRes(R.string.direct_debit_error_message));

        companion object {
            /**
             * A null code or an unmatched code gives UNKNOWN_ERROR. A null code also matches
             * UNKNOWN_ERROR's own null code directly.
             */
            fun fromCode(code: String?) = values().find { it.code == code } ?: UNKNOWN_ERROR
        }
    }
}
