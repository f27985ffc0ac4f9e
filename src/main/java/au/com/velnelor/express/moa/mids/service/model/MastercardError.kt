/*
 * Turns failures from the identity verification flow into error objects ready for the app's error
 * screen. A subclass sets its title, content, button labels and actions through the protected
 * setters. getResult then packs those values into a MastercardResult, hiding any button that has
 * no label or whose action is NULL or CHAT. The companion's match functions sort a RestException
 * or a bare error-code string into a subclass; the string path also logs the code to analytics and
 * passes the error through checkError, which counts repeated document, face-match and
 * incorrect-details errors in shared static counters. Those counters persist across calls until
 * reset is called, so the caller decides when a new sequence of attempts begins.
 */
package au.com.velnelor.express.moa.mids.service.model

import android.os.Bundle

import androidx.annotation.StringRes

import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.MastercardUtil

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType

import app.logging.Logger.logDebug
import app.logging.Logger.logWarning

/**
 * Subclasses only set state here; display building and analytics tracking live in this class, and
 * because it extends Exception an instance can also be thrown.
 */
abstract class MastercardError : Exception() {

    private var errorCode: String? = null

    /**
     * Passed straight to MastercardResult as the title, and it must be non-zero along with
     * contentRes for trackErrorTitleAndMessage to log anything.
     */
    @StringRes
    protected var titleRes = 0

    @StringRes
    val linkRes = 0

    @StringRes
    val retryRes = 0

    @StringRes
    var contentRes = 0
        protected set

    /**
     * Defaults to a try-again label, but the button stays hidden until a subclass also sets
     * primaryAction, because primaryAction starts as NULL.
     */
    @StringRes
    var primaryBtnRes = R.string.btn_try_again
        protected set

    @StringRes
    var secondBtnRes = 0
        protected set

    @StringRes
    var thirdBtnRes = 0
        protected set

    var primaryAction = ErrorAction.NULL
        protected set

    var secondaryAction = ErrorAction.NULL
        protected set

    /**
     * Unlike the other actions this defaults to EXIT_ID, yet the third button is still hidden
     * while thirdBtnRes stays 0.
     */
    var tertiaryAction = ErrorAction.EXIT_ID
        protected set

    val linkAction = ErrorAction.NULL
    /**
     * Optional; getResult copies it into the result as a list, and null is passed on as null.
     */
    var actionArray: Array<String>? = null
        protected set

    /**
     * Computed on each access, so it reflects the document type and country or state selected at
     * the moment the event is logged. Example: a selected driving licence yields the param_dl
     * string formatted with MastercardUtil.getCountryOrState(); any other value yields
     * param_passport.
     */
    private val dataCaptureParams: Bundle
        get() {
            val params = Bundle()
            params.putString(
                AppUtils.getStringRes(R.string.param_id_type),
                AppUtils.getStringRes(
                    if (MastercardUtil.getSelectedDocumentType() == MIDSDocumentType.DRIVING_LICENSE)
                        R.string.param_dl
                    else
                        R.string.param_passport,
                    MastercardUtil.getCountryOrState()
                )
            )
            return params
        }

