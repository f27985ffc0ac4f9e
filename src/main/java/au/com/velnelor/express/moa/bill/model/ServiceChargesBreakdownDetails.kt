/*
 * Describes one charge line with a description, a Long chargeDate and a BigDecimal amount,
 * compared field by field.
 */
package au.com.velnelor.express.moa.bill.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * ServiceChargesBreakdownDetails object
 */

class ServiceChargesBreakdownDetails : Serializable {
    lateinit var description: String
    /**
     * lateinit is not allowed on Long, so this starts at 0 and an unset date reads as 0.
     */
    var chargeDate: Long = 0
    lateinit var amount: BigDecimal


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceChargesBreakdownDetails) return false

        if (description != other.description) return false
        if (chargeDate != other.chargeDate) return false
        // BigDecimal equals also compares scale, so amounts of 1.0 and 1.00 make two lines
        // unequal.
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // description and amount must be set first; an unset lateinit field throws here.
        var result = description.hashCode()
        result = 31 * result + chargeDate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceChargesBreakdownDetails(description=$description, chargeDate=$chargeDate, amount=$amount)"
    }


}
