package com.sylatix.dis.mids.base.common.enumeration

enum class MIDSTransactionType(private val type: String) {
    ENROLLMENT("ID_Enrollment"),        //audit event for user enrollment
    REAUTHENTICATION("Re_Authentication"),      //audit event for user authentication
    FRAUD_DETECTION("Fraud_Detection"),     //audit event for fraud detection
    CONSENT("Consent"), //audit event for consent
    TP_DATA_SHARE("TP_Data_Share");     //audit event for 3rd party data sharing

    /**
     * Returns the stored audit label, not the constant name. For example, ENROLLMENT gives
     * "ID_Enrollment".
     */
    fun getType(): String {
        return type
    }
}
