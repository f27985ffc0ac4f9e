package com.sylatix.dis.mids.audit.data.enumeration

/**
 * This class holds the error values and error codes that are used in MIDs Audit
 * @param             code   error code
 * @param             message   error message associated
 */
@com.sylatix.dis.mids.common.annotation.MIDSKeep
enum class MIDSAuditError(val code: String, val message: String) {

    /**
     * Each code repeats its constant's name but is stored separately, so renaming a constant
     * leaves the reported code unchanged.
     */
    API_REQUEST_FAILED("API_REQUEST_FAILED", "Failed to complete request"),
    FAILED_TO_ADD_AUDIT_LOG("FAILED_TO_ADD_AUDIT_LOG", "Failed to persist audit log"),
    NO_AUDITS_AVAILABLE("NO_AUDITS_AVAILABLE", "No audit logs available"),
    NO_AUDITS_AVAILABLE_OR_CLEARED(
        "NO_AUDITS_AVAILABLE_OR_CLEARED",
        "No audit logs available and cleaned none"
    ),
    INVALID_SESSION_TRANSACTION_GROUP_ID(
        "INVALID_SESSION_TRANSACTION_GROUP_ID",
        "Invalid Session Id OR Transaction Group Id"
    );
}
