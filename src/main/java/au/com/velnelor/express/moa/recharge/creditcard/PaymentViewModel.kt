/*
 * Drives the credit-card payment flows: confirming a card recharge, verifying a card, adding a
 * verified card to auto recharge, and restarting auto recharge. Each operation makes a service
 * call through the inherited fetch or fetchWithHandlers helpers. Results go into this class's
 * LiveData (addCard, cardVerification, restart) or into callbacks the caller supplies, and
 * failures are passed to postError. Card verification takes two steps: a client_credentials token
 * is requested, and its access token is stored as the session token before verifyCard is called.
 * restartAutoRecharge uses a card that postAddCardResult marked as new in preference to the first
 * stored payment detail.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.activation.ActivationSessionHolder
import au.com.velnelor.express.moa.activation.model.CardVerificationRequest
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenResponse
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartResponse
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.autorecharge.AcknowledgementViewModel
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferConfirmRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.PrepaidAddSubscriptionRequest
import app.request.ResultCallback
import java.util.UUID

class PaymentViewModel() : CreditCardViewModel() {

  private fun ignoreAddOnResult(result: Boolean?) {
  }

  /**
   * Discards the Void success payload so that a no-argument callback can serve as the success
   * handler.
   */
  private fun invokeOnSuccess(callable: () -> Unit, v: Void?) {
    callable()
  }

  /**
   * Logs the REST error and then still runs the callback, so the recharge success flow continues
   * even when the sport add-on update fails.
   */
  private fun invokeOnError(callable: () -> Unit, e: Throwable) {
    ErrorHandler.logRestError(e);
    callable()
  }

  /**
   * Ignores its Boolean argument and refreshes all offers every time it is called.
   */
  private fun refreshAddOns(result: Boolean?) {
    AddOnHelper.refreshAllOffers()
  }

  /**
   * Sends a SPORT add-on request for the given service id, copying vvType from the recharge along
   * with the email. The callback runs on both success and error.
   */
  private fun addSportSubscription(
      recharge: PrepaidRecharge, serviceId: String, emailId: String?, callable: () -> Unit) {
    fetchWithHandlers(
        ApiServiceLocator.provideEntertainmentService().updatePrepaidAddOn(serviceId,
            AddOnTag.SPORT,
            PrepaidAddSubscriptionRequest().apply {
              this.serviceId = serviceId
              vvType = recharge.recharge.vvType
              this.emailId = emailId
            }),
        { invokeOnSuccess(callable, it) },
        { invokeOnError(callable, it) },
        { refreshAddOns(it) },
        true)
  }

  /**
   * Backing field for addCard, which is written only by postAddCardResult.
   */
  private val addCardMutable: MutableLiveData<AutoRechargeAddCardResponse> = MutableLiveData()
  val addCard: MutableLiveData<AutoRechargeAddCardResponse>
    get() = addCardMutable

  /**
   * Tags the response with NEW_CC before publishing it. restartAutoRecharge checks this tag to
   * choose the card's own id. A null response is dropped, so addCard keeps its previous value.
   */
  private fun PaymentViewModel.postAddCardResult(response: AutoRechargeAddCardResponse?) {
    response?.apply {
      isNewCard = AutoRechargeCaller.NEW_CC
      addCardMutable.value = this
    }
  }

  /**
   * Does nothing when the verification response or its token is null. Otherwise the token is sent
   * as the new card for the service.
   */
  fun addCardFromVerification(serviceId: String, cardVerificationResponse: CardVerificationResponse?) {
    cardVerificationResponse?.token?.let {
      fetch(ApiServiceLocator.provideAutoRechargeService().autoRechargeAddCard(
          AcknowledgementViewModel.ProviderName.AFTERPAY.name.lowercase(),
          FlexUtil.buildAddCardRequest(serviceId, it))) { postAddCardResult(it) }
    }
  }

  private val cardVerificationMutable: MutableLiveData<CardVerificationResponse> = MutableLiveData()
  val cardVerification: MutableLiveData<CardVerificationResponse>
    get() = cardVerificationMutable

  /**
   * Requests a client_credentials token first, and card verification starts only after that call
   * succeeds.
   */
  fun startCardVerification(serviceId: String, rechargeSetupRequest: AutoRechargeSetupRequest) {
    fetch(ApiServiceLocator.provideSimActivationService().getToken(
        PaymentAuthTokenRequest("client_credentials"))) {
      verifyCardWithToken(rechargeSetupRequest, serviceId, this, it)
    }
  }

  private fun verifyCardWithToken(rechargeSetupRequest: AutoRechargeSetupRequest,
      serviceId: String,
      paymentViewModel: PaymentViewModel,
      response: PaymentAuthTokenResponse) {
    // Saved before verifyCard is issued, so the session token is already set when that request
    // goes out.
    ActivationSessionHolder.setSessionToken(response.accessToken)
    // Expiry month and year are converted with toInt, so non-numeric text throws before any
    // request is sent. Each attempt passes a fresh random UUID.
    paymentViewModel.fetchWithHandlers(
        ApiServiceLocator.provideCardsService().verifyCard(CardVerificationRequest(rechargeSetupRequest.cardHolderName,
            rechargeSetupRequest.cardNumber,
            rechargeSetupRequest.cardExpiryMonth.toInt(),
            rechargeSetupRequest.cardExpiryYear.toInt(),
            rechargeSetupRequest.cardSecurityCode,
            serviceId,
            FlexUtil.buildRequest(serviceId)),
            UUID.randomUUID().toString()),
        { paymentViewModel.postCardVerification(paymentViewModel, it)},
        { paymentViewModel.postVerifyError(paymentViewModel, it)},
        { ignoreVerifyResult(it) },
        true
    )
  }

  private fun ignoreVerifyResult(result: Boolean?) {
  }

  /**
   * Publishes the response even when it is null, unlike postAddCardResult.
   */
  private fun postCardVerification(paymentViewModel: PaymentViewModel, response: CardVerificationResponse?) {
    paymentViewModel.cardVerificationMutable.value = response
  }

  private fun postVerifyError(paymentViewModel: PaymentViewModel, e: Throwable) {
    paymentViewModel.postError(e)
  }

  fun confirmCC(
      touchConfirmRequest: TouchConfirmRequest,
      countdownOfferConfirmRequest: PrepaidCountdownOfferConfirmRequest?,
      targetRecharge: PrepaidRecharge, callable: ResultCallback<ConfirmTransactionResponse>,
      ccConfirmErrorHandler: ResultCallback<Throwable>,
      emailId: String?) {

    // Attaches the optional countdown offer to the request before it is sent, and null is passed
    // through as is.
    touchConfirmRequest.setCountdownOfferConfirmRequest(countdownOfferConfirmRequest)

    fetchWithHandlers(
        ApiServiceLocator.provideRechargeService().confirmCCPayment(touchConfirmRequest),
        {
          // Held as a lambda so that the sport branch can run it only after the add-on call has
          // finished.
          val rechargeSuccessCallable = {
            onConfirmSuccess(callable, it,
                touchConfirmRequest.rechargeServiceId, targetRecharge)
          }
          // The add-on step applies only to subscriptions with a non-blank email; for VELNELOR_SPORT
          // the success callback runs after addSportSubscription finishes.
          if (targetRecharge.isSubscription && !emailId.isNullOrBlank()) {
            when (SubscriptionType.findForRecharge(targetRecharge)) {
              // The service id is normalised and stripped of whitespace. If that yields null,
              // neither the add-on request nor the success callback runs.
              SubscriptionType.VELNELOR_SPORT -> {
                (TextFormatter.removeWhitespace(
                    TextFormatter.normalizeMobileNumber(
                        touchConfirmRequest.rechargeServiceId)))
                    ?.apply {
                      addSportSubscription(targetRecharge, this, emailId, rechargeSuccessCallable)
                    }
              }
              /** Intentional fall through to default for those which don't need any processing. */
              else -> rechargeSuccessCallable()
            }
          } else {
            rechargeSuccessCallable()
          }
        },
        {
          // The caller's handler runs before the error is published to the shared error stream.
          ccConfirmErrorHandler.onResult(it)
          postError(it)
        },
        { ignoreConfirmResult(it) },
        true
    )
  }

  private fun ignoreConfirmResult(it: Boolean?) {
  }

  /**
   * Backing field for restart, which is written only by postRestartResult.
   */
  private val restartMutable: MutableLiveData<AutoRechargeRestartResponse> = MutableLiveData()
  val restart: MutableLiveData<AutoRechargeRestartResponse>
    get() = restartMutable

  private fun postRestartResult(paymentViewModel: PaymentViewModel, response: AutoRechargeRestartResponse?) {
    paymentViewModel.restartMutable.value = response
  }

  /**
   * Does nothing when the model has no autoRechargeResponse. The price fills both amount fields,
   * the currency is fixed to AUD, and validFor is parsed into days only when it is present.
   */
  fun restartAutoRecharge(rechargeCrimsonModel: RechargeCrimsonModel, recharge: PrepaidRecharge,
      cardResponse: AutoRechargeAddCardResponse?){
    val autoRechargeResponse = rechargeCrimsonModel.autoRechargeResponse
    val paymentViewModel = this
    if (autoRechargeResponse != null) {
      // Payment id choice: a cardResponse tagged NEW_CC supplies its own id. Otherwise the first
      // paymentDetails entry is used, and a null list throws NullPointerException while an empty
      // list throws IndexOutOfBoundsException.
      fetchWithHandlers(
          ApiServiceLocator.provideAutoRechargeService().crimsonAutoRechargeRestart(
              AcknowledgementViewModel.ProviderName.AFTERPAY.name.lowercase(),
              AutoRechargeRestartRequest(recharge.price?.toBigDecimal(), "AUD",
                  recharge.validFor?.let { CreditCardRechargeHelper.parseValidForDays(it) },
                  null,
                  recharge.price?.toBigDecimal(),
                  Service.getServiceId(),
                  FlexUtil.buildRequest(Service.getServiceId()),
                  if (cardResponse != null && cardResponse.isNewCard == AutoRechargeCaller.NEW_CC) cardResponse.id
                  else autoRechargeResponse.paymentDetails!![0].id,
                  Service.getServiceId(),
                  recharge.vct,
                  Service.getServiceLabel())),
          { paymentViewModel.postRestartResult(this, it) },
          {paymentViewModel.postRestartError(this, it)},
          {ignoreAddOnResult(it)},
          true
      )
    }
  }

  /**
   * A failed restart goes only to postError, and the restart LiveData keeps its last value.
   */
  private fun postRestartError(paymentViewModel: PaymentViewModel, e: Throwable) {
    paymentViewModel.postError(e)
  }
}
