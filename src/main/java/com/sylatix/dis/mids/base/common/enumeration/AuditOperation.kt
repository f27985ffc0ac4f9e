package com.sylatix.dis.mids.base.common.enumeration

/** Operations of the managers that are written to the audit log. */
enum class AuditOperation {
    INITIALIZE_SDK,
    VERIFICATION_COMPLETE,
    CREATE_USER_PROFILE,
    REGISTER_USER_PROFILE,
    PDS_UPDATED,
    BIOMETRIC_CONSENT,
    FRAUD_DETECTION_INITIALIZED,
    FRAUD_DETECTION_NOT_INITIALIZED,
    FRAUD_DETECT_PAYLOAD_RETRIEVED,
    FRAUD_DETECT_PAYLOAD_NOT_RETRIEVED
}
