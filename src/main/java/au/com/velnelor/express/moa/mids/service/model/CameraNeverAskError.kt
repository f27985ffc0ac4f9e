/*
 * Error for the never-ask camera-permission case, filled from its own string resources. The
 * primary action is TURN_ON_CAMERA_ACCESS_NEVER_ASK, the secondary is NULL and the tertiary exits.
 * trackErrorTitleAndMessage is called only after all fields are set.
 */
package au.com.velnelor.express.moa.mids.service.model

class CameraNeverAskError : MastercardError() {
    init {
        titleRes = R.string.id_error_camera_permission_never_ask_title
        contentRes = R.string.id_error_camera_permission_never_ask_content
        primaryBtnRes = R.string.id_error_camera_permission_never_ask_primary_btn
        secondBtnRes = R.string.id_error_camera_permission_never_ask_second_btn
        thirdBtnRes = R.string.id_error_camera_permission_never_ask_third_btn
        primaryAction = ErrorAction.TURN_ON_CAMERA_ACCESS_NEVER_ASK
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
