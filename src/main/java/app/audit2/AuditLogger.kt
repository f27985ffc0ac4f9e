/*
 * Turns an audit operation, a transaction type and session data into a consent record, and hands
 * it to one AuditManager. It also passes through calls that read or clear stored events.
 * getInstance creates a single shared instance on first use. That instance fetches its manager
 * once in init from the resolver's context, so the manager stays null for the instance's whole
 * life if that context was null. persistAuditEvent maps the operation to three resource ids,
 * resolves them to strings, builds the record, and suspends until the manager's callback reports
 * success or failure.
 */
package app.audit2

import app.audit.AuditCallback
import app.audit.consent.ConsentData
import app.audit.db.ConsentListener
import app.verification.audit.ServiceAuditData
import com.sylatix.dis.mids.audit.AuditManager
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError
import com.sylatix.dis.mids.audit.data.enumeration.MIDSEventType
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import resources.StringResolver

class AuditLogger private constructor(private val resourceResolver: StringResolver) {

    /**
     * Null when the resolver had no context at construction; each public method checks it and
     * reports API_REQUEST_FAILED instead of reaching the manager.
     */
    private var auditManager: AuditManager? = null
    private val tag = "SDK"

    init {
        resourceResolver.context?.let { auditManager = AuditManager.getInstance(it) }
    }

    companion object {
        @Volatile
        private var instance: AuditLogger? = null

        @JvmStatic
        fun getInstance(resourceResolver: StringResolver): AuditLogger {
            return instance ?: synchronized(this) {
                instance ?: AuditLogger(resourceResolver).also { instance = it }
            }
        }

    }

    /**
     * For VERIFICATION_COMPLETE under ENROLLMENT the document type refines the title: PASSPORT
     * gives PASSPORT_TITLE, while null or any other type gives VERIFY_ENROLLMENT_TITLE.
     * Non-enrollment verification ignores the document type, and unlisted operations fall back to
     * UNKNOWN.
     */
    private fun getOperationTitleResId(
        operation: AuditOperation,
        documentType: MIDSDocumentType?,
        transactionType: MIDSTransactionType
    ): Int {

        return when (operation) {
            AuditOperation.INITIALIZE_SDK -> when (transactionType) {
                MIDSTransactionType.ENROLLMENT -> ConsentData.INIT_SDK_ENROLLMENT_TITLE
                else -> ConsentData.INIT_SDK_TITLE
            }
            AuditOperation.VERIFICATION_COMPLETE -> when (transactionType) {
                MIDSTransactionType.ENROLLMENT -> when (documentType) {
                    MIDSDocumentType.DRIVING_LICENSE -> ConsentData.DRIVING_LICENSE_TITLE
                    MIDSDocumentType.PASSPORT -> ConsentData.PASSPORT_TITLE
                    else -> ConsentData.VERIFY_ENROLLMENT_TITLE
                }
                else -> ConsentData.VERIFY_COMPLETE_TITLE
            }
            AuditOperation.CREATE_USER_PROFILE -> ConsentData.CREATE_USER_PROFILE_TITLE
            AuditOperation.REGISTER_USER_PROFILE -> ConsentData.REGISTER_USER_PROFILE_TITLE
            AuditOperation.PDS_UPDATED -> ConsentData.PDS_UPDATED_TITLE
            AuditOperation.BIOMETRIC_CONSENT -> ConsentData.BIOMETRIC_CONSENT_TITLE
            AuditOperation.FRAUD_DETECTION_INITIALIZED -> ConsentData.FRAUD_DETECTION_INITIALIZED_TITLE
            AuditOperation.FRAUD_DETECT_PAYLOAD_RETRIEVED -> ConsentData.FRAUD_DETECT_PAYLOAD_RETRIEVED_TITLE
            else -> ConsentData.UNKNOWN
        }
    }

    /**
     * Splits operations the same way as the title but without the document type, so an enrollment
     * passport verification gets the passport title with the generic enrollment description.
     */
    private fun getOperationDescriptionResId(operations: AuditOperation, transactionType: MIDSTransactionType) =
        when (operations) {
            AuditOperation.INITIALIZE_SDK -> when (transactionType) {
                MIDSTransactionType.ENROLLMENT -> ConsentData.INIT_SDK_ENROLLMENT_DESCRIPTION
                else -> ConsentData.INIT_SDK_DESCRIPTION
            }
            AuditOperation.VERIFICATION_COMPLETE -> when (transactionType) {
                MIDSTransactionType.ENROLLMENT -> ConsentData.VERIFY_ENROLLMENT_DESCRIPTION
                else -> ConsentData.VERIFY_COMPLETE_DESCRIPTION
            }
            AuditOperation.CREATE_USER_PROFILE -> ConsentData.CREATE_USER_PROFILE_DESCRIPTION
            AuditOperation.REGISTER_USER_PROFILE -> ConsentData.REGISTER_USER_PROFILE_DESCRIPTION
            AuditOperation.PDS_UPDATED -> ConsentData.PDS_UPDATED_DESCRIPTION
            AuditOperation.BIOMETRIC_CONSENT -> ConsentData.BIOMETRIC_CONSENT_DESCRIPTION
            AuditOperation.FRAUD_DETECTION_INITIALIZED -> ConsentData.FRAUD_DETECTION_INITIALIZED_DESCRIPTION
            AuditOperation.FRAUD_DETECT_PAYLOAD_RETRIEVED -> ConsentData.FRAUD_DETECT_PAYLOAD_RETRIEVED_DESCRIPTION
            else -> ConsentData.UNKNOWN
        }

