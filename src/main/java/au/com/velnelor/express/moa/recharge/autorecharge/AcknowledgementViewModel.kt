/*
 * Runs the auto-recharge card and payment steps. It sends card verification, card add, payment
 * confirmation, setup, renew, restart and confirm requests through ApiServiceLocator services, and
 * each reply goes into its own MutableLiveData, which the getters at the end expose. Card work is
 * a chain: startCardVerification fetches a client-credentials token, verifyCardWithToken stores it
 * as the session token and then verifies the card, and addCard needs the token from that
 * verification reply. The add-card reply is flagged as a new card, and renew, restart and confirm
 * use that flag to choose between its id and the first stored payment detail. The setup and
 * confirm handlers share traceId, autoRechargeId and one SetupTransactionResponse instance, and
 * the receipt builders read that instance after a confirmation.
 */
package au.com.velnelor.express.moa.recharge.autorecharge

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.ActivationSessionHolder
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.activation.model.CardVerificationRequest
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenResponse
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeInitRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRenewRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartResponse
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargePlanModel
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeSetupNewCCResponse
import au.com.velnelor.express.moa.recharge.autorecharge.model.Card
import au.com.velnelor.express.moa.recharge.autorecharge.model.CreditCard
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeHelper
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupRequest
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupResponse
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import app.request.ResultCallback
import app.logging.NumberFormatUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

/**
 * Inherits fetch, fetchWithHandlers, fetchWithDefaults, postError, onConfirmSuccess and the setup
 * helpers from AutoRechargeController. The private handlers take the view model as an explicit
 * parameter, and every call in this class passes this.
 */
class AcknowledgementViewModel : AutoRechargeController() {
    /**
     * AFTERPAY is sent as its lowercase name, "afterpay", as the provider argument of the add-card
     * and restart calls.
     */
    enum class ProviderName {
        AFTERPAY,
        BAMBORA,
    }

    /**
     * Pairs each scenario with a fixed integer code read through getValue, for example
     * AUTO_RECHARGE gives 2 and ACTIVATION gives 4.
     */
    enum class Scenario(
        private val value: Int,
    ) {
        RECHARGE(1),
        AUTO_RECHARGE(2),
        SAVE_UPDATE_CC(3),
        ACTIVATION(4),
        ;

        fun getValue(): Int {
            return value
        }
    }

    /**
     * Fixed integer codes for a card preference, read through getValue: PRIMARY gives 1 and
     * SECONDARY gives 2.
     */
    enum class CardPreference(
        private val value: Int,
    ) {
        PRIMARY(1),
        SECONDARY(2),
        ;

        fun getValue(): Int {
            return value
        }
    }

    /**
     * Holds the latest add-card reply, which handleAddCardResponse has already marked with
     * isNewCard set to AutoRechargeCaller.NEW_CC. A null reply leaves the previous value in place.
     */
    private val addCardResult = MutableLiveData<AutoRechargeAddCardResponse>()

    /**
     * Receives whatever verifyCard returns, null included; a reply's token is what addCard needs
     * next.
     */
    private val cardVerificationResult = MutableLiveData<CardVerificationResponse>()
    /**
     * Receives the restart reply, null included; failures go to postError instead.
     */
    private val restartResult = MutableLiveData<AutoRechargeRestartResponse>()
    /**
     * Gets the MSC app setup reply on the new_credit_card branch of setupCreditCard, and null from
     * handleNewCreditCardSetup on the other branch.
     */
    private val mscAppSetupResult = MutableLiveData<MSCAppSetupResponse>()
    /**
     * Holds the setupCCPayment reply, or null when startSetupTransaction decides no setup call
     * applies.
     */
    private val setupTransactionResult = MutableLiveData<SetupTransactionResponse>()

