/*
 * Camera-permission error that sets its title, content and three button strings. The first button
 * maps to turning camera access on, the second has the NULL action and the third exits.
 * trackErrorTitleAndMessage runs last, after every field is assigned.
 */
package au.com.velnelor.express.moa.mids.service.model

class CameraError : MastercardError() {
    init {
        titleRes = R.string.id_error_camera_permission_title
        contentRes = R.string.id_error_camera_permission_content
        primaryBtnRes = R.string.id_error_camera_permission_primary_btn
        secondBtnRes = R.string.id_error_camera_permission_second_btn
        thirdBtnRes = R.string.id_error_camera_permission_third_btn
        primaryAction = ErrorAction.TURN_ON_CAMERA_ACCESS
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
