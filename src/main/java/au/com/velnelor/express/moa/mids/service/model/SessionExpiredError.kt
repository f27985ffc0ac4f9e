/*
 * Sets up the session-expired error by assigning the parent error's texts, buttons and actions in
 * an init block that runs after the parent constructor, then runs the tracking call.
 */
package au.com.velnelor.express.moa.mids.service.model

class SessionExpiredError : MastercardError() {
    init {
        titleRes = R.string.error_title_session_expire
        contentRes = R.string.error_description_session_expire
        primaryBtnRes = 2131955413
        secondBtnRes = 2131955414
        thirdBtnRes = 2131955415
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }


}
