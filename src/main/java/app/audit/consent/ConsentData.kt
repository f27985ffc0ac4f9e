/*
 * Gathers the string resource ids that the audit texts are built from, grouped as titles,
 * descriptions and operation types, plus one id outside those groups. Each value is an Int id from
 * the audit module's R, so a caller needs a Context or Resources to turn it into text.
 */
package app.audit.consent

import com.sylatix.dis.mids.audit.R

/**
 * String resources of the audit texts: title, description and type of each audited operation.
 */
object ConsentData {
    val INIT_SDK_TITLE = R.string.audit_init_sdk_title
    val INIT_SDK_ENROLLMENT_TITLE = R.string.audit_init_sdk_enrollment_title
    /**
     * Driving licence and passport have a title here but no description entry below.
     */
    val DRIVING_LICENSE_TITLE = R.string.audit_driving_license_title
    val PASSPORT_TITLE = R.string.audit_passport_title
    val VERIFY_ENROLLMENT_TITLE = R.string.audit_verify_enrollment_title
    val VERIFY_COMPLETE_TITLE = R.string.audit_verify_complete_title
    val CREATE_USER_PROFILE_TITLE = R.string.audit_create_user_profile_title
    val REGISTER_USER_PROFILE_TITLE = R.string.audit_register_user_profile_title
    val PDS_UPDATED_TITLE = R.string.audit_pds_updated_title
    val BIOMETRIC_CONSENT_TITLE = R.string.audit_biometric_consent_title
    val FRAUD_DETECTION_INITIALIZED_TITLE = R.string.audit_fraud_detection_initialized_title
    val FRAUD_DETECT_PAYLOAD_RETRIEVED_TITLE = R.string.audit_fraud_detect_payload_retrieved_title

    /**
     * Ten descriptions stand against twelve titles; each description shares its operation's name
     * stem with a title.
     */
    val INIT_SDK_DESCRIPTION = R.string.audit_init_sdk_description
    val INIT_SDK_ENROLLMENT_DESCRIPTION = R.string.audit_init_sdk_enrollment_description
    val VERIFY_ENROLLMENT_DESCRIPTION = R.string.audit_verify_enrollment_description
    val VERIFY_COMPLETE_DESCRIPTION = R.string.audit_verify_complete_description
    val CREATE_USER_PROFILE_DESCRIPTION = R.string.audit_create_user_profile_description
    val REGISTER_USER_PROFILE_DESCRIPTION = R.string.audit_register_user_profile_description
    val PDS_UPDATED_DESCRIPTION = R.string.audit_pds_updated_description
    val BIOMETRIC_CONSENT_DESCRIPTION = R.string.audit_biometric_consent_description
    val FRAUD_DETECTION_INITIALIZED_DESCRIPTION = R.string.audit_fraud_detection_initialized_description
    val FRAUD_DETECT_PAYLOAD_RETRIEVED_DESCRIPTION = R.string.audit_fraud_detect_payload_retrieved_description

    /**
     * Three type strings are the only types here; which title goes with which type is not recorded
     * in this object.
     */
    val INIT_SDK_TYPE = R.string.audit_type_sdk
    val PROFILE_TYPE = R.string.audit_type_profile
    val FRAUD_TYPE = R.string.audit_type_fraud

    val UNKNOWN = R.string.audit_unknown
}
