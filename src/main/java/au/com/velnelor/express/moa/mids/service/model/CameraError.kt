package au.com.velnelor.express.moa.mids.service.model

/**
 * The primary button maps to TURN_ON_CAMERA_ACCESS and the third to EXIT_ID. The second button has
 * text but action NULL.
 */
class CameraError : MastercardError() {
    init {
        setTitleRes(R.string.id_error_camera_permission_title)
        setContentRes(R.string.id_error_camera_permission_content)
        setPrimaryBtnRes(R.string.id_error_camera_permission_primary_btn)
        setSecondBtnRes(R.string.id_error_camera_permission_second_btn)
        setThirdBtnRes(R.string.id_error_camera_permission_third_btn)
        setPrimaryAction(ErrorAction.TURN_ON_CAMERA_ACCESS)
        setSecondaryAction(ErrorAction.NULL)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
    }
}
