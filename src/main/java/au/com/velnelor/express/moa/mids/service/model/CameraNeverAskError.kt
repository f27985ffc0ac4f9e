package au.com.velnelor.express.moa.mids.service.model

/**
 * This matches CameraError except for the never_ask strings and a primary action of
 * TURN_ON_CAMERA_ACCESS_NEVER_ASK.
 */
class CameraNeverAskError : MastercardError() {
    init {
        setTitleRes(R.string.id_error_camera_permission_never_ask_title)
        setContentRes(R.string.id_error_camera_permission_never_ask_content)
        setPrimaryBtnRes(R.string.id_error_camera_permission_never_ask_primary_btn)
        setSecondBtnRes(R.string.id_error_camera_permission_never_ask_second_btn)
        setThirdBtnRes(R.string.id_error_camera_permission_never_ask_third_btn)
        setPrimaryAction(ErrorAction.TURN_ON_CAMERA_ACCESS_NEVER_ASK)
        setSecondaryAction(ErrorAction.NULL)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
    }
}
