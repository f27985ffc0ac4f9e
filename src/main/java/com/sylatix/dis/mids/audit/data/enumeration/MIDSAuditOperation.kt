package com.sylatix.dis.mids.audit.data.enumeration

/** Operations of the audit store. */
enum class MIDSAuditOperation {
    LOG,
    GET_ALL,
    CLEAR_ALL
}
