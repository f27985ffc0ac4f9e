/*
 * Bundles the number, payment token, amount, risk data, scenario and preferences for an identity
 * reservation into one Serializable value.
 */
package au.com.velnelor.express.moa.activation.model

import app.risk.Risk
import au.com.velnelor.express.moa.activation.model.crimson.RechargeOption
import au.com.velnelor.express.moa.recharge.ProviderName
import java.io.Serializable

/**
 * Trailing fields have defaults, so callers may omit them and get null session and recharge
 * option, useExistingToken false and AFTERPAY.
 */
data class IdentityReservationRequest(
    val msn: String,
    val token: String,
    val amount: Float,
    val currency: String,
    val risk: Risk,
    val requestor: String,
    val scenario: Scenario,
    val preference: ReservationPrefs,
    val simValue: Int?,
    // flag to detect whether to save token or not
    val saveToken: Boolean,
    val sessionId: String? = null,
    val rechargeOption: RechargeOption? = null,
    val useExistingToken: Boolean = false,
    val providerName: ProviderName = ProviderName.AFTERPAY) : Serializable
