/*
 * Mutable Serializable holder for the fields of an identity document, filled in by assigning
 * properties after construction. Six properties are lateinit and must be set before equals,
 * hashCode or toString runs, or those calls throw. The other eight are nullable and default to
 * null. equals and hashCode cover the same fourteen properties, so equal Documents always have
 * equal hashes.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class Document : Serializable {
    lateinit var lastName: String

    lateinit var firstName: String
    /**
     * Dates are plain strings here, and nothing in this class checks their format.
     */
    lateinit var dateOfBirth: String
    var gender: String? = null
    lateinit var documentNumber: String
    lateinit var expiryDate: String
    var categoryOfVehicle: String? = null
    var address: String? = null
    var issuingAuthority: String? = null
    var issuingDate: String? = null
    var issuingPlace: String? = null
    var issuingState: String? = null
    var issuingCountry: String? = null
    lateinit var lastVerifiedDate: String


    /**
     * Compares every property with ==, which is null-safe for the nullable ones, so two Documents
     * missing the same optional fields still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (gender != other.gender) return false
        if (documentNumber != other.documentNumber) return false
        if (expiryDate != other.expiryDate) return false
        if (categoryOfVehicle != other.categoryOfVehicle) return false
        if (address != other.address) return false
        if (issuingAuthority != other.issuingAuthority) return false
        if (issuingDate != other.issuingDate) return false
        if (issuingPlace != other.issuingPlace) return false
        if (issuingState != other.issuingState) return false
        if (issuingCountry != other.issuingCountry) return false
        if (lastVerifiedDate != other.lastVerifiedDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all fields in declaration order with multiplier 31, and a null optional field
        // contributes 0; for example, with lastName "A" (hash 65) and firstName "B" (hash 66), the
        // first two steps give 31*65+66 = 2081.
        var result = lastName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + documentNumber.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + (categoryOfVehicle?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (issuingAuthority?.hashCode() ?: 0)
        result = 31 * result + (issuingDate?.hashCode() ?: 0)
        result = 31 * result + (issuingPlace?.hashCode() ?: 0)
        result = 31 * result + (issuingState?.hashCode() ?: 0)
        result = 31 * result + (issuingCountry?.hashCode() ?: 0)
        result = 31 * result + lastVerifiedDate.hashCode()
        return result
    }

    /**
     * Lists all fourteen properties by name, and null values print as the text null.
     */
    override fun toString(): String {
        return "Document(lastName=$lastName, firstName=$firstName, dateOfBirth=$dateOfBirth, gender=$gender, " +
            "documentNumber=$documentNumber, expiryDate=$expiryDate, categoryOfVehicle=$categoryOfVehicle, " +
            "address=$address, issuingAuthority=$issuingAuthority, issuingDate=$issuingDate, " +
            "issuingPlace=$issuingPlace, issuingState=$issuingState, issuingCountry=$issuingCountry, " +
            "lastVerifiedDate=$lastVerifiedDate)"
    }
}
