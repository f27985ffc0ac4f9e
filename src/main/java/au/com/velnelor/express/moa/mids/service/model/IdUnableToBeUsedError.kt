package au.com.velnelor.express.moa.mids.service.model

/**
 * Only the title and message are tracked; no data-capture call follows.
 */
class IdUnableToBeUsedError : MastercardError() {
    init {
        setTitleRes(R.string.mid_id_id_unable_to_use_title)
        setContentRes(R.string.mid_id_id_unable_to_use_desc)
        setPrimaryBtnRes(R.string.mid_id_id_unable_to_use_primary_btn)
        setSecondBtnRes(R.string.mid_id_error_face_invalid_document)
        setThirdBtnRes(R.string.mid_id_error_exit)
        primaryAction = ErrorAction.START_OVER
        // The second button has a label but no action.
        setSecondaryAction(ErrorAction.NULL)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
    }
}
