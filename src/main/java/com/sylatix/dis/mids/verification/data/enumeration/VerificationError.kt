package com.sylatix.dis.mids.verification.data.enumeration

/**
 * Failures of the document scanner wrapper (taldabex.JalratorManager). The managers translate them
 * to MIDSVerificationError by name, so each name is one of that enum's.
 */
enum class VerificationError {
    INITIALIZATION_FAILED,
    INITIALIZATION_ALREADY_COMPLETED,
    INITIALIZATION_FAILED_PLATFORM_UNSUPPORTED,
    INITIALIZATION_FAILED_ROOTED_DEVICE,
    INITIALIZATION_FAILED_MISSING_PERMISSIONS,
    SDK_NOT_INITIALIZED,
    SDK_NOT_CONFIGURED,
    FAILED_TO_CREATE_PRESENTER,
    SDK_SCANNING_ERROR
}