    /**
     * Receipt rows built by handleConfirmResponse after a card payment is confirmed.
     */
    private val receiptDetails = MutableLiveData<ArrayList<Receipt.ReceiptDetails>>()
    /**
     * Receipt rows built by handleFinalizeResponse after the stored-card auto-recharge reply.
     */
    private val receiptsList = MutableLiveData<List<Receipt.ReceiptDetails>>()

    /**
     * Copied from the last ConfirmTransactionResponse in handleConfirmResponse; it is separate
     * from the traceId parameters that the setup methods take.
     */
    private var traceId: String = ""
    /**
     * Copied from the finalize reply in handleFinalizeResponse and read through getAutoRechargeId.
     */
    private var autoRechargeId: String = ""

    /**
     * One instance lasts for the life of the view model. setupAutoRecharge reads its traceId,
     * handleConfirmedSetup writes the date, email and interval into it, and handleConfirmResponse
     * passes it to the receipt builder.
     */
    private val setupTransactionResponse: SetupTransactionResponse = SetupTransactionResponse()

    /**
     * Marks the reply as a new card before publishing it, so renew, restart and confirm later pay
     * with cardResponse.id instead of a stored payment detail. A null reply is dropped and
     * observers see no change.
     */
    private fun handleAddCardResponse(viewModel: AcknowledgementViewModel, response: AutoRechargeAddCardResponse?) {
        if (response != null) {
            response.isNewCard = AutoRechargeCaller.NEW_CC
            viewModel.addCardResult.setValue(response)
        }
    }

    /**
     * Second step of card verification. The token reply becomes the session token before
     * verifyCard is sent, so that call runs under it. Expiry month and year are strings converted
     * with toInt, which throws NumberFormatException for non-numeric text before any request is
     * made. Each verifyCard call gets a new random UUID string as its second argument.
     */
    private fun verifyCardWithToken(
        rechargeSetupRequest: AutoRechargeSetupRequest,
        serviceId: String,
        viewModel: AcknowledgementViewModel,
        response: PaymentAuthTokenResponse,
    ) {
        ActivationSessionHolder.setSessionToken(response.accessToken)
        // FlexUtil.buildRequest also builds the matching field in restartAutoRecharge, where its
        // argument is Service.getServiceId() instead of the passed serviceId.
        val risk = FlexUtil.buildRequest(serviceId)
        val cardVerificationRequest = CardVerificationRequest(
            rechargeSetupRequest.cardHolderName,
            rechargeSetupRequest.cardNumber,
            rechargeSetupRequest.cardExpiryMonth.toInt(),
            rechargeSetupRequest.cardExpiryYear.toInt(),
            rechargeSetupRequest.cardSecurityCode,
            serviceId,
            risk,
        )
        // A success goes to cardVerificationResult, an error goes to postError, and completion
        // goes to onCardVerificationDone.
        viewModel.fetchWithHandlers(
            ApiServiceLocator.provideCardsService().verifyCard(cardVerificationRequest, UUID.randomUUID().toString()),
            { response -> handleCardVerificationResponse(viewModel, response) },
            { error -> handleCardVerificationError(viewModel, error) },
            { viewModel.onCardVerificationDone(it) },
            true,
        )
    }

    private fun handleCardVerificationResponse(
        viewModel: AcknowledgementViewModel,
        response: CardVerificationResponse?,
    ) {
        viewModel.cardVerificationResult.setValue(response)
    }

    private fun handleCardVerificationError(
        viewModel: AcknowledgementViewModel,
        error: Throwable,
    ) {
        viewModel.postError(error)
    }

    private fun onCardVerificationDone(it: Boolean?) {}

    /**
     * Forwards the confirm reply to onConfirmSuccess, together with the caller's callback and the
     * recharge service id from the request that was sent. Both callable and response are forced
     * with !!, so a null in either throws NullPointerException here.
     */
    private fun handleConfirmPaymentResponse(
        viewModel: AcknowledgementViewModel,
        callable: ResultCallback<ConfirmTransactionResponse>?,
        touchConfirmRequest: TouchConfirmRequest,
        response: ConfirmTransactionResponse?,
    ) {
        viewModel.onConfirmSuccess(callable!!, response!!, touchConfirmRequest.rechargeServiceId, null)
    }

