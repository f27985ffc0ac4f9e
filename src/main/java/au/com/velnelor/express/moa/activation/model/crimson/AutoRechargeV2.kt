/*
 * Holds one auto-recharge setting: its type, description, frequency and amount. Every field has a
 * default, so an instance can be built with no arguments.
 */
package au.com.velnelor.express.moa.activation.model.crimson

import java.io.Serializable
import java.math.BigDecimal

/**
 * amount is a BigDecimal, so money values stay exact.
 */
data class AutoRechargeV2(
    private var vct: String? = null,
    private var allowAutoRecharge: Boolean = false,
    private var arDesc: String? = null,
    private var arType: String? = null,
    private var frequency: String? = null,
    private var lowBalance: Boolean = false,
    private var amount: BigDecimal? = null
) : Serializable
