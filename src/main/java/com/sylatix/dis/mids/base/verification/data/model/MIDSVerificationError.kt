/*
 * Lists the errors that the managers report. Each entry carries a code string and a human-readable
 * message, and in every entry the code string is the same as the constant's own name. The
 * enrollment manager does not throw these errors. It wraps them as VerificationResult(error =
 * ...). It returns SDK_NOT_INITIALIZED from getCountries and getDocumentTypes before the SDK is
 * initialized. It returns INVALID_COUNTRY_CODE when getDocumentTypes gets a country whose ISO code
 * is missing from its country map. Errors that reach startScan inside a VerificationException are
 * mapped onto this enum through toMIDSVerificationError.
 */
package com.sylatix.dis.mids.base.verification.data.model

/**
 * MIDSVerificationError enums is a type representing all the errors that can be reported by the managers.
 *
 * Note: Library specific errors are translated to MIDSVerificationError.
 *
 * @param code code for particular Error type
 * @param message message for particular Error type
 */
enum class MIDSVerificationError(val code : String, private val message : String) {


    UNKNOWN_ERROR("UNKNOWN_ERROR", "Unknown error"),

    /**
     * SDK initialization Errors
     */
    INITIALIZATION_FAILED("INITIALIZATION_FAILED", "Failed to initialize the SDK"),

    INITIALIZATION_ALREADY_COMPLETED("INITIALIZATION_ALREADY_COMPLETED", "Sdk already initialized"),

    INITIALIZATION_FAILED_PLATFORM_UNSUPPORTED("INITIALIZATION_FAILED_PLATFORM_UNSUPPORTED", "Platform not supported"),

    INITIALIZATION_FAILED_ROOTED_DEVICE("INITIALIZATION_FAILED_ROOTED_DEVICE", "Device is rooted."),

    INITIALIZATION_FAILED_MISSING_PERMISSIONS("INITIALIZATION_FAILED_MISSING_PERMISSIONS", "SDK Permissions are not granted"),

    INITIALIZATION_FAILED_RUNTIME_ERROR("INITIALIZATION_FAILED_RUNTIME_ERROR", "Runtime exception"),

    PERMISSIONS_ALREADY_GRANTED("PERMISSIONS_ALREADY_GRANTED", "SDK Permissions are already granted"),


    /**
     * SDK Errors
     */
    INVALID_COUNTRY_CODE("INVALID_COUNTRY_CODE", "Invalid country code"),

    /**
     * The enrollment manager's getCountries and getDocumentTypes return this when
     * sdkManager.isInitialized() is false, and in that case they do not read the country map.
     */
    SDK_NOT_INITIALIZED("SDK_NOT_INITIALIZED", "SDK not initialized"),

    SDK_CONTROLLER_NOT_INITIALIZED("SDK_CONTROLLER_NOT_INITIALIZED","SDK controller not initialized"),

    SDK_NOT_CONFIGURED("SDK_NOT_CONFIGURED", "SDK not configured exception"),

    FAILED_TO_CREATE_PRESENTER("FAILED_TO_CREATE_PRESENTER", "Failed to create Presenter"),

    SDK_CONFIGURATION_ERROR("SDK_CONFIGURATION_ERROR", "Failed to configure SDK"),

    SDK_USER_CONSENT_REQUIRED_ERROR("SDK_USER_CONSENT_REQUIRED_ERROR", "User consent is required"),

    SDK_NETWORK_COMMUNICATION_ERROR("SDK_NETWORK_COMMUNICATION_ERROR", "We have encountered a network communication problem"),

    SDK_COMMUNICATION_NOT_SECURE("SDK_COMMUNICATION_NOT_SECURE", "Secure connection could not be established"),

    SDK_INVALID_API_CREDENTIALS("SDK_INVALID_API_CREDENTIALS", "Invalid API Credentials"),

    SDK_BROKEN_INTERNET_CONNECTION("SDK_BROKEN_INTERNET_CONNECTION", "No Internet connection available"),

    /**
     * startScan returns this when the country's ISO code has no entry in the country map. In that
     * case sdkManager.configureDocument is not called and the stored document type stays as it
     * was.
     */
    SDK_SCANNING_ERROR("SDK_SCANNING_ERROR", "Scanning not available this time"),

    SDK_USER_CANCELLED("SDK_USER_CANCELLED","Cancelled by end-user"),

    SDK_CAMERA_ERROR("SDK_CAMERA_ERROR","Failed to load camera"),

    SDK_CERTIFICATE_ERROR("SDK_CERTIFICATE_ERROR","Certificate not valid anymore. Please update your application"),

    SDK_TRANSACTION_COMPLETE_ERROR("SDK_TRANSACTION_COMPLETE_ERROR","Transaction already finished"),

    SDK_SCAN_NOT_AVAILABLE_ERROR("SDK_SCAN_NOT_AVAILABLE_ERROR","Scanning not available at this time. Try again"),

    /**
     * Presenter Messages
     */
    PRESENTER_ERROR_NO_USA_ADDRESS("PRESENTER_ERROR_NO_USA_ADDRESS", "No USA address found"),

    PRESENTER_ERROR_CHANGE_ORIENTATION_LANDSCAPE("PRESENTER_ERROR_CHANGE_ORIENTATION_LANDSCAPE","Change screen orientation to landscape"),

    PRESENTER_ERROR_SHOW_LEGAL_ADVICE("PRESENTER_ERROR_SHOW_LEGAL_ADVICE","Show legal advice"),

    PRESENTER_ERROR_SHOW_BLUR_HINT("PRESENTER_ERROR_SHOW_BLUR_HINT","Show blur hint"),

    PRESENTER_ERROR_GENERIC_ERROR("PRESENTER_ERROR_GENERIC_ERROR","SDK error cancelled the scan"),

    PRESENTER_ERROR_USER_BACK_ERROR("PRESENTER_ERROR_USER_BACK_ERROR","User has pressed back button during scan"),

    PRESENTER_ERROR_USER_CANCEL_ERROR("PRESENTER_ERROR_USER_CANCEL_ERROR","User has cancelled the scan"),

    PRESENTER_ERROR_BAD_LIGHTING("PRESENTER_ERROR_BAD_LIGHTING","Please stay near light while re-authentication"),

    PRESENTER_ERROR_BAD_ANGLE("PRESENTER_ERROR_BAD_ANGLE","Please stand still while re-authenticating"),

    PRESENTER_ERROR_FACE_IN_LANDSCAPE("PRESENTER_ERROR_FACE_IN_LANDSCAPE","Face is in landscape"),

    INVALID_SESSION_ID("INVALID_SESSION_ID","Session Id is invalid"),

    /**
     * The message, like every message here, is private to the enum, so code outside the enum sees
     * only the code string and the constant name.
     */
    FRAGMENT_NOT_ATTACHED("FRAGMENT_NOT_ATTACHED", "Fragment not attached to activity"),
}
