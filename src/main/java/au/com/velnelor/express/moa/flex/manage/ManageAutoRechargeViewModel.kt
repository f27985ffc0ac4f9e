/*
 * Submits a chosen plan as an auto-recharge and publishes the outcome through two LiveData fields,
 * autoRechargeResult and errorCodeResult. submitAutoRecharge takes one of two paths. A live,
 * uncancelled balance with an expiry, outside plan setup, is registered through
 * initialiseAutoRecharge starting at that expiry. Every other case starts a card payment through
 * startCcPayment. Both calls come from AutoRechargeController, and results are posted only in
 * their success callbacks. REST failures that map to an ErrorCode are routed by postError to
 * errorCodeResult.
 */
package au.com.velnelor.express.moa.flex.manage

import androidx.lifecycle.MutableLiveData
import app.logging.NumberFormatUtils
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeController
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseViewModel
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest

import java.util.Date
import java.util.Locale

class ManageAutoRechargeViewModel : AutoRechargeController() {

    /**
     * Receives the AutoRecharge built by either branch of submitAutoRecharge once its call
     * succeeds. It is written through value, so it must be set on the main thread.
     */
    val autoRechargeResult = MutableLiveData<AutoRecharge>()
    /**
     * Set only by postError, when a RestException maps to an ErrorCode and isReady holds.
     */
    val errorCodeResult = MutableLiveData<RechargeBaseViewModel.ErrorCode>()

    /**
     * A mapped REST error is posted, logged and returned early, so super.postError never sees it.
     * A non-REST throwable, an unmapped code or isReady being false all fall through to super.
     */
    override fun postError(throwable: Throwable) {
        if (throwable is RestException) {
            val errorCode = RechargeBaseViewModel.ErrorCode.fromRestException(throwable)
            if (errorCode != null && isReady) {
                errorCodeResult.value = errorCode
                ErrorHandler.logRestError(throwable)
                return
            }
        }
        super.postError(throwable)
    }

    fun submitAutoRecharge(selectedPlan: ActivationPlan, rechargeModel: RechargeModel, flexManageType: FlexManageType) {
        // An active plan with a known expiry is set up from that expiry; otherwise a card payment is started
        if (!rechargeModel.prepaidBalance.isExpired && !rechargeModel.prepaidBalance.isCancelled
                && flexManageType != FlexManageType.SETUP_PLAN && !rechargeModel.prepaidBalance.myDataUsage.expiry.isNullOrEmpty()) {
            // The expiry is parsed and re-emitted in the service date format. The amount goes
            // through parseAmount, so the number is sent rather than the display text.
            // Locale.ENGLISH keeps the lowercased notification method the same under any device
            // locale.
            val request = AutoRechargeInitialiseRequest().apply {
                autoRechargeInterval = AutoRechargeUtil.getFrequencyDays(selectedPlan.validFor)
                nextRechargeDate = DateUtil.formatServiceDate(DateUtil.parseMidDate(rechargeModel.prepaidBalance.myDataUsage.expiry))
                nextRechargeUVT = selectedPlan.vvType
                nextRechargeAmount = NumberFormatUtils.parseAmount(selectedPlan.totalCost()).toString()
                sourceMSN = Service.getServiceId()
                notificationMethod = RechargeUtil.NotificationType.SMS.name.lowercase(Locale.ENGLISH)
            }
            // The published model keeps the raw expiry string, not the reformatted date. It copies
            // the amount from the request, so observers see exactly what was sent.
            initialiseAutoRecharge(request, {
                autoRechargeResult.value = AutoRecharge().apply {
                    rechargeWith = AutoRechargeUtil.RechargeWith.AFTER_X_DAYS
                    nextRechargeDate = rechargeModel.prepaidBalance.myDataUsage.expiry
                    nextRechargeAmount = request.nextRechargeAmount
                    // toIntOrNull turns a non-numeric interval into null instead of throwing.
                    autoRechargeInterval = request.autoRechargeInterval.toIntOrNull()
                    response = it
                }
            }, true)
        } else {
            AutoRecharge().apply {
                // A null frequency leaves the interval null. A non-null but non-numeric value
                // makes toInt throw.
                autoRechargeInterval = AutoRechargeUtil.getFrequencyDays(selectedPlan.validFor)?.toInt()
                // The first charge date counts from today: an interval of 28 gives today plus 28
                // days. It is set before this model is handed to startCcPayment.
                nextRechargeDate = DateUtil.formatServiceDate(DateUtil.addDays(Date(), autoRechargeInterval))
                startCcPayment(Service.getServiceId(), Service.getServiceId(),
                        PrepaidRecharge(selectedPlan.totalCost(), selectedPlan), this, {
                    // After the payment succeeds, the date is replaced by the label_recharge_every
                    // text, so in this path observers get display text rather than a date.
                    nextRechargeDate = AppUtils.getStringRes(R.string.label_recharge_every)
                    response = it
                    autoRechargeResult.value = this
                })
            }
        }
    }

}
