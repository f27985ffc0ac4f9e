/*
 * Runs the card payment for a SIM activation as three network calls in a fixed order: an auth
 * token request, then card verification, then identity reservation. Each call is started from the
 * callback that receives the previous response, because every step needs data from the step before
 * it. The token is stored in ActivationSessionHolder before verification starts. The normalised
 * service number and one Risk object are carried through to the reservation. Only the reservation
 * response reaches observers, through postData.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.activation.model.CardVerificationRequest
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import au.com.velnelor.express.moa.activation.model.IdentityReservationRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenResponse
import au.com.velnelor.express.moa.activation.model.PrepaidActivationPaymentResponse
import au.com.velnelor.express.moa.activation.model.ReservationPrefs
import au.com.velnelor.express.moa.activation.model.Scenario
import au.com.velnelor.express.moa.activation.model.crimson.RechargeOption
import au.com.velnelor.express.moa.flex.FlexUtil
import app.logging.Logger
import retrofit2.Call
import app.risk.Risk
import java.io.Serializable
import java.util.UUID

class ActivationCardPurchaseViewModel : BaseViewModel<Serializable?>() {
    
    enum class CreditCardAsId {
        ELIGIBLE, NOT_ELIGIBLE, OTHER
    }

    /**
     * This is the entry point. It requests a client-credentials token and then passes every card,
     * service and SIM argument, together with the token response, to verifyCardWithToken.
     */
    fun submitCardPurchase(
        amount: Float,
        cardName: String,
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String,
        serviceNumber: String,
        simNumber: String?,
        simValue: Int?,
        sessionId: String,
        rechargeOption: RechargeOption?
    ) {
        //get authorization token first
        fetch(ApiServiceLocator.provideSimActivationService().getToken(PaymentAuthTokenRequest("client_credentials"))) { response ->
            verifyCardWithToken(
                serviceNumber,
                simNumber,
                cardName,
                cardNumber,
                expiryMonth,
                expiryYear,
                cvv,
                simValue,
                amount,
                rechargeOption,
                sessionId,
                response
            )
        }
    }

    private fun verifyCardWithToken(
        serviceNumber: String,
        simNumber: String?,
        cardName: String,
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String,
        simValue: Int?,
        amount: Float,
        rechargeOption: RechargeOption?,
        sessionId: String,
        response: PaymentAuthTokenResponse
    ) {
        //save API token
        ActivationSessionHolder.setSessionToken(response.accessToken)
        // If TextFormatter returns null, the raw input is used, so a number the formatter cannot
        // convert is sent unchanged.
        val formattedServiceNumber =
            TextFormatter.toCompactInternational(serviceNumber) ?: serviceNumber

        // The same Risk instance goes to card verification and then to the reservation, and
        // reserveIdentity may change it there.
        val risk = FlexUtil.buildRequest(formattedServiceNumber, simNumber)
        // The expiry strings are parsed here, before any call is made; for example, "07" becomes
        // 7. Text that is not a number throws NumberFormatException to the caller.
        val request = CardVerificationRequest(
            cardName, cardNumber, expiryMonth.toInt(), expiryYear.toInt(), cvv,
            formattedServiceNumber, risk
        )
        // Each verification request gets a newly generated random UUID string, so no two calls
        // send the same value.
        fetch(
            ApiServiceLocator.provideCardsService().verifyCard(request, UUID.randomUUID().toString())
        ) { cardVerificationResponse ->
            reserveIdentity(
                amount,
                risk,
                rechargeOption,
                formattedServiceNumber,
                simValue,
                sessionId,
                cardVerificationResponse
            )
        }
    }

    /**
     * This builds the reservation request from the verification token and picks one of two
     * endpoints, based on whether a recharge option was given.
     */
    private fun reserveIdentity(
        amount: Float,
        risk: Risk,
        rechargeOption: RechargeOption?,
        formattedServiceNumber: String,
        simValue: Int?,
        sessionId: String,
        cardVerificationResponse: CardVerificationResponse
    ) {
        try {
            var reserveIdentityObservable: Call<PrepaidActivationPaymentResponse>
            // With a recharge option, the shared Risk has its SIM number cleared and the flag is
            // true. The request carries the option with null in the session slot, and the
            // reservationIdentityCrimson call takes sessionId as its own argument. Without an
            // option, the flag is false and sessionId goes inside the request instead.
            if (rechargeOption != null) {
                risk.setSimNumber(null)
                // A null verification token becomes an empty string, so the reservation is still
                // sent instead of stopping here.
                val token =
                    cardVerificationResponse.token ?: ""
                val identityReservationRequest =
                    IdentityReservationRequest(
                        formattedServiceNumber,
                        token,  //token
                        amount, "AUD", risk, risk.parentAccount,
                        Scenario.ACTIVATION,
                        ReservationPrefs.Primary,
                        simValue,
                        true, null, rechargeOption
                    )
                reserveIdentityObservable = ApiServiceLocator.provideSimActivationService().reservationIdentityCrimson(
                    identityReservationRequest, sessionId
                )
            } else {
                //create payload
                val token =
                    cardVerificationResponse.token ?: ""
                val identityReservationRequest =
                    IdentityReservationRequest(
                        formattedServiceNumber,
                        token,  //token
                        amount, "AUD", risk, risk.parentAccount,
                        Scenario.ACTIVATION,
                        ReservationPrefs.Primary,
                        simValue,
                        false, sessionId
                    )
                reserveIdentityObservable = ApiServiceLocator.provideSimActivationService().reservationIdentity(
                    identityReservationRequest
                )
            }

            // Only this final response is published to observers; the token and verification
            // responses are used only inside the chain.
            fetch(reserveIdentityObservable)
            { identityReservationResponse ->
                postData(
                    identityReservationResponse
                )
            }
        } catch (e: Exception) {
            // An exception thrown while building or starting the request is logged under
            // simpleName and not rethrown, so observers receive no value.
            Logger.logError(simpleName, e)
        }
    }

}
