/*
 * Sets up the error for an edit that changed too much. Here START_OVER is on the second button
 * rather than the first.
 */
package au.com.velnelor.express.moa.mids.service.model

class EditTooMuchChangeError : MastercardError() {

    init {
        titleRes = 2131955244
        contentRes = 2131955240
        primaryBtnRes = 2131955241
        secondBtnRes = 2131955242
        thirdBtnRes = 2131955243

        primaryAction = ErrorAction.NULL
        secondaryAction = ErrorAction.START_OVER
        tertiaryAction = ErrorAction.EXIT_ID

        trackErrorTitleAndMessage()
        // No other error class in this package makes this extra call.
        trackDataCaptureForDvsFailure()
    }
}
