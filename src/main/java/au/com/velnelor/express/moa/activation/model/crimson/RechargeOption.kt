/*
 * Describes one recharge that can be bought: its identifiers, price, validity and an optional
 * AutoRechargeV2 setting.
 */
package au.com.velnelor.express.moa.activation.model.crimson

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field defaults to null, so an instance with no arguments is valid.
 */
data class RechargeOption(
    private var vct: String? = null,
    private var productId: String? = null,
    private var productIdentifier: String? = null,
    private var price: BigDecimal? = null,
    private var validFor: String? = null,
    private var autoRecharge: AutoRechargeV2? = null
) : Serializable
