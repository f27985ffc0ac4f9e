/*
 * Holds a total display amount and a list of ReceiptItemList entries. Both setters are private, so
 * outside code can only read them. Equality, hashing and the text form all use both fields.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

class SubHubInfo : Serializable {

    var totalSubHubSubscriptionAmountDisplay: String? = null
        private set
    var subHubItemList: List<ReceiptItemList>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubHubInfo) return false

        if (totalSubHubSubscriptionAmountDisplay != other.totalSubHubSubscriptionAmountDisplay) return false
        if (subHubItemList != other.subHubItemList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 through Kotlin's nullable hashCode extension.
        var result = totalSubHubSubscriptionAmountDisplay.hashCode()
        result = 31 * result + subHubItemList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubHubInfo(totalSubHubSubscriptionAmountDisplay=$totalSubHubSubscriptionAmountDisplay, subHubItemList=$subHubItemList)"
    }


}
