/*
 * Manages auto-recharge for the current service, whose number comes from Service.getServiceId().
 * It can drop cached status responses, cancel or turn off auto-recharge, and set up interval or
 * low-balance plans. To set up a plan, a public method fills an AutoRechargeInitialiseRequest and
 * prepareAutoRecharge runs a chain of calls: initialise first, then, if the card changed, register
 * the new card under the returned trace ID, then confirm with that same trace ID. Every network
 * call goes through fetchWithDefaults from CreditCardViewModel. In the setup chain only the
 * initialise step asks for the loading indicator, and hideLoading is called once confirmation
 * returns.
 */
package au.com.velnelor.express.moa.recharge.autorecharge

import android.text.TextUtils
import api.ApiServiceLocator
import app.request.ResultCallback
import app.logging.NumberFormatUtils
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeInitRequest
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargePlanModel
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeSetupNewCCResponse
import au.com.velnelor.express.moa.recharge.autorecharge.model.CreditCard
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardViewModel
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchFinaliseRequest
import java.text.ParseException
import java.util.Locale

open class AutoRechargeController : CreditCardViewModel() {

    var autoRecharge: AutoRecharge? = null

    /**
     * Passes the status request for the current service to CacheManager.removeByRequests; no
     * request is sent from here.
     */
    fun loadAutoRechargeStatus() {

        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideAutoRechargeService()
                .autoRechargeStatus(Service.getServiceId()))
    }

    /**
     * Same as loadAutoRechargeStatus, but for the Crimson status request.
     */
    fun loadCrimsonAutoRechargeStatus() {
        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideAutoRechargeService()
                .crimsonAutoRechargeStatus(Service.getServiceId()))
    }

    /**
     * Returns without ever calling callable when the model has no auto-recharge response, or when
     * hasArDetails() is false or null.
     */
    fun cancelCrimsonAutoRecharge(rechargeCrimsonModel: RechargeCrimsonModel, callable: ResultCallback<Void>) {
        val arResponse = rechargeCrimsonModel.autoRechargeResponse ?: return
        if (rechargeCrimsonModel.hasArDetails() != true) {
            return
        }
        // If arDetail is null, every copied field and the arId passed at the end are null.
        val arDetail = rechargeCrimsonModel.standardActiveAutoRecharge(arResponse)
        val cancelRequest = AutoRechargeInitRequest()
        cancelRequest.msn = Service.getServiceId()
        // Builds the request from the active auto-recharge's own values with the status set to
        // CANCEL, and leaves the stored payment token alone by setting updateToken and deleteToken
        // to false.
        cancelRequest.arStatus = AutoRechargePlanModel.AutoRechargeStatusForCrimson.CANCEL.name
        cancelRequest.arDesc = arDetail?.arDesc
        cancelRequest.vct = arDetail?.vct
        cancelRequest.frequency = arDetail?.frequency
        cancelRequest.lowBalance = arDetail?.lowBalance
        // The !! and index 0 are reached only when hasArPaymentDetails() returns true; in every
        // other case paymentId stays null.
        cancelRequest.paymentId = if (rechargeCrimsonModel.hasArPaymentDetails() == true) arResponse.paymentDetails!![0].id else null
        cancelRequest.amount = arDetail?.amount
        cancelRequest.updateToken = false
        cancelRequest.deleteToken = false

        fetchWithDefaults(ApiServiceLocator.provideAutoRechargeService()
                .cancelCrimsonAutoRecharge(arDetail?.arId, cancelRequest), callable, true)

    }


    /**
     * Sends the turn-off request for the given serviceId, not the current service, and shows
     * loading.
     */
    fun turnOffAutoRecharge(serviceId: String, callable: ResultCallback<Void>) {

        fetchWithDefaults(ApiServiceLocator.provideAutoRechargeService().turnOffAutoRecharge(serviceId), callable, true)
    }


    /**
     * @param lowBalanceARUVT plan code
     */
    fun setupAutoRecharge(interval: String?,
                          rechargeModel: RechargeModel,
                          amount: String?,
                          prepaidRecharge: PrepaidRecharge,
                          lowBalanceARUVT: String?,
                          lowBalanceAmount: String?,
                          creditCard: CreditCard?,
                          isCardDetailChange: Boolean,
                          callable: ResultCallback<AutoRechargeFinalizeResponse>) {
        // The next recharge date is the current credit expiry, re-formatted as a service date. If
        // the expiry fails to parse, the ParseException is swallowed, no request is sent and
        // callable is never called.
        try {
            val curExpDate = DateUtil.parseMidDate(rechargeModel.prepaidBalance.myCredit.expiry)
            val mManageAutoRechargeResponse = rechargeModel.manageAutoRechargeResponse
            val request = AutoRechargeInitialiseRequest()
            // A null or empty interval falls back to the interval in the existing manage response,
            // and to null if that response is absent.
            request.setAutoRechargeInterval(
                    if (TextUtils.isEmpty(interval))
                        mManageAutoRechargeResponse?.getAutoRechargeInterval()
                    else
                        interval)
            request.setNextRechargeDate(DateUtil.formatServiceDate(curExpDate))
            request.setSourceMSN(Service.getServiceId())
            request.setNextRechargeAmount(NumberFormatUtils.parseAmount(amount).toString())
            request.setNextRechargeUVT(prepaidRecharge.recharge.vvType)
            if (!TextUtils.isEmpty(lowBalanceAmount)) {
                request.setLowBalanceARAmount(TextFormatter.formatAmount(NumberFormatUtils.parseAmount(lowBalanceAmount).toString()))
                request.setLowBalanceARUVT(lowBalanceARUVT)
            }
            prepareAutoRecharge(request, mManageAutoRechargeResponse?.emailAddress, isCardDetailChange, creditCard, callable)
        } catch (ignore: ParseException) {

        }

    }

    /**
     * Sets up only a low-balance trigger, with no interval or next date. The caller supplies the
     * email rather than taking it from a manage response.
     */
    fun setupLowBalanceAutoRecharge(amount: String?,
                                    prepaidRecharge: PrepaidRecharge,
                                    email: String?,
                                    creditCard: CreditCard?, isCardDetailChange: Boolean,
                                    callable: ResultCallback<AutoRechargeFinalizeResponse>) {


        val request = AutoRechargeInitialiseRequest()
        request.setSourceMSN(Service.getServiceId())
        request.setLowBalanceARAmount(NumberFormatUtils.parseAmount(amount).toString())
        request.setLowBalanceARUVT(prepaidRecharge.recharge.vvType)
        prepareAutoRecharge(request, email, isCardDetailChange, creditCard, callable)
    }

    private fun prepareAutoRecharge(request: AutoRechargeInitialiseRequest, email: String?,
                                    isCardDetailChange: Boolean,
                                    creditCard: CreditCard?,
                                    callable: ResultCallback<AutoRechargeFinalizeResponse>) {
        // A null or empty email selects SMS. Otherwise EMAIL is chosen and the address is sent.
        // The enum name is lowercased, for example SMS becomes "sms".
        if (TextUtils.isEmpty(email)) {
            request.setNotificationMethod(RechargeUtil.NotificationType.SMS.name.lowercase(Locale.getDefault()))
        } else {
            request.setNotificationMethod(RechargeUtil.NotificationType.EMAIL.name.lowercase(Locale.getDefault()))
            request.setEmailAddress(email)
        }

        // Each step runs inside the previous step's callback, because both card setup and
        // confirmation need the trace ID that initialise returns.
        initialiseAutoRecharge(request, ResultCallback { autoRechargeInitialise ->
            if (isCardDetailChange) {
                // The new-card response is not inspected. Confirmation proceeds with the
                // initialise trace ID once this callback fires.
                setupNewCreditCard(autoRechargeInitialise.traceID, creditCard,
                        ResultCallback { autoRechargeSetupNewCCResponse ->
                            finaliseAutoRecharge(isCardDetailChange, autoRechargeInitialise.getTraceID(), callable)
                        }, false)
            } else {
                finaliseAutoRecharge(isCardDetailChange, autoRechargeInitialise.getTraceID(), callable)
            }
        }, true)

    }


    private fun finaliseAutoRecharge(isCardDetailChange: Boolean, traceId: String,
                                     callable: ResultCallback<AutoRechargeFinalizeResponse>) {
        // useStoredCard is the inverse of isCardDetailChange, so a card registered just now is not
        // replaced by the stored one. hideLoading runs before the result reaches callable and ends
        // the indicator that the initialise step turned on.
        confirmAutoRecharge(traceId, Service.getServiceId(), !isCardDetailChange, ResultCallback { response ->
            hideLoading()
            callable.onResult(response)
        }, false)
    }

    /**
     * AutoRecharge Initialise
     */
    fun initialiseAutoRecharge(request: AutoRechargeInitialiseRequest,
                               callback: ResultCallback<AutoRechargeInitialise>, showLoading: Boolean) {
        // Sends the initialise request. The AutoRechargeInitialise result carries the trace ID
        // that later steps need.
        val cs = ApiServiceLocator.provideAutoRechargeService().autoRechargeInitialise(request)
        fetchWithDefaults(cs, callback, showLoading)
    }

    /**
     * Setup new CC for AutoRecharge
     */
    fun setupNewCreditCard(traceId: String, request: CreditCard?,
                           callback: ResultCallback<AutoRechargeSetupNewCCResponse>, showLoading: Boolean) {
        // Registers the card against the trace ID using the separate new-card service rather than
        // the auto-recharge service.
        val service = ApiServiceLocator.provideTouchNewCCService()
        val cs = service.setupCCPaymentAR(traceId, request)
        fetchWithDefaults(cs, callback, showLoading)
    }

    fun confirmAutoRecharge(traceId: String,
                            ownerServiceId: String,
                            isStoredCC: Boolean,
                            callback: ResultCallback<AutoRechargeFinalizeResponse>,
                            showLoading: Boolean) {
        // Builds the finalise request with the stored-card flag and the owning service, then
        // confirms through the V2 endpoint keyed by the trace ID.
        val request = TouchFinaliseRequest()
        request.setUseStoredCard(isStoredCC)
        request.setServiceId(ownerServiceId)
        val cs = ApiServiceLocator
                .provideAutoRechargeService().autoRechargeConfirmV2(traceId, request)
        fetchWithDefaults(cs, callback, showLoading)
    }

}
