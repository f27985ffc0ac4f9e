/*
 * Provides default recharge checkout logic for any class that supplies a recharge model, a payment
 * controller, a caller and a Crimson model. onRechargeSelected picks one of three routes: the
 * legacy Crimson payment, the subscription path, or a direct card payment. The subscription path
 * runs only for sport subscriptions. It checks for a roaming pending order, then the days left on
 * the balance, then the sport add-on status, and only after that starts the payment. Each blocking
 * case shows an alert and stops. startPayment asks the controller to prepare the card payment, and
 * its callback opens RechargeLauncher with the same request code as the legacy route.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import alert.AlertHelper
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionStatus
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum

interface RechargePaymentActions {
    val rechargeModel: RechargeModel
    fun getPaymentController(): CreditCardRechargeViewModel
    val caller: RechargeCaller
    val rechargeCrimsonModel: RechargeCrimsonModel

    /**
     * Uses the first sport add-on, if there is one. A pending order blocks at once. With 0 to 5
     * days left inclusive (say 3), the user must confirm before checkAddOnStatus runs, and "not
     * now" ends the flow. With 6 days or -1 days, it continues directly.
     */
    fun validateAddOnBeforePayment(dataActivity: BaseViewActivity<*, *, *>, prepaidRecharge: PrepaidRecharge, status: SubscriptionStatus) {
        val days = rechargeModel.prepaidBalance.myCredit.daysRemaining
        val addOn = status.entertainmentStatus?.addOns?.firstOrNull { it.tag == AddOnTag.SPORT }
        when {
            status.checkPendingOrderStatus.isStatus -> showUnavailableDialog(dataActivity)
            days in 0..5 -> AlertHelper.AlertBuilder(dataActivity)
                    .setTitle(AppUtils.getStringRes(R.string.recharge_expiring_days, days))
                    .setMessage(AppUtils.getStringRes(R.string.recharge_expiring_message, RechargeUtil.formatDaysRemaining(days)))
                    .setPositiveButton(R.string.button_proceed) { _, _ -> checkAddOnStatus(dataActivity, addOn, prepaidRecharge)}
                    .setNegativeButton(R.string.recharge_not_now)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.analytics_screen_prepaid_recharge_flex))
                    .show()
            else -> checkAddOnStatus(dataActivity, addOn, prepaidRecharge)
        }
    }

    /**
     * The legacy check comes first, so in the legacy flow even subscriptions go to the Crimson
     * payment, with an empty AddOn.
     */
    fun onRechargeSelected(dataActivity: BaseViewActivity<*, *, *>, selectedRecharge: PrepaidRecharge) {
        when {
            FlexPlanHelper.isLegacyRechargeFlow() -> RechargeLauncher.startCrimsonPayment(
                dataActivity, 9230, rechargeCrimsonModel, selectedRecharge, AddOn()
            )
            selectedRecharge.isSubscription -> startSubscriptionRecharge(dataActivity, selectedRecharge)
            else -> startPayment(dataActivity, selectedRecharge)
        }
    }

    /**
     * A null add-on or status skips every check and pays with an empty AddOn. The returns inside
     * let leave this whole function, so startPayment is skipped. For example, with a CMS maximum
     * of 30, an active add-on with 30 days remaining is blocked, while one with 29 proceeds.
     */
    fun checkAddOnStatus(dataActivity: BaseViewActivity<*, *, *>, addOnToCheck: AddOn?, prepaidRecharge: PrepaidRecharge) {
        val maxSubscriptionDaysKey = CmsKey.PREPAID_SPORT_MAX_SUBSCRIPTION_DAYS
        addOnToCheck?.status?.let {
            when (it) {
                AddonStatusEnum.PENDING -> {
                    showUnavailableDialog(dataActivity)
                    return
                }
                AddonStatusEnum.ACTIVE, AddonStatusEnum.IN_TRIAL -> {
                    if (addOnToCheck.subscriptionRemainingDays.toInt() >= CMS.getInt(maxSubscriptionDaysKey).toInt()) {
                        AlertHelper.showAlert(dataActivity, R.string.recharge_sport_max_days_title, AppUtils.getStringRes(R.string.recharge_sport_max_days_message, CMS.getValue(maxSubscriptionDaysKey)))
                        return
                    }
                }
                else -> Unit
            }
        }
        startPayment(dataActivity, prepaidRecharge, addOnToCheck ?: AddOn())
    }

    fun startSubscriptionRecharge(dataActivity: BaseViewActivity<*, *, *>, prepaidRecharge: PrepaidRecharge) {
        val subscriptionType = SubscriptionType.findForRecharge(prepaidRecharge)
        // Only VELNELOR_SPORT subscriptions start a payment; any other type does nothing.
        when (subscriptionType) {
            SubscriptionType.VELNELOR_SPORT -> {
                // The controller's callback supplies the SubscriptionStatus that the validation
                // reads.
                getPaymentController().checkRoamingPendingOrder { validateAddOnBeforePayment(dataActivity, prepaidRecharge, it) }
            }
            else -> Unit
        }
    }

    /**
     * The addOn is null when called from onRechargeSelected. checkAddOnStatus always passes one
     * that is not null.
     */
    fun startPayment(dataActivity: BaseViewActivity<*, *, *>, selectedRecharge: PrepaidRecharge, addOn: AddOn? = null) {
        getPaymentController().startCcPaymentWithoutAutoRecharge(Service.getServiceId(), rechargeModel.prepaidBalance.serviceId, selectedRecharge) {
             // The value the controller's callback gives is passed on as the payment argument,
             // with the discount marked UNKNOWN.
             RechargeLauncher.startPayment(
                    dataActivity, 9230, caller, RechargeUtil.RechargeDiscount.UNKNOWN, rechargeModel, selectedRecharge, it, addOn
            )
        }
    }

    /**
     * Shown both for a pending order and for a pending sport add-on.
     */
    fun showUnavailableDialog(context: Context) {
        AlertHelper.showAlert(context, R.string.recharge_cant_recharge, R.string.recharge_unavailable_message)
    }
}
