/*
 * Sets up a too-many-attempts error with the same actions as the expired-document error:
 * START_OVER first, NULL second, EXIT_ID third.
 */
package au.com.velnelor.express.moa.mids.service.model

class EditTooManyAttempts : MastercardError() {

    init {
        titleRes = 2131955239
        contentRes = 2131955235
        primaryBtnRes = 2131955236
        secondBtnRes = 2131955237
        thirdBtnRes = 2131955238

        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID

        trackErrorTitleAndMessage()
    }
}