    /**
     * New-card branch of setupAutoRecharge. It confirms a card payment using the given trace id,
     * the plan's VvType as the voucher code, and a next recharge date worked out from the
     * interval. The callback then finishes the setup in handleConfirmedSetup.
     */
    private fun setupAutoRechargeWithTrace(
        traceId: String,
        autoRechargeSetupRequest: AutoRechargeSetupRequest,
        prepaidBalance: PrepaidBalance,
        selectedPlan: ActivationPlan,
        autoRecharge: AutoRecharge,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
    ) {
        // Use the discounted amount when there is one, otherwise the next recharge amount
        val totalCost: Float =
            if (autoRechargeSetupRequest.discountedAmount == null) {
                autoRechargeSetupRequest.nextRechargeAmount
            } else {
                NumberFormatUtils.parseAmount(autoRechargeSetupRequest.discountedAmount)
            }
        // The same Service.getServiceId() value is passed as both the owner and the recharge
        // service id.
        confirmCcPayment(
            traceId,
            Service.getServiceId(),
            Service.getServiceId(),
            totalCost,
            selectedPlan.getVvType(),
            autoRechargeSetupRequest.autoRechargeInterval,
            DateUtil.formatMidDateFromToday(autoRechargeSetupRequest.autoRechargeInterval),
            autoRechargeSetupRequest.emailAddress,
            { response -> handleConfirmedSetup(this, autoRechargeSetupRequest, prepaidBalance, flexType, planStatus, autoRechargeStatus, autoRecharge, selectedPlan, response) },
        )
    }

    /**
     * Runs after the card payment reply arrives. It fills the shared setupTransactionResponse,
     * refreshes the cached balance and auto-recharge status, and builds receipts only when a reply
     * exists. The fields must be written before handleConfirmResponse runs, because the receipt
     * builder reads that same object.
     */
    private fun handleConfirmedSetup(
        viewModel: AcknowledgementViewModel,
        autoRechargeSetupRequest: AutoRechargeSetupRequest,
        prepaidBalance: PrepaidBalance,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
        autoRecharge: AutoRecharge,
        selectedPlan: ActivationPlan,
        response: ConfirmTransactionResponse?,
    ) {
        viewModel.setupTransactionResponse.setNextRechargeDate(DateUtil.formatMidDateFromToday(autoRechargeSetupRequest.autoRechargeInterval))
        viewModel.setupTransactionResponse.setEmailAddress(autoRechargeSetupRequest.emailAddress)

        // An interval that is already stored is kept; only a null interval is filled from the
        // request.
        if (viewModel.setupTransactionResponse.autoRechargeInterval == null) {
            viewModel.setupTransactionResponse.setAutoRechargeInterval(autoRechargeSetupRequest.autoRechargeInterval)
        }
        // The balance cache and status reload run even when the reply is null; only the receipt
        // step is skipped.
        viewModel.cacheBalanceData(prepaidBalance)
        viewModel.loadAutoRechargeStatus()
        if (response != null) {
            viewModel.handleConfirmResponse(response, flexType, planStatus, autoRechargeStatus, prepaidBalance, autoRecharge, selectedPlan)
        }
    }

    /**
     * Publishes the restart reply as given, null included, to restartResult.
     */
    private fun handleRestartResponse(
        viewModel: AcknowledgementViewModel,
        response: AutoRechargeRestartResponse?,
    ) {
        viewModel.restartResult.setValue(response)
    }

    private fun handleRestartError(viewModel: AcknowledgementViewModel, error: Throwable) {
        viewModel.postError(error)
    }

    private fun onRestartDone(it: Boolean?) {}

