package com.sylatix.dis.mids.audit.data.enumeration

/**
 * Kind of an audit event, picked by ordinal: 0 for what the user did or agreed to (PDS update,
 * finished verification, biometric consent), 1 for what the SDK did (profiles, initialisation,
 * fraud detection).
 */
enum class MIDSEventType {
    USER_EVENT,
    SYSTEM_EVENT
}