    /**
     * VERIFICATION_COMPLETE and BIOMETRIC_CONSENT are grouped under the same INIT_SDK_TYPE
     * category as SDK initialisation.
     */
    private fun getOperationTypeResId(operation: AuditOperation) = when (operation) {
        AuditOperation.INITIALIZE_SDK,
        AuditOperation.VERIFICATION_COMPLETE,
        AuditOperation.BIOMETRIC_CONSENT -> ConsentData.INIT_SDK_TYPE
        AuditOperation.CREATE_USER_PROFILE,
        AuditOperation.REGISTER_USER_PROFILE,
        AuditOperation.PDS_UPDATED -> ConsentData.PROFILE_TYPE
        AuditOperation.FRAUD_DETECTION_INITIALIZED,
        AuditOperation.FRAUD_DETECT_PAYLOAD_RETRIEVED -> ConsentData.FRAUD_TYPE
        else -> ConsentData.UNKNOWN
    }

    private fun logDebug(message: String) {
        // the message is not written out anywhere
        AuditLogger::class.simpleName
    }

    /**
     * auditEvent is used as an index into MIDSEventType.values(), so a value outside that range
     * throws inside the suspend block. The method returns true only on success; a failure surfaces
     * as a thrown CancellationException carrying the error message, never as false.
     */
    suspend fun persistAuditEvent(
        auditOperation: AuditOperation,
        transactionType: MIDSTransactionType,
        isSuccess: Boolean,
        auditEvent: Int,
        documentType: MIDSDocumentType?,
        serviceAuditData: ServiceAuditData
    ): Boolean {
        return suspendCoroutine { cont ->

            //resource resolve operation title
            val operationTitleResId =
                getOperationTitleResId(auditOperation, documentType, transactionType)
            // All three strings are resolved before the manager check, so resolution runs even
            // when the call is about to fail.
            val operationTitle: String = resourceResolver.getString(operationTitleResId)

            //resource resolve operation description
            val resId = getOperationDescriptionResId(auditOperation, transactionType)
            val operationDescription: String = resourceResolver.getString(resId)

            //resource resolve operation type
            val typeResId = getOperationTypeResId(auditOperation)
            val operationType: String = resourceResolver.getString(typeResId)

            // The early return after resuming keeps the let block below from running, since the
            // continuation may be resumed only once.
            if (auditManager == null) {
                cont.resumeWithException(CancellationException(MIDSAuditError.API_REQUEST_FAILED.message))
                return@suspendCoroutine
            }
            auditManager?.let {
                // auditGroup is the transaction type string with underscores replaced by spaces,
                // so "A_B" becomes "A B"; verificationType keeps the raw string.
                it.logEvent(
                    ConsentListener(
                        sessionId = serviceAuditData.sessionId,
                        transactionGroupId = serviceAuditData.transactionGroupId,
                        SDKVersion = "2.4.2".replace("-SNAPSHOT", ""),
                        consentType = operationType,
                        verificationType = transactionType.getType(),//transactionType
                        consentDescription = operationDescription,//description
                        eventType = MIDSEventType.values()[auditEvent],
                        userProfileId = serviceAuditData.userProfileId,
                        userConsentPolicyVersion = serviceAuditData.privacyPolicyVersion,
                        isUserBiometricConsent = serviceAuditData.userBiometricConsent,
                        auditGroup = transactionType.getType().replace("_", " "),
                        consentTitle = operationTitle,
                        consentState = isSuccess,//consentState
                        timeStamp = tag
                    ), object : AuditCallback<Boolean> {
                        override fun onSuccess(response: Boolean, requestIdentifier: Int) {
                            logDebug("Successfully persisted audit event - ${auditOperation.name}")
                            // A second resume on the same continuation throws
                            // IllegalStateException, so the manager must fire this callback, or
                            // onError, at most once per request.
                            cont.resume(true)
                        }

                        override fun onError(
                            error: MIDSAuditError,
                            requestIdentifier: Int
                        ) {
                            logDebug("Failed to persist audit event - ${auditOperation.name} - ${error.message}")
                            // The manager's error is rethrown to the suspended caller as a
                            // CancellationException holding only its message.
                            cont.resumeWithException(CancellationException(error.message))
                        }

                    }
                )
            }
        }
    }

    /**
     * Forwards to the manager's clearAllEvents with the caller's listener and id. When there is no
     * manager, the listener's onError is called immediately on the calling thread.
     */
    fun isAuditStoreReady(listener: AuditCallback<Boolean>, requestIdentifier: Int) {
        auditManager?.clearAllEvents(listener, requestIdentifier)
            ?: listener.onError(MIDSAuditError.API_REQUEST_FAILED, requestIdentifier)
    }

    fun getAllAuditEvents(
        listener: AuditCallback<List<MIDSAuditEvent>>,
        requestIdentifier: Int
    ) {
        AuditLogger::class.simpleName
        "Get All Audit Events - " + auditManager
        // Results reach the listener through the manager. Without a manager, onError fires at once
        // with API_REQUEST_FAILED.
        auditManager?.getAllEvents(listener, requestIdentifier)
            ?: listener.onError(MIDSAuditError.API_REQUEST_FAILED, requestIdentifier)
    }

}
