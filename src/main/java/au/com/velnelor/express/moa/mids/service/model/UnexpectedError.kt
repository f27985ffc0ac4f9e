/*
 * Sets up the unexpected error with start over as the first action, no second action and exit as
 * the third, then runs the tracking call.
 */
package au.com.velnelor.express.moa.mids.service.model

class UnexpectedError : MastercardError() {
    init {
        titleRes = R.string.error_title_unexpected_error
        contentRes = R.string.error_description_unexpected_error
        primaryBtnRes = 2131955447
        secondBtnRes = 2131955448
        thirdBtnRes = 2131955450
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
