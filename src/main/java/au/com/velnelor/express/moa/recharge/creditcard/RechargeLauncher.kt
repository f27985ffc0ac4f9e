/*
 * Starts the recharge screens and dialogs. routeRecharge picks the destination activity from the
 * RechargeCaller value, and the two start methods are thin wrappers around it.
 * removeIrrelevantAddons trims a model's addon list in place, and createAddonsDialog shows a
 * recharge's inclusions in a dialog. startPayment opens the payment activity when a transaction
 * response exists, or returns to the selection screen with the amount.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.CreditCardRechargeBinding
import app.logging.NumberFormatUtils
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeActivity
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.io.Serializable
import java.util.HashMap

object RechargeLauncher {
    @JvmStatic
    fun startRecharge(
        activity: BaseViewActivity<*, *, *>, requestCode: Int,
        prepaidBalance: PrepaidBalance, caller: RechargeCaller,
        discount: RechargeUtil.RechargeDiscount
    ) {
        // Delegates with no deep-link params and no target recharge, so both defaults stay null.
        routeRecharge(activity, requestCode, prepaidBalance, caller, discount)
    }

    @JvmStatic
    fun startRechargeWithParams(
        activity: BaseViewActivity<*, *, *>, requestCode: Int,
        prepaidBalance: PrepaidBalance, caller: RechargeCaller,
        discount: RechargeUtil.RechargeDiscount, params: HashMap<String, String>?
    ) {
        // Of the params map, only the "amount" entry is read, and only for RECHARGE_USER and
        // RECHARGE_OTHER.
        routeRecharge(activity, requestCode, prepaidBalance, caller, discount, params)
    }

    @JvmStatic
    fun routeRecharge(
        activity: BaseViewActivity<*, *, *>, requestCode: Int,
        prepaidBalance: PrepaidBalance, caller: RechargeCaller,
        discount: RechargeUtil.RechargeDiscount,
        deepLinkParams: HashMap<String, String>? = null,
        targetRecharge: PrepaidRecharge? = null
    ) {
        when (caller) {
            // If deepLinkParams is null or lacks "amount", a null amount is passed.
            RechargeCaller.RECHARGE_USER, RechargeCaller.RECHARGE_OTHER -> {
                val argumentsCaller: Serializable = caller
                activity.startActivityForResultWithArgs(
                    requestCode,
                    RechargeSelectionActivity::class.java,
                    prepaidBalance, discount, argumentsCaller, deepLinkParams?.get("amount")
                )
            }
            // Addon callers reach the same selection screen but get no amount argument.
            RechargeCaller.ADDONS, RechargeCaller.ADDONS_SPORT -> {
                val callerSports: Serializable = caller
                activity.startActivityForResultWithArgs(
                    requestCode, RechargeSelectionActivity::class.java,
                    prepaidBalance, discount, callerSports
                )
            }
            // Auto-recharge callers go to AutoRechargeActivity. targetRecharge is null unless the
            // caller supplied one.
            RechargeCaller.RECHARGE_AUTO, RechargeCaller.EDIT_AMOUNT,
            RechargeCaller.UPDATE_AMOUNT, RechargeCaller.POST_RECHARGE_AR -> {
                activity.startActivityForResultWithArgs(
                    requestCode, AutoRechargeActivity::class.java, prepaidBalance,
                    discount, caller as Serializable, targetRecharge
                )
            }
            else -> {
            }
        }
    }

    private fun dismissDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Mutates model.addonList directly. For example, with RECHARGE_OTHER every subscription is
     * removed while non-subscription addons stay, whatever their subscription type.
     */
    fun removeIrrelevantAddons(model: RechargeModel, caller: RechargeCaller) {
        val isOther = caller == RechargeCaller.RECHARGE_OTHER
        val itr = model.addonList.iterator()
        while (itr.hasNext()) {
            val recharge = itr.next()
            // Subscriptions are dropped when recharging another number or when their type is unknown
            if (recharge.isSubscription
                && (isOther || SubscriptionType.findForRecharge(recharge) == SubscriptionType.UNKNOWN)
            ) {
                // Removing through the iterator lets elements be deleted during the loop without a
                // ConcurrentModificationException.
                itr.remove()
            }
        }
    }

    /**
     * Returns the dialog's binding so the caller can keep updating the views after the dialog is
     * shown.
     */
    fun createAddonsDialog(
        context: Context, model: RechargeModel?,
        prepaidRecharge: PrepaidRecharge, isCrimson: Boolean = false
    ): CreditCardRechargeBinding {
        val partitionList: MutableList<PlanInclusion> = ArrayList()
        // Only the non-crimson path copies includedValues into fresh PlanInclusion objects and
        // logs the analytics event, labelled with the recharge key.
        if (!isCrimson) {
            for (includedValues in prepaidRecharge.recharge.includedValues) {
                val inclusion = PlanInclusion()
                inclusion.name = includedValues.name
                inclusion.value = includedValues.value
                inclusion.partitionID = includedValues.partitionID
                // Both ID fields get the same value; the adapter uses partitionID for its
                // description lookup.
                inclusion.partitionId = inclusion.partitionID
                partitionList.add(inclusion)
            }
            //log event
            BaseAnalytics.logEventWithLabel(
                R.string.category_addon_selected,
                R.string.action_selected, prepaidRecharge.key
            )
        }
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent and no attachment, because the AlertDialog becomes the
        // view's container.
        val dialogView = DataBindingUtil.inflate<CreditCardRechargeBinding>(
            layoutInflater,
            R.layout.addons_partitions_dialog, null, false
        )
        // The crimson path uses prepaidRecharge.includedValue directly with no description map,
        // and throws a NullPointerException if that value is null.
        val inclusionAdapter =
            if (isCrimson) PlanInclusionAdapter(
                context,
                prepaidRecharge.includedValue!!, null, true
            ) else PlanInclusionAdapter(
                context,
                partitionList, model?.descriptionMap, false
            )
        dialogView.setCreditCard(inclusionAdapter)
        dialogView.setPrepaidRecharge(prepaidRecharge)
        // show() both builds and displays the dialog, and the returned reference is what the pay
        // button's listener dismisses.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .show()
        // The pay button only dismisses the dialog here.
        dialogView.payButton.setOnClickListener { dismissDialog(dialog, it) }
        return dialogView
    }

    /**
     * Unlike startPayment, this path always opens the payment activity and sends no transaction or
     * caller extras.
     */
    fun startCrimsonPayment(
        activity: BaseViewActivity<*, *, *>, requestCode: Int,
        model: RechargeCrimsonModel, prepaidRecharge: PrepaidRecharge, addon: AddOn?
    ) {
        val intent = Intent(activity, RechargePaymentActivity::class.java)
        intent.putExtra("balance", model.prepaidBalance)
        intent.putExtra("recharge", prepaidRecharge)
        intent.putExtra("model", model)
        intent.putExtra("addon", addon)
        activity.startIntentForResult(requestCode, intent)
    }

    fun startPayment(
        activity: BaseViewActivity<*, *, *>, requestCode: Int,
        caller: RechargeCaller, discount: RechargeUtil.RechargeDiscount,
        model: RechargeModel, prepaidRecharge: PrepaidRecharge,
        response: StartTransactionResponse?, addon: AddOn? = null
    ) {
        // A non-null transaction response means payment can proceed, so every piece of context is
        // sent as a string-keyed extra.
        if (response != null) {
            val intent = Intent(activity, RechargePaymentActivity::class.java)
            intent.putExtra("balance", model.prepaidBalance)
            intent.putExtra("recharge", prepaidRecharge)
            intent.putExtra("model", model)
            intent.putExtra("transaction", response)
            intent.putExtra("caller", caller)
            intent.putExtra("addon", addon)
            activity.startIntentForResult(requestCode, intent)
        } else {
            // Without a response, the user goes back to selection. The amount is taken from the
            // recharge key with its fractional part dropped, so a parsed 30.5 is sent as "30".
            activity.startActivityForResultWithArgs(
                requestCode, RechargeSelectionActivity::class.java,
                model.prepaidBalance, discount, caller,
                NumberFormatUtils.parseAmount(prepaidRecharge.key).toInt().toString()
            )
        }
    }
}
