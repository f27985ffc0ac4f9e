/*
 * Lists enrollment follow-up actions, each able to carry a country and a document type.
 */
package au.com.velnelor.express.moa.mids

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry

enum class EnrollmentAction {
    NONE,

    REQUEST_PERMISSIONS,

    SCAN_DOCUMENT_AGAIN,

    STANDALONE_ENROLLMENT;

    /**
     * Enum constants are singletons, so each constant shares this state wherever it is used.
     */
    var country: MIDSCountry? = null

    var documentType: MIDSDocumentType? = null
}
