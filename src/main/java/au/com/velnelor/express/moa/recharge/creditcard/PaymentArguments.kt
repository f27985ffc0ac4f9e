/*
 * Gathers the inputs of a card recharge payment into one Serializable value.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferConfirmRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.io.Serializable

/**
 * Only startTransactionResponse is a var, so it can be set after construction. Java serialization
 * also writes every held object, and one that isn't Serializable at runtime makes it throw
 * NotSerializableException.
 */
data class PaymentArguments(
    val recharge: PrepaidRecharge?,
    var startTransactionResponse: StartTransactionResponse?,
    val prepaidBalance: PrepaidBalance,
    val countdownOfferConfirmRequest: PrepaidCountdownOfferConfirmRequest?,
    val addOn: AddOn?,
    val canEditEmail: Boolean,
    val currentPlanStatus: String?,
    val autoRechargeStatus: String?,
    val rechargeCrimsonModel: RechargeCrimsonModel?
) : Serializable
