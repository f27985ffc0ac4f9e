/*
 * Serializable summary of an activation: SIM type, mobile number, name, email, address, plan
 * description, amount, the isValueUSim flag and a promotion caption, all fixed at construction.
 * Most can be read but not set from outside; amount and promotionCaption are private and surface
 * only through equals, hashCode and toString, which cover all nine fields.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class ActivationSummaryModel(isEsim: Boolean,
                             mobileNumber: String?,
                             name: String?,
                             email: String?,
                             address: String?,
                             planDesc: String?,
                             amount: String?,
                             isValueUSim: Boolean,
                             promotionCaption: String?) : Serializable {

    var isEsim :Boolean = isEsim
        private set

    var mobileNumber:String? = mobileNumber
        private set

    var name: String? = name
        private set

    var email: String? = email
        private set

    var address: String? = address
        private set

    var planDesc: String? = planDesc
        private set

    private var amount: String? = amount

    val isValueUSim: Boolean = isValueUSim

    private val promotionCaption: String? = promotionCaption


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationSummaryModel) return false

        // Booleans and nullable strings are compared with !=, so two nulls count as equal.
        if (isEsim != other.isEsim) return false
        if (mobileNumber != other.mobileNumber) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (address != other.address) return false
        if (planDesc != other.planDesc) return false
        if (amount != other.amount) return false
        if (isValueUSim != other.isValueUSim) return false
        if (promotionCaption != other.promotionCaption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEsim) 1 else 0
        // Null strings hash to 0 through Kotlin's nullable hashCode, so a model with both flags
        // false and every string null hashes to 0.
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + planDesc.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (if (isValueUSim) 1 else 0)
        result = 31 * result + promotionCaption.hashCode()
        return result
    }

    /**
     * The output includes name, email and address as plain text.
     */
    override fun toString(): String {
        return "ActivationSummaryModel(isEsim=$isEsim, mobileNumber=$mobileNumber, name=$name, email=$email, address=$address, planDesc=$planDesc, amount=$amount, isValueUSim=$isValueUSim, promotionCaption=$promotionCaption)"
    }

}
