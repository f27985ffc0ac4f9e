/*
 * Lost-connection error with its own title, content and button strings. The primary button starts
 * over, the secondary has the NULL action and the tertiary exits. Tracking runs once every field
 * is assigned.
 */
package au.com.velnelor.express.moa.mids.service.model

class ConnectionLostError : MastercardError() {
    init {
        titleRes = R.string.id_error_connection_error_title
        contentRes = R.string.id_error_connection_error_content
        primaryBtnRes = R.string.id_error_connection_error_primary_btn
        secondBtnRes = R.string.id_error_connection_error_second_btn
        thirdBtnRes = R.string.id_error_connection_error_third_btn
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
