/*
 * Builds the "details do not match" error screen. Its primary button leads to editing the details,
 * and the tracking calls run after all fields are set.
 */
package au.com.velnelor.express.moa.mids.service.model

class IncorrectDetailsError : MastercardError() {
    init {
        titleRes = R.string.mid_id_error_details_does_not_match_title
        contentRes = R.string.mid_id_edit_entered_details_line_one
        primaryBtnRes = R.string.mid_id_document_edits_retry_verify
        secondBtnRes = R.string.start_over
        thirdBtnRes = R.string.mid_id_error_exit
        // EDIT_DETAILS, START_OVER and EXIT_ID pair with the retry, start-over and exit labels in
        // that order.
        primaryAction = ErrorAction.EDIT_DETAILS
        secondaryAction = ErrorAction.START_OVER
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
        trackDataCaptureForDvsFailure()
    }
}
