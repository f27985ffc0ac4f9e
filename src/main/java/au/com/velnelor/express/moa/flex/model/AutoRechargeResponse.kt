/*
 * Carries an auto-recharge lookup: nested ArDetail and PaymentDetail lists plus account flags and
 * a PrepaidBalance. Equality, hashing and text cover every field except prepaidBalance.
 */
package au.com.velnelor.express.moa.flex.model

import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

import java.io.Serializable

class AutoRechargeResponse : Serializable {
    var arDetails: List<ArDetail>? = null
    var discountOfferFlag: String? = null
    var msn: String? = null
    var paymentDetails: List<PaymentDetail>? = null
    var isTokenExist = false
    var prepaidBalance: PrepaidBalance? = null
    var productId: String? = null
    /**
     * List fields compare element by element through ArDetail and PaymentDetail equals. Two
     * responses that differ only in prepaidBalance count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AutoRechargeResponse -> false
            arDetails != other.arDetails -> false
            discountOfferFlag != other.discountOfferFlag -> false
            msn != other.msn -> false
            paymentDetails != other.paymentDetails -> false
            isTokenExist != other.isTokenExist -> false
            productId != other.productId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result: Int = arDetails.hashCode()
        result = 31 * result + discountOfferFlag.hashCode()
        result = 31 * result + msn.hashCode()
        result = 31 * result + paymentDetails.hashCode()
        // The flag contributes 1 when true and 0 when false.
        result = 31 * result + (if (isTokenExist) 1 else 0)
        result = 31 * result + productId.hashCode()
        return result
    }

    /**
     * prepaidBalance is left out here too.
     */
    override fun toString(): String {
        return "AutoRechargeResponse(arDetails=$arDetails, discountOfferFlag=$discountOfferFlag, msn=$msn, " +
                "paymentDetails=$paymentDetails, isTokenExist=$isTokenExist, productId=$productId)"
    }
}
