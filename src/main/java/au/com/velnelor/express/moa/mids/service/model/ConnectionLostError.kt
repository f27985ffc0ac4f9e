package au.com.velnelor.express.moa.mids.service.model

/**
 * The primary button maps to START_OVER and the third to EXIT_ID. The second button has text but
 * action NULL.
 */
class ConnectionLostError : MastercardError() {
    init {
        setTitleRes(R.string.id_error_connection_error_title)
        setContentRes(R.string.id_error_connection_error_content)
        setPrimaryBtnRes(R.string.id_error_connection_error_primary_btn)
        setSecondBtnRes(R.string.id_error_connection_error_second_btn)
        setThirdBtnRes(R.string.id_error_connection_error_third_btn)
        setPrimaryAction(ErrorAction.START_OVER)
        setSecondaryAction(ErrorAction.NULL)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
    }
}
