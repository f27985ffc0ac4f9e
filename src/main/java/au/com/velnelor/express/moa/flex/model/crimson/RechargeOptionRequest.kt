/*
 * Request for recharge options; serviceId and discountOfferFlag may both be null.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import java.io.Serializable

data class RechargeOptionRequest(
        val serviceId: String?,
        val discountOfferFlag: String?
): Serializable
