/*
 * Sets up the error for exceeded edit attempts. Only the tertiary button gets a real action,
 * EXIT_ID; the primary and second buttons get NULL.
 */
package au.com.velnelor.express.moa.mids.service.model

class EditAttemptsExceededError : MastercardError() {

    init {
        titleRes = 2131955219
        contentRes = 2131955215
        primaryBtnRes = 2131955216
        secondBtnRes = 2131955217
        thirdBtnRes = 2131955218

        primaryAction = ErrorAction.NULL
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID

        trackErrorTitleAndMessage()
    }
}