    /**
     * Stored-card path. It records the success analytics event, casts the reply to
     * AutoRechargeFinalizeResponse, keeps its auto-recharge id, and publishes receipt rows built
     * from the plan's total cost and the balance's service id.
     */
    private fun handleFinalizeResponse(
        response: Serializable,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
        prepaidBalance: PrepaidBalance,
        autoRecharge: AutoRecharge,
        selectedPlan: ActivationPlan,
    ) {
        // The label is the ga_label_success_hyphen string filled with the flex type's
        // pageSuccessAnalytics string. planStatus and autoRechargeStatus are passed as the last
        // two arguments.
        Analytics.trackUserProperties(
            R.string.ga_event_k,
            R.string.ga_action_button_tapped,
            AppUtils.getStringRes(R.string.ga_label_success_hyphen, AppUtils.getStringRes(flexType.pageSuccessAnalytics)),
            false,
            planStatus,
            autoRechargeStatus,
        )
        // The cast throws ClassCastException if any other Serializable type arrives.
        val confirmResponse: AutoRechargeFinalizeResponse = response as AutoRechargeFinalizeResponse
        autoRechargeId = confirmResponse.getAutoRechargeID()
        receiptsList.setValue(
            CreditCardRechargeHelper.buildAutoRechargeReceiptDetails(
                PrepaidRecharge(selectedPlan.totalCost(), selectedPlan),
                confirmResponse,
                prepaidBalance.getServiceId(),
                true,
            ),
        )
    }

    /**
     * New-card counterpart of handleFinalizeResponse. It sends the same analytics event, but casts
     * the reply to ConfirmTransactionResponse, replaces traceId with the reply's trace id, and
     * builds receipts that also use setupTransactionResponse, autoRecharge and flexType.
     */
    private fun handleConfirmResponse(
        response: Serializable,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
        prepaidBalance: PrepaidBalance,
        autoRecharge: AutoRecharge,
        selectedPlan: ActivationPlan,
    ) {
        Analytics.trackUserProperties(
            R.string.ga_event_k,
            R.string.ga_action_button_tapped,
            AppUtils.getStringRes(R.string.ga_label_success_hyphen, AppUtils.getStringRes(flexType.pageSuccessAnalytics)),
            false,
            planStatus,
            autoRechargeStatus,
        )
        // The cast throws ClassCastException for any other reply type.
        val confirmTransactionResponse: ConfirmTransactionResponse = response as ConfirmTransactionResponse
        traceId = confirmTransactionResponse.traceId
        receiptDetails.setValue(
            AutoRechargeUtil.getReceiptDetails(
                PrepaidRecharge(selectedPlan.totalCost(), selectedPlan),
                confirmTransactionResponse,
                prepaidBalance,
                setupTransactionResponse,
                autoRecharge,
                true,
                flexType,
            ),
        )
    }

    /**
     * Success callback of the stored-card confirm. It refreshes the balance cache and status
     * before building the receipts, in the same order that handleConfirmedSetup uses.
     */
    private fun handleAutoRechargeResponse(
        viewModel: AcknowledgementViewModel,
        prepaidBalance: PrepaidBalance,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
        autoRecharge: AutoRecharge,
        selectedPlan: ActivationPlan,
        response: AutoRechargeFinalizeResponse,
    ) {
        viewModel.cacheBalanceData(prepaidBalance)
        viewModel.loadAutoRechargeStatus()
        viewModel.handleFinalizeResponse(response, flexType, planStatus, autoRechargeStatus, prepaidBalance, autoRecharge, selectedPlan)
    }

    /**
     * Publishes the setupCCPayment reply as given, null included.
     */
    private fun handleSetupTransactionResponse(viewModel: AcknowledgementViewModel, response: SetupTransactionResponse?) {
        viewModel.setupTransactionResult.setValue(response)
    }

