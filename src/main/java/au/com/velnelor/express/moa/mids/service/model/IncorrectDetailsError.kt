package au.com.velnelor.express.moa.mids.service.model

/**
 * Retry goes to editing the details; start over and exit are the fallbacks.
 */
class IncorrectDetailsError : MastercardError() {
    init {
        setTitleRes(R.string.mid_id_error_details_does_not_match_title)
        setContentRes(R.string.mid_id_edit_entered_details_line_one)
        setPrimaryBtnRes(R.string.mid_id_document_edits_retry_verify)
        setSecondBtnRes(R.string.start_over)
        setThirdBtnRes(R.string.mid_id_error_exit)
        primaryAction = ErrorAction.EDIT_DETAILS
        setSecondaryAction(ErrorAction.START_OVER)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
        // Tracked as a DVS failure, like FraudDetectedError.
        trackDataCaptureForDvsFailure()
    }
}
