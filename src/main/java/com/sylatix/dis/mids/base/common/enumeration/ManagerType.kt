package com.sylatix.dis.mids.base.common.enumeration

/** Which manager an audit event comes from. */
enum class ManagerType {
    CORE,
    ENROLLMENT,
    AUTHENTICATION,
    FRAUD_DETECTION
}