    /**
     * Publishes the MSC app setup reply for observers of getMscAppSetupResult.
     */
    private fun handleMscAppSetupResponse(
        viewModel: AcknowledgementViewModel,
        mscAppSetupResponse: MSCAppSetupResponse,
    ) {
        viewModel.mscAppSetupResult.setValue(mscAppSetupResponse)
    }

    /**
     * The reply is not forwarded; mscAppSetupResult is set to null whatever comes back.
     */
    private fun handleNewCreditCardSetup(viewModel: AcknowledgementViewModel, response: AutoRechargeSetupNewCCResponse?) {
        viewModel.mscAppSetupResult.setValue(null)
    }

    /**
     * Needs the token from a card verification reply. With a null reply or a null token, no
     * request is sent and addCardResult does not change. The request body comes from
     * FlexUtil.buildAddCardRequest for the given service.
     */
    fun addCard(serviceId: String, cardVerificationResponse: CardVerificationResponse?) {
        val token = cardVerificationResponse?.token
        if (token != null) {
            fetch(
                ApiServiceLocator.provideAutoRechargeService().autoRechargeAddCard(
                    ProviderName.AFTERPAY.name.lowercase(),
                    FlexUtil.buildAddCardRequest(serviceId, token),
                ),
            ) { response ->
                handleAddCardResponse(this, response)
            }
        }
    }

    /**
     * Entry point of card verification. It requests a token with the client_credentials grant
     * type, and the reply goes on to verifyCardWithToken. This must finish before addCard, because
     * addCard needs the card token that the verification returns.
     */
    fun startCardVerification(serviceId: String, rechargeSetupRequest: AutoRechargeSetupRequest) {
        fetch(
            ApiServiceLocator.provideAutoRechargeService().getToken(
                PaymentAuthTokenRequest("client_credentials"),
            ),
        ) { response -> verifyCardWithToken(rechargeSetupRequest, serviceId, this, response) }
    }

    /**
     * createTouchConfirmRequest builds the base request from the trace id, service ids, amount and
     * voucher code. The interval, next date and email are then set on it before confirmCCPayment
     * is sent. The reply reaches onConfirmSuccess only through handleConfirmPaymentResponse, which
     * needs a non-null callable.
     */
    fun confirmCcPayment(
        traceId: String?,
        ownerServiceId: String?,
        rechargeServiceId: String?,
        amount: Float,
        voucherCode: String?,
        autoRechargeInterval: Int,
        nextRechargeDate: String?,
        emailAddress: String?,
        callable: ResultCallback<ConfirmTransactionResponse>?,
    ) {
        val touchConfirmRequest = createTouchConfirmRequest(
            traceId,
            ownerServiceId,
            rechargeServiceId,
            amount,
            voucherCode,
        )

        touchConfirmRequest.setAutoRechargeInterval(autoRechargeInterval)
        touchConfirmRequest.setNextRechargeDate(nextRechargeDate)
        touchConfirmRequest.setEmailAddress(emailAddress)
        fetch(
            ApiServiceLocator.provideRechargeService().confirmCCPayment(touchConfirmRequest),
        ) { response ->
            handleConfirmPaymentResponse(
                this,
                callable,
                touchConfirmRequest,
                response,
            )
        }
    }

