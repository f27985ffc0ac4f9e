/*
 * Builds the error screen shown when a face match fails. It assigns an inherited title, body and
 * three button labels, pairs each button with an action, loads an array of entry points, and ends
 * with two tracking calls.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.general.util.AppUtils

class FaceMatchError : MastercardError() {
    init {
        titleRes = R.string.mid_id_error_title_face_unable_to_verify
        contentRes = R.string.mid_id_face_unable_to_verify
        primaryBtnRes = R.string.start_over
        secondBtnRes = R.string.mid_id_btn_start_over_livechat_id_immediate_btn_sec
        thirdBtnRes = R.string.mid_id_btn_livechat_id_immediate_btn_ter
        primaryAction = ErrorAction.START_OVER
        // The second button gets a label, but its action is ErrorAction.NULL.
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID_IMMEDIATE
        // The array is read from app resources when the object is constructed.
        actionArray = AppUtils.getResources().getStringArray(R.array.complete_id_start_over_entry_points)
        // The tracking calls come last, after every field has been assigned.
        trackErrorTitleAndMessage()
        trackDataCaptureForFaceMatchFailed()
    }
}
