/*
 * Holds the fields read from one identity document as nullable strings, plus two checks of its
 * type.
 */
package au.com.velnelor.express.moa.mids.service.model

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import java.io.Serializable

data class DocumentData (
  var workflowId: String?,
    var documentNumber: String?,
    val documentStatus: String?,
    val documentType: String?,
    var dateOfBirth: String?,
    var firstName: String?,
    var lastName: String?,
    var expiryDate: String?,
    val issuingState: String?,
    val issuingCountry: String?,
    val issuingPlace: String?,
    val issuingAuthority: String?,
    val placeOfBirth: String?,
    var addressLine1: String?,
    var addressLine2: String?,
    var addressZipCode: String?,
    var addressCity: String?,
    var addressCountry: String?,
    var addressSubdivision: String?,
    val formattedAddress: String?
) : Serializable {

    /**
     * Compares documentType with the exact, case-sensitive name of the enum constant, so a null or
     * differently spelled value gives false.
     */
    fun isDocumentTypeLicence(): Boolean {
        return documentType == MIDSDocumentType.DRIVING_LICENSE.name
    }

    fun isDocumentTypePassport(): Boolean {
        return documentType == MIDSDocumentType.PASSPORT.name
    }
}