    /**
     * Renews with type "Standard". When the model has no autoRechargeResponse, nothing is sent and
     * callable is never invoked. The plan's first frequency is used, so an empty frequency list
     * throws IndexOutOfBoundsException.
     */
    fun renewAutoRecharge(
        rechargeCrimsonModel: RechargeCrimsonModel,
        plan: ActivationPlan,
        cardResponse: AutoRechargeAddCardResponse?,
        callable: ResultCallback<Void>,
    ) {
        rechargeCrimsonModel.autoRechargeResponse?.let { autoRechargeResponse: AutoRechargeResponse ->
            val request =
                AutoRechargeRenewRequest(
                    plan.price,
                    plan.name,
                    "Standard",
                    if (cardResponse?.isNewCard == AutoRechargeCaller.NEW_CC) true else autoRechargeResponse.isTokenExist,
                    plan.autoRecharge.frequency.get(0),
                    if (plan.autoRecharge.lowBalance !=
                        null
                    ) {
                        // The low-balance setting is sent as the on string when the plan has a
                        // lowBalance entry and the off string otherwise; its threshold and type
                        // follow as separate fields.
                        AppUtils.getStringRes(R.string.auto_recharge_on)
                    } else {
                        AppUtils.getStringRes(R.string.auto_recharge_off)
                    },
                    plan.autoRecharge
                        ?.lowBalance
                        ?.threshold,
                    plan.autoRecharge
                        ?.lowBalance
                        ?.lowBalanceType,
                    Service.getServiceId(),
                    if (cardResponse?.isNewCard == AutoRechargeCaller.NEW_CC) {
                        // A card flagged NEW_CC by handleAddCardResponse pays. Otherwise the first
                        // stored payment detail pays, and !! throws if paymentDetails is null.
                        cardResponse.id
                    } else {
                        autoRechargeResponse.paymentDetails!!.get(0).id
                    },
                    autoRechargeResponse.productId,
                    plan.vvType,
                )
            // The result goes straight to the caller's callable through the inherited
            // fetchWithDefaults.
            fetchWithDefaults(
                ApiServiceLocator.provideAutoRechargeService().crimsonAutoRechargeRenew(request),
                callable,
                true,
            )
        }
    }

    /**
     * Uses the same guard and card choice as renewAutoRecharge. Both amount fields get the plan
     * price as a BigDecimal, or null when there is no price. The currency is "AUD", and the
     * validity comes from CreditCardRechargeHelper.parseValidForDays.
     */
    fun restartAutoRecharge(
        rechargeCrimsonModel: RechargeCrimsonModel,
        plan: ActivationPlan,
        cardResponse: AutoRechargeAddCardResponse?,
    ) {
        rechargeCrimsonModel.autoRechargeResponse?.let { autoRechargeResponse: AutoRechargeResponse ->

            val request =
                AutoRechargeRestartRequest(
                    if (plan.price == null) null else BigDecimal(plan.price),
                    "AUD",
                    CreditCardRechargeHelper.parseValidForDays(plan.validFor),
                    null,
                    if (plan.price == null) null else BigDecimal(plan.price),
                    Service.getServiceId(),
                    FlexUtil.buildRequest(Service.getServiceId()),
                    if (cardResponse?.isNewCard == AutoRechargeCaller.NEW_CC) {
                        cardResponse.id
                    } else {
                        autoRechargeResponse.paymentDetails!!.get(0).id
                    },
                    Service.getServiceId(),
                    plan.vct,
                    Service.getServiceLabel(),
                )
            // Sent with provider "afterpay". The reply goes to restartResult, a failure goes to
            // postError, and completion goes to onRestartDone.
            fetchWithHandlers(
                ApiServiceLocator.provideAutoRechargeService().crimsonAutoRechargeRestart(ProviderName.AFTERPAY.name.lowercase(), request),
                { response -> handleRestartResponse(this, response) },
                { error -> handleRestartError(this, error) },
                { onRestartDone(it) },
                true,
            )
        }
    }

