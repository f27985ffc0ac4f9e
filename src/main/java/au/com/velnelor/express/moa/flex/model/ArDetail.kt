/*
 * Holds one auto-recharge entry as eleven nullable strings with value semantics: equals, hashCode
 * and toString all cover the same eleven fields. Because of this, lists of these entries compare
 * by content, which AutoRechargeResponse relies on when it compares arDetails.
 */
package au.com.velnelor.express.moa.flex.model

import java.io.Serializable

class ArDetail : Serializable {
    var amount: String? = null
    var arDesc: String? = null
    var arId: String? = null
    var arStatus: String? = null
    var arType: String? = null
    var frequency: String? = null
    var lowBalance: String? = null
    var lowBalanceThreshold: String? = null
    var lowBalanceType: String? = null
    var nextARDateTime: String? = null
    var vct: String? = null
    /**
     * Two entries are equal only when every field matches. Two nulls count as equal, and a null
     * never equals a non-null value.
     */
    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ArDetail -> false
            amount != other.amount -> false
            arDesc != other.arDesc -> false
            arId != other.arId -> false
            arStatus != other.arStatus -> false
            arType != other.arType -> false
            frequency != other.frequency -> false
            lowBalance != other.lowBalance -> false
            lowBalanceThreshold != other.lowBalanceThreshold -> false
            lowBalanceType != other.lowBalanceType -> false
            nextARDateTime != other.nextARDateTime -> false
            vct != other.vct -> false
            else -> true
        }
    }

    /**
     * Kotlin's hashCode on a null reference yields 0, so a null field adds nothing. An entry whose
     * fields are all null hashes to 0, and equal entries always hash alike.
     */
    public override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + arDesc.hashCode()
        result = 31 * result + arId.hashCode()
        result = 31 * result + arStatus.hashCode()
        result = 31 * result + arType.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + lowBalance.hashCode()
        result = 31 * result + lowBalanceThreshold.hashCode()
        result = 31 * result + lowBalanceType.hashCode()
        result = 31 * result + nextARDateTime.hashCode()
        result = 31 * result + vct.hashCode()
        return result
    }

    /**
     * Prints every field, with nulls shown as null.
     */
    public override fun toString(): String {
        return "ArDetail(amount=$amount, arDesc=$arDesc, arId=$arId, arStatus=$arStatus, " +
                "arType=$arType, frequency=$frequency, lowBalance=$lowBalance, " +
                "lowBalanceThreshold=$lowBalanceThreshold, lowBalanceType=$lowBalanceType, " +
                "nextARDateTime=$nextARDateTime, vct=$vct)"
    }
}
