/*
 * Builds the error screen shown when an ID cannot be used, sets its three labels and actions, then
 * runs title tracking only.
 */
package au.com.velnelor.express.moa.mids.service.model

class IdUnableToBeUsedError : MastercardError() {
    init {
        titleRes = R.string.mid_id_id_unable_to_use_title
        contentRes = R.string.mid_id_id_unable_to_use_desc
        primaryBtnRes = R.string.mid_id_id_unable_to_use_primary_btn
        secondBtnRes = R.string.mid_id_error_face_invalid_document
        thirdBtnRes = R.string.mid_id_error_exit
        primaryAction = ErrorAction.START_OVER
        // The second button has a label, but its action is NULL.
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