    /**
     * Builds an ACTIVE init request from the plan and the chosen card, but sends it only when the
     * model reports auto-recharge details. If there is no autoRechargeResponse, or no details, no
     * call is made and callable is not invoked.
     */
    fun confirmAutoRecharge(
        rechargeCrimsonModel: RechargeCrimsonModel,
        plan: ActivationPlan,
        cardResponse: AutoRechargeAddCardResponse?,
        flexType: FlexManageType,
        callable: ResultCallback<Void>,
    ) {
        rechargeCrimsonModel.autoRechargeResponse?.let { autoRechargeResponse: AutoRechargeResponse ->
            val confirmRequest =
                AutoRechargeInitRequest().apply {
                    msn = Service.getServiceId()
                    arStatus = AutoRechargePlanModel.AutoRechargeStatusForCrimson.ACTIVE.name
                    arDesc = plan.name
                    vct = plan.vvType
                    frequency = plan.autoRecharge.frequency.get(0)
                    lowBalance =
                        if (plan.autoRecharge.lowBalance != null) {
                            AppUtils.getStringRes(R.string.auto_recharge_on)
                        } else {
                            AppUtils.getStringRes(R.string.auto_recharge_off)
                        }
                    paymentId =
                        if (cardResponse?.isNewCard == AutoRechargeCaller.NEW_CC) {
                            cardResponse.id
                        } else {
                            autoRechargeResponse.paymentDetails!!.get(0).id
                        }
                    amount = plan.price
                    // updateToken is true only for a card added in this flow; deleteToken is
                    // always false here.
                    updateToken = cardResponse?.isNewCard == AutoRechargeCaller.NEW_CC
                    deleteToken = false
                }
            // Only an explicit true sends the request; false or null skips it.
            if (rechargeCrimsonModel.hasArDetails() == true) {
                val arId: String? =
                    if (rechargeCrimsonModel.standardActiveAutoRecharge(autoRechargeResponse) != null) {
                        rechargeCrimsonModel.standardActiveAutoRecharge(autoRechargeResponse)!!.arId
                    } else if (rechargeCrimsonModel.standardCancelAutoRecharge(autoRechargeResponse) != null) {
                        rechargeCrimsonModel.standardCancelAutoRecharge(autoRechargeResponse)!!.arId
                    } else {
                        null
                    }
                fetchWithDefaults(
                    ApiServiceLocator.provideAutoRechargeService().crimsonAutoRechargeConfirm(arId, confirmRequest),
                    callable,
                    true,
                )
            }
        }
    }

    // Confirm payment for auto-recharge setup
    fun setupAutoRecharge(
        isStoredCC: Boolean,
        autoRechargeSetupRequest: AutoRechargeSetupRequest,
        prepaidBalance: PrepaidBalance,
        selectedPlan: ActivationPlan,
        autoRecharge: AutoRecharge,
        flexType: FlexManageType,
        planStatus: String,
        autoRechargeStatus: String,
    ) {
        // The choice depends on a case-insensitive match between nextRechargeDate and the
        // new_credit_card string resource. A match confirms a card payment using
        // setupTransactionResponse's trace id. Anything else, null included, takes the stored-card
        // confirm with the request's own trace id.
        if (autoRechargeSetupRequest.nextRechargeDate != null &&
            autoRechargeSetupRequest.nextRechargeDate.equals(AppUtils.getStringRes(R.string.new_credit_card), ignoreCase = true)
        ) {
            setupAutoRechargeWithTrace(
                setupTransactionResponse.traceId,
                autoRechargeSetupRequest,
                prepaidBalance,
                selectedPlan,
                autoRecharge,
                flexType,
                planStatus,
                autoRechargeStatus,
            )
        } else {
            // This call resolves to another confirmAutoRecharge overload, not the one in this
            // class, because its arguments are a trace id, a service id, isStoredCC, a callback
            // and true. Its reply goes to handleAutoRechargeResponse.
            confirmAutoRecharge(
                autoRechargeSetupRequest.traceId,
                Service.getServiceId(),
                isStoredCC,
                { response ->
                    handleAutoRechargeResponse(
                        this,
                        prepaidBalance,
                        flexType,
                        planStatus,
                        autoRechargeStatus,
                        autoRecharge,
                        selectedPlan,
                        response,
                    )
                },
                true,
            )
        }
    }

