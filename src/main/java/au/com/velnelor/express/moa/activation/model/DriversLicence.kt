package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

/**
 * Every lateinit field must be set before equals, hashCode or toString, or they throw
 * UninitializedPropertyAccessException. Only oldImageUrl may stay null.
 */
class DriversLicence : Serializable {
    /**
     * The drivers licence card name

     * @return drivers licence card name
     */
    lateinit var name: String
        private set

    /**
     * Whether card verification is enabled for the drivers licence card

     * @return drivers licence card verification flag
     */
    lateinit var enableCardVerification: String
        /**
         * Like cardNoLength, this is held as text rather than a Boolean or Int. Equality compares
         * the strings, so "true" and "TRUE" differ.
         */
        private set

    /**
     * The drivers licence card number regex

     * @return drivers licence card number regex
     */
    lateinit var cardNoRegex: String
        /**
         * A regex pattern kept as text. Nothing here compiles or applies it.
         */
        private set

    /**
     * The drivers licence card image

     * @return drivers licence card image
     */
    lateinit var imageUrl: String
        private set

    /**
     * The drivers licence card old image

     * @return drivers licence card old image
     */
    var oldImageUrl: String? = null
        private set

    /**
     * The drivers licence card description

     * @return drivers licence card description
     */
    lateinit var cardDesc: String
        private set

    /**
     * The drivers licence card number description

     * @return drivers licence card number description
     */
    lateinit var licenceDesc: String
        private set

    /**
     * The drivers licence card error code
     */
    private lateinit var errorCode: String

    /**
     * The drivers licence card error message

     * @return drivers licence card error message
     */
    lateinit var errorMessage: String
        private set

    /**
     * The drivers licence card number length

     * @return drivers licence card number length
     */
    lateinit var cardNoLength: String
        private set

    /**
     * Compares all ten fields, including errorCode, which has no getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriversLicence) return false

        if (name != other.name) return false
        if (enableCardVerification != other.enableCardVerification) return false
        if (cardNoRegex != other.cardNoRegex) return false
        if (imageUrl != other.imageUrl) return false
        if (oldImageUrl != other.oldImageUrl) return false
        if (cardDesc != other.cardDesc) return false
        if (licenceDesc != other.licenceDesc) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (cardNoLength != other.cardNoLength) return false

        return true
    }

    /**
     * Uses the same ten fields in the same order as equals. A null oldImageUrl contributes 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + enableCardVerification.hashCode()
        result = 31 * result + cardNoRegex.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (oldImageUrl?.hashCode() ?: 0)
        result = 31 * result + cardDesc.hashCode()
        result = 31 * result + licenceDesc.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + cardNoLength.hashCode()
        return result
    }

    /**
     * Includes errorCode, which callers cannot otherwise read.
     */
    override fun toString(): String {
        return "DriversLicence(name=$name, enableCardVerification=$enableCardVerification, " +
            "cardNoRegex=$cardNoRegex, imageUrl=$imageUrl, oldImageUrl=$oldImageUrl, " +
            "cardDesc=$cardDesc, licenceDesc=$licenceDesc, errorCode=$errorCode, " +
            "errorMessage=$errorMessage, cardNoLength=$cardNoLength)"
    }

}
