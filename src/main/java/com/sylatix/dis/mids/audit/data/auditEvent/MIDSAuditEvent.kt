package com.sylatix.dis.mids.audit.data.auditEvent

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import utils.MIDSDeviceUtils

/**
 * This class holds all required fields of an audit event log
 * @property   sessionId Identifier of User's current session.
 * This may also be passed by MIDS containing app.
 * @property   userProfileId Identifier of User Profile/User that is currently using SDK
 * @property   transactionGroupId Identifier of current transaction flow
 * This may also be passed by MIDS containing app.
 * @property   type Identifier of type of Client SDK/APP
 * @property   generatedId Unique ID generated for request
 * @property   logRequestFlow Identifier of request flow enum
 * @property   logEventType Transaction flow string like match,add card etc
 * @property   logEvent Identifier of all events
 */
@Entity
data class MIDSAuditEvent(
    @SerializedName("softwareVersion") val softwareVersion: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("userProfileId") val userProfileId: String?,
    @SerializedName("transactionGroupId") val transactionGroupId: String,
    @SerializedName("logRequestFlow") val logRequestFlow: String,
    @SerializedName("logEventType") val logEventType: String,
    @SerializedName("logEvent") val logEvent: String,
    @SerializedName("audit") val audit: MIDSAuditData?,
    @SerializedName("type") val type: String,

    @SerializedName("dateTime") val dateTime: String = MIDSDeviceUtils.getEventTimeStamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    @SerializedName("osVersion") val osVersion: String = MIDSDeviceUtils.getOSVersion(),
    @SerializedName("deviceMake") val deviceMake: String = MIDSDeviceUtils.getDeviceMake()
) : Serializable {

    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * ignore it. A value of 0 lets Room assign a new key on insert. The Expose flags only take
     * effect when Gson is built to honour Expose annotations.
     */
    @PrimaryKey(autoGenerate = true)
    @Expose(serialize = false, deserialize = false)
    var generatedId: Long = 0
}