    // Start the setup transaction when it applies, otherwise post an empty result
    fun startSetupTransaction(rechargeSetupRequest: AutoRechargeSetupRequest) {
        // The match here is against the card_ending_ string resource, ignoring case. Only a match
        // sends setupCCPayment with the whole request.
        if (rechargeSetupRequest.nextRechargeDate != null &&
            rechargeSetupRequest.nextRechargeDate.equals(AppUtils.getStringRes(R.string.card_ending_), ignoreCase = true)
        ) {
            fetch(
                ApiServiceLocator.provideRechargeService().setupCCPayment(rechargeSetupRequest),
            ) { response ->
                handleSetupTransactionResponse(this, response)
            }
        } else {
            setupTransactionResult.setValue(null)
        }
    }

    // Set up the card either through the MSC app setup or as a new credit card
    fun setupCreditCard(autoRechargeSetupRequest: AutoRechargeSetupRequest) {
        // A nextRechargeDate matching new_credit_card, ignoring case, goes through
        // setupCardPaymentXml; any other value goes through setupNewCreditCard. The two requests
        // take the card fields in different orders: MSCAppSetupRequest takes holder name, number,
        // month, year and code, while Card takes month, year, number, holder name and code.
        if (autoRechargeSetupRequest.nextRechargeDate != null &&
            autoRechargeSetupRequest.nextRechargeDate.equals(AppUtils.getStringRes(R.string.new_credit_card), ignoreCase = true)
        ) {
            setupCardPaymentXml(
                MSCAppSetupRequest(
                    autoRechargeSetupRequest.traceId,
                    autoRechargeSetupRequest.cardHolderName,
                    autoRechargeSetupRequest.cardNumber,
                    autoRechargeSetupRequest.cardExpiryMonth,
                    autoRechargeSetupRequest.cardExpiryYear,
                    autoRechargeSetupRequest.cardSecurityCode,
                    true,
                ),
            ) { response ->
                handleMscAppSetupResponse(this, response)
            }
        } else {
            setupNewCreditCard(
                autoRechargeSetupRequest.traceId,
                CreditCard(
                    Card(
                        autoRechargeSetupRequest.cardExpiryMonth,
                        autoRechargeSetupRequest.cardExpiryYear,
                        autoRechargeSetupRequest.cardNumber,
                        autoRechargeSetupRequest.cardHolderName,
                        autoRechargeSetupRequest.cardSecurityCode,
                    ),
                ),
                { response ->
                    handleNewCreditCardSetup(this, response)
                },
                true,
            )
        }
    }

    /**
     * Each getter returns the mutable holder itself, not a read-only LiveData view.
     */
    fun getAddCardResult(): MutableLiveData<AutoRechargeAddCardResponse> {
        return addCardResult
    }

    /**
     * Holds the id from the last finalize reply.
     */
    fun getAutoRechargeId(): String {
        return autoRechargeId
    }

    fun getRestartResult(): MutableLiveData<AutoRechargeRestartResponse> {
        return restartResult
    }

    fun getCardVerificationResult(): MutableLiveData<CardVerificationResponse> {
        return cardVerificationResult
    }

    fun getMscAppSetupResult(): MutableLiveData<MSCAppSetupResponse> {
        return mscAppSetupResult
    }

    fun getReceiptsList(): MutableLiveData<List<Receipt.ReceiptDetails>> {
        return receiptsList
    }

    fun getReceiptDetails(): MutableLiveData<ArrayList<Receipt.ReceiptDetails>> {
        return receiptDetails
    }

    /**
     * Returns the shared instance that handleConfirmedSetup fills, not a copy.
     */
    fun getSetupTransactionResponse(): SetupTransactionResponse {
        return setupTransactionResponse
    }

    fun getSetupTransactionResult(): MutableLiveData<SetupTransactionResponse> {
        return setupTransactionResult
    }

    /**
     * Holds the trace id as last set by handleConfirmResponse.
     */
    fun getTraceId(): String {
        return traceId
    }
}
