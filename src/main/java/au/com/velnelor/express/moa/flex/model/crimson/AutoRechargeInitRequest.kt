/*
 * Holds auto recharge settings as a mutable, serializable object in which every field has a
 * default.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor; the two
 * token flags start as false, while every other field starts as null.
 */
data class AutoRechargeInitRequest(
        var amount: String? = null,
        var arDesc: String? = null,
        var arStatus: String? = null,
        var deleteToken: Boolean? = false,
        var frequency: String? = null,
        var lowBalance: String? = null,
        var msn: String? = null,
        var paymentId: String? = null,
        var updateToken: Boolean? = false,
        var vct: String? = null
) : Serializable
