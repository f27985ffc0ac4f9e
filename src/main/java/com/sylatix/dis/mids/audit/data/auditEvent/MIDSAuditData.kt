package com.sylatix.dis.mids.audit.data.auditEvent

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class holds the audit data fields.
 * @property   userBiometricConsent   Data field key to notify biometric consent from User
 * @property   event   Data field key to notify that something happened
 * @property   eventType   Data field key to notify the type of event happened
 * @property   result    Data field key to notify the result of particular event
 * @property   eventGeneratedSource  Data field key to notify the source of event
 * @property   privacyPolicy  Data field key for the privacy policy
 * @property   owner  Data field key for the owner of the event
 */
data class MIDSAuditData(
    @SerializedName("userBiometricConsent") val userBiometricConsent: String,
    @SerializedName("event") val event: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("result") val result: String,
    @SerializedName("eventGeneratedSource") val eventGeneratedSource: String,
    @SerializedName("privacyPolicy") val privacyPolicy: String,
    @SerializedName("owner") val owner: String
) : Serializable