    /**
     * Builds a fresh result on each call, so any change a subclass makes to its fields after
     * construction shows up in the next call.
     */
    fun getResult(): MastercardResult {
        val result = MastercardResult(Result.ResultType.NEUTRAL, titleRes)
        result.setContent(AppUtils.getStringRes(contentRes))

        // A button shows only when it has both a label and a real action; CHAT is treated like
        // NULL here, so a CHAT action never produces a visible button through this method.
        if (primaryBtnRes == 0 || primaryAction == ErrorAction.NULL || primaryAction == ErrorAction.CHAT) {
            result.setHidePrimaryButton(true)
        } else {
            result.setPrimaryButton(AppUtils.getStringRes(primaryBtnRes))
        }

        if (secondBtnRes == 0 || secondaryAction == ErrorAction.NULL || secondaryAction == ErrorAction.CHAT) {
            result.isHideSecondaryButton = true
        } else {
            result.setSecondaryButton(AppUtils.getStringRes(secondBtnRes))
        }

        // The same rule applies to the third button, so with the defaults (thirdBtnRes 0, action
        // EXIT_ID) it is hidden.
        if (thirdBtnRes == 0 || tertiaryAction == ErrorAction.NULL || tertiaryAction == ErrorAction.CHAT) {
            result.isHideTertiaryButton = true
        } else {
            result.tertiaryButton = AppUtils.getStringRes(thirdBtnRes)
        }

        if (linkRes == 0 || linkAction == ErrorAction.NULL || linkAction == ErrorAction.CHAT) {
            result.isHideLink = true
        } else {
            result.linkButton = AppUtils.getStringRes(linkRes)
        }

        if (retryRes != 0) {
            result.setRetryText(AppUtils.getStringRes(retryRes))
        }

        // toList makes a new list, so later changes to actionArray do not reach this result.
        result.actionList = actionArray?.toList()

        return result
    }

    /**
     * The three data-capture trackers differ only in the analytics event id; all of them send the
     * same id-type bundle built by dataCaptureParams.
     */
    protected fun trackDataCaptureForDvsFailure() {
        logDebug("Mastercard trackDataCaptureForDvsFailure")
        BaseAnalytics.logEventById(R.string.app_data_capture_for_doc_dvs_failed, dataCaptureParams)
    }

    protected fun trackDataCaptureForFaceMatchFailed() {
        logDebug("Mastercard trackDataCaptureForFaceMatchFailed")
        BaseAnalytics.logEventById(R.string.app_data_capture_for_face_match_failed, dataCaptureParams)
    }

    protected fun trackDataCaptureForIdDocument() {
        logDebug("Mastercard trackDataCaptureForIdDocument")
        BaseAnalytics.logEventById(R.string.app_data_capture_for_current_step, dataCaptureParams)
    }

    /**
     * Tracks the error shown to the user.
     * Only track errors with actual error message displayed on UI
     */
    protected fun trackErrorTitleAndMessage() {
        if (titleRes != 0 && contentRes != 0) {
            // The title is sent wrapped in the param_error_title template, and null is passed in
            // the second argument, so no error code goes with this event.
            BaseAnalytics.logError(
                ErrorType.DISPLAYED,
                null,
                AppUtils.getStringRes(
                    R.string.param_error_title,
                    AppUtils.getStringRes(titleRes)
                ),
                AppUtils.getStringRes(contentRes)
            )
        }
    }

