/*
 * Serializable card verification result where only token and last4Digits are readable from
 * outside, and the rest are private and assigned only inside the class or by reflection. The
 * hand-written equals, hashCode and toString cover all nine fields in one fixed order.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class CardVerificationResponse : Serializable {
    /**
     * The token id
     */
    private lateinit var id: String

    /**
     * The token

     * @return token
     */
    var token: String? = null
        private set

    /**
     * The last4digit

     * @return last4digit
     */
    var last4Digits: String? = null
        private set

    /**
     * These private nullable fields are read only by equals, hashCode and toString below.
     */
    private var creditLimit: Int? = null
    private var cardBrand: String? = null
    private var cardType: String? = null
    private var cardSubType: String? = null
    private var issuingBank: String? = null
    private lateinit var country: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardVerificationResponse) return false

        // Both id and country are lateinit, so equals, hashCode and toString throw
        // UninitializedPropertyAccessException if either was never set.
        if (id != other.id) return false
        if (token != other.token) return false
        if (last4Digits != other.last4Digits) return false
        if (creditLimit != other.creditLimit) return false
        if (cardBrand != other.cardBrand) return false
        if (cardType != other.cardType) return false
        if (cardSubType != other.cardSubType) return false
        if (issuingBank != other.issuingBank) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (last4Digits?.hashCode() ?: 0)
        // An Int hashes to its own value, so creditLimit 500 adds 500 after the multiply by 31,
        // while a null adds 0.
        result = 31 * result + (creditLimit?.hashCode() ?: 0)
        result = 31 * result + (cardBrand?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (cardSubType?.hashCode() ?: 0)
        result = 31 * result + (issuingBank?.hashCode() ?: 0)
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardVerificationResponse(id=$id, token=$token, last4Digits=$last4Digits, " +
            "creditLimit=$creditLimit, cardBrand=$cardBrand, cardType=$cardType, " +
            "cardSubType=$cardSubType, issuingBank=$issuingBank, country=$country)"
    }


}
