/*
 * Immutable Serializable request carrying document data and the user's selections, with defaulted
 * consent, locale and country code plus optional audit and fraud-detection data. Equality,
 * hashCode and copy come from the data class over all eleven constructor properties.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent

import java.io.Serializable

data class DocumentConfirmationRequest(
    val documentData: DocumentData,
    val documentType: String,
    val userProfileId: String,
    val userSelectedCountry: String,
    val userConsent: String = MastercardUtil.UserConsent.ACCEPT.name,
    val locale: String = "en-AU",
    val countryCode: String = "AU",
    val visaMatched: Boolean,
    val sdkAuditEvents: List<MIDSAuditEvent>? = null,

    val tpAuditMetadata: TpAuditMetadata? = null,

    val fraudDetection: FraudDetection? = null
) : Serializable {

    /**
     * Replaces the data class form: audit events appear only as their count, which prints null
     * when the list is absent, and a line break follows documentType.
     */
    override fun toString(): String {
        return "documentData $documentData" +
            " documentType $documentType\n" +
            " userProfileId $userProfileId" +
            " userSelectedCountry $userSelectedCountry" +
            " userConsent $userConsent" +
            " locale $locale" +
            " countryCode $countryCode" +
            " visaMatched $visaMatched" +
            " tpAuditMetadata $tpAuditMetadata" +
            " fraudDetection $fraudDetection" +
            " sdkAuditEvents size ${sdkAuditEvents?.size}"
    }
}