    companion object {
        /**
         * These counters live in the companion, so every error instance shares them and they keep
         * their values for the life of the process until reset is called.
         */
        private var numOcrErrors = 0
        private var numFaceMatchErrors = 0
        private var numIncorrectDetailsErrors = 0

        // Counts repeated errors and swaps in the matching "too many attempts" error once the limit is reached
        private fun checkError(mastercardError: MastercardError): MastercardError {
            var error = mastercardError
            // Each counter is increased before its limit is checked and is never capped, so once a
            // limit is reached every further matching error is also replaced until reset. Example:
            // ten unreadable-document errors pass through unchanged; the eleventh and the twelfth
            // both come back as MaxDocumentAttemptsError.
            when (error) {
                is UnreadableDocumentError -> {
                    numOcrErrors++
                    if (numOcrErrors >= 11) {
                        error = MaxDocumentAttemptsError()
                    }
                }

                is FaceMatchError -> {
                    numFaceMatchErrors++
                    if (numFaceMatchErrors >= 11) {
                        error = MaxFaceAttemptsError()
                    }
                }

                is IncorrectDetailsError -> {
                    // Incorrect details has a lower limit: the third occurrence, not the eleventh,
                    // becomes EditAttemptsExceededError.
                    numIncorrectDetailsErrors++
                    if (numIncorrectDetailsErrors >= 3) {
                        error = EditAttemptsExceededError()
                    }
                }
            }
            // Any other subclass is returned as it is and changes no counter.
            return error
        }

        /**
         * Used only for errors whose errorCode is VALIDATION_ERROR; it checks errorMessage, not
         * message, to choose between an unreadable document, a face-match failure or a generic
         * ValidationError. Its result does not go through checkError, so these cases leave the
         * attempt counters unchanged.
         */
        private fun matchValidationError(restException: RestException): MastercardError =
            when (restException.errorMessage) {
                ValidationErrorMessages.OCR_FAIL_01.message,
                ValidationErrorMessages.OCR_FAIL_02.message -> UnreadableDocumentError()

                ValidationErrorMessages.FRAUD.message -> FaceMatchError()

                else -> ValidationError()
            }

        /**
         * Branches are tried from top to bottom and the first match wins: substring checks on
         * message come first, then exact fraud messages, then errorCode. Example: a message
         * containing DOCUMENT_EDITS_INVALID gives EditTooMuchChangeError even when errorCode is
         * VALIDATION_ERROR. Only the final branch calls match(String), so only that path logs the
         * code to analytics and updates the attempt counters.
         */
        fun match(restException: RestException): MastercardError =
            when {
                restException.message?.contains(ErrorCodes.DOCUMENT_DOES_NOT_MATCH_SELECTION.message) == true ->
                    DocumentNotRecognisedError()

                restException.message?.contains(ErrorCodes.DOCUMENT_TYPE_NOT_SUPPORTED.message) == true ->
                    DocumentNotRecognisedError()

                restException.message?.contains(ErrorCodes.DOCUMENT_EDITS_INVALID.message) == true ->
                    EditTooMuchChangeError()

                // Fraud is matched by exact equality, unlike the substring checks above, so a
                // longer message that contains a fraud code falls through to the errorCode checks.
                restException.message == ErrorCodes.FRAUD_DETECTED.message
                        || restException.message == ErrorCodes.RED_SIGNAL_FRAUD_DETECTED.message ->
                    FraudDetectedError()

                restException.errorCode == ErrorCodes.VALIDATION_ERROR.message ->
                    matchValidationError(restException)

                restException.errorCode == ErrorCodes.VISA_NOT_VERIFIED.message -> IncorrectDetailsError()

                // A null errorCode is caught here, which is what lets the !! in the next branch
                // hold.
                restException.errorCode == null -> TechnicalError()

                else -> match(restException.errorCode!!)
            }

        /**
         * Maps one error-code string to a subclass by exact comparison; any code not listed falls
         * through to TechnicalError with an extra warning.
         */
        fun match(messageToCheck: String): MastercardError {
            val error: MastercardError =
                when (messageToCheck) {
                    // Network and transport failures, timeouts included, all map to
                    // ConnectionLostError.
                    ErrorCodes.NETWORK_COMMUNICATIONS.message,
                    ErrorCodes.COMMUNICATION_NOT_SECURE.message,
                    ErrorCodes.IVP_SYSTEM_ERROR.message,
                    ErrorCodes.BROKEN_INTERNET_CONNECTION.message,
                    ErrorCodes.IVP_CONNECTION_TIMEOUT.message
                    -> ConnectionLostError()

                    ErrorCodes.INVALID_API_CREDENTIALS.message,
                    ErrorCodes.SCANNING_ERROR.message,
                    ErrorCodes.INITIALIZATION_FAILED_PLATFORM_UNSUPPORTED.message,
                    ErrorCodes.INITIALIZATION_FAILED_RUNTIME_ERROR.message,
                    ErrorCodes.SDK_NOT_INITIALIZED.message,
                    ErrorCodes.SDK_CONTROLLER_NOT_INITIALIZED.message,
                    ErrorCodes.SDK_NOT_CONFIGURED.message,
                    ErrorCodes.FAILED_TO_CREATE_PRESENTER.message,
                    ErrorCodes.GENERIC_ERROR_02.message,
                    ErrorCodes.UNAUTHORIZED_REQUEST.message,
                    ErrorCodes.INVALID_SESSION_TRANSACTION_GROUP_ID.message,
                    ErrorCodes.IS_USER_PROFILE_REGISTERED_FAILED.message,
                    ErrorCodes.USER_PDS_DELETE_FAILED.message,
                    ErrorCodes.USER_PDS_RETRIEVE_FAILED.message,
                    ErrorCodes.USER_PROFILE_CREATION_FAILED.message,
                    ErrorCodes.USER_PROFILE_DELETE_FAILED.message,
                    ErrorCodes.USER_PROFILE_ID_RETRIEVE_FAILED.message,
                    ErrorCodes.USER_PROFILE_NOT_REGISTERED.message,
                    ErrorCodes.USER_PROFILE_REGISTRATION_FAILED.message
                    -> TechnicalError()

                    // Missing permissions at start-up are grouped with camera failures under
                    // CameraError.
                    ErrorCodes.CAMERA_ERROR.message,
                    ErrorCodes.INITIALIZATION_FAILED_MISSING_PERMISSIONS.message
                    -> CameraError()

                    ErrorCodes.TRANSACTION_COMPLETE_ERROR.message,
                    ErrorCodes.INVALID_SESSION_ID.message,
                    ErrorCodes.SESSION_EXPIRED.message
                    -> SessionExpiredError()

                    // A rooted device and refused consent both map to JailBrokenError.
                    ErrorCodes.INITIALIZATION_FAILED_ROOTED_DEVICE.message,
                    ErrorCodes.CONSENT_NOT_GIVEN.message
                    -> JailBrokenError()

                    ErrorCodes.AGE_DIFFERENCE.message,
                    ErrorCodes.NO_FACE_PRESENT.message,
                    ErrorCodes.FACE_NOT_FULLY_VISIBLE.message,
                    ErrorCodes.MULTIPLE_PEOPLE.message,
                    ErrorCodes.DIFFERENT_PERSON.message,
                    ErrorCodes.LIVENESS_UNDETERMINED.message,
                    ErrorCodes.ID_USED_AS_SELFIE.message,
                    ErrorCodes.NO_MATCH.message,
                    ErrorCodes.FACE_MATCH_NOT_POSSIBLE.message
                    -> FaceMatchError()

                    ErrorCodes.APP_LINK_EXPIRED.message,
                    ErrorCodes.APP_LINK_USED.message
                    -> LinkExpiredError()

                    // VALIDATION_ERROR passed in as a plain code lands here as an unreadable
                    // document, whereas match(RestException) sends it to matchValidationError
                    // instead.
                    ErrorCodes.VALIDATION_ERROR.message,
                    ErrorCodes.DOCUMENT_IS_PHOTO_COPY.message,
                    ErrorCodes.DOCUMENT_HAS_HOLEPUNCH.message,
                    ErrorCodes.WATERMARK.message,
                    ErrorCodes.DOCUMENT_IS_PHOTOCOPY.message,
                    ErrorCodes.MISSING_SIGNATURE.message,
                    ErrorCodes.MISSING_PAGE.message,
                    ErrorCodes.BLACK_AND_WHITE_01.message,
                    ErrorCodes.BLACK_AND_WHITE_02.message,
                    ErrorCodes.BAD_QUALITY.message,
                    ErrorCodes.DIGITAL_COPY.message,
                    ErrorCodes.NOT_UPLOADED.message
                    -> UnreadableDocumentError()

                    ErrorCodes.DOCUMENT_EDITS_MAX_RETRY_ATTEMPTS.message -> EditTooManyAttempts()
                    ErrorCodes.DOCUMENT_EDITS_INVALID.message -> EditTooMuchChangeError()
                    // This is the counted path for incorrect details: the third of these through
                    // match(String) becomes EditAttemptsExceededError.
                    ErrorCodes.DOCUMENT_NOT_VERIFIED.message -> IncorrectDetailsError()
                    ErrorCodes.FACE_NOT_RECOGNIZED.message -> FaceNotRecognisedError()

                    ErrorCodes.GHOST_IMAGE_DIFFERENT.message,
                    ErrorCodes.MANIPULATED.message,
                    ErrorCodes.MANIPULATED_DOCUMENT.message,
                    ErrorCodes.MRZ_CHECKSUM.message,
                    ErrorCodes.OTHER_REJECTION.message,
                    ErrorCodes.DOCUMENT_IS_SAMPLE.message,
                    ErrorCodes.FRAUD_DETECTED.message,
                    ErrorCodes.RED_SIGNAL_FRAUD_DETECTED.message,
                    ErrorCodes.USER_PROFILE_ALREADY_REGISTERED.message
                    -> FraudDetectedError()

                    ErrorCodes.PDS_INVALID.message -> IdUnableToBeUsedError()

                    ErrorCodes.NFC_CERTIFICATE.message,
                    ErrorCodes.VISA_INVALID.message,
                    ErrorCodes.DOCUMENT_INVALID.message
                    -> InvalidDocumentError()

                    ErrorCodes.MISMATCHING_DATAPOINTS.message,
                    ErrorCodes.UNSUPPORTED_DOCUMENT_COUNTRY.message,
                    ErrorCodes.UNSUPPORTED_DOCUMENT_TYPE.message,
                    ErrorCodes.NOT_A_DOCUMENT.message,
                    ErrorCodes.INVALID_COUNTRY_CODE.message,
                    ErrorCodes.SDK_CONFIGURATION_ERROR.message,
                    ErrorCodes.VISA_MATCH_NOT_REQUIRED.message
                    -> DocumentNotRecognisedError()

                    ErrorCodes.CERTIFICATE_ERROR.message -> UpdateRequiredError()

                    ErrorCodes.API_REQUEST_FAILED.message,
                    ErrorCodes.FAILED_TO_ADD_AUDIT_LOG.message,
                    ErrorCodes.USER_PDS_SHOULD_NOT_NULL.message,
                    ErrorCodes.ACK_FAILED.message,
                    ErrorCodes.ACK_TIMEOUT.message,
                    ErrorCodes.MISSING_ID.message,
                    ErrorCodes.FRAGMENT_NOT_ATTACHED.message,
                    ErrorCodes.INITIALIZATION_FAILED.message,
                    ErrorCodes.PRESENTER_ERROR_BAD_ANGLE.message,
                    ErrorCodes.PRESENTER_ERROR_BAD_LIGHTING.message,
                    ErrorCodes.PRESENTER_ERROR_CHANGE_ORIENTATION_LANDSCAPE.message,
                    ErrorCodes.PRESENTER_ERROR_FACE_IN_LANDSCAPE.message,
                    ErrorCodes.PRESENTER_ERROR_GENERIC_ERROR.message,
                    ErrorCodes.PRESENTER_ERROR_NO_USA_ADDRESS.message,
                    ErrorCodes.PRESENTER_ERROR_SHOW_BLUE_HINT.message,
                    ErrorCodes.PRESENTER_ERROR_SHOW_LEGAL_ADVICE.message,
                    ErrorCodes.PRESENTER_ERROR_USER_ERROR.message,
                    ErrorCodes.SDK_SCAN_NOT_AVAILABLE_ERROR.message,
                    ErrorCodes.UNKNOWN_ERROR.message,
                    ErrorCodes.USER_PROFILE_DOES_NOT_EXIST.message,
                    ErrorCodes.USER_PROFILE_ID_NOT_FOUND.message
                    -> UnexpectedError()

                    else -> {
                        logWarning("Mastercard Unknown error: $messageToCheck")
                        TechnicalError()
                    }
                }
            // Every code, known or not, is logged and sent to analytics as an SDK error before the
            // attempt limits are applied, so analytics records the raw code even when the returned
            // error is swapped for a limit error.
            logWarning("Mastercard errorCode: $messageToCheck")
            val type = ErrorType.SDK
            BaseAnalytics.logError(
                type,
                null,
                AppUtils.getStringRes(R.string.param_error_title, type.value),
                messageToCheck
            )
            return checkError(error)
        }

        /**
         * Clears all three attempt counters together; until this runs, counts from earlier
         * attempts carry over into later ones.
         */
        fun reset() {
            numFaceMatchErrors = 0
            numOcrErrors = 0
            numIncorrectDetailsErrors = 0
        }
    }
}
