/*
 * Builds the error screen shown when a face is not recognised. Its three buttons lead to starting
 * over, chatting, or exiting, and the tracking calls run after all fields are set.
 */
package au.com.velnelor.express.moa.mids.service.model

class FaceNotRecognisedError : MastercardError() {
    init {
        titleRes = R.string.mid_id_face_not_recognised_title
        contentRes = R.string.mid_id_face_not_recognised_content
        primaryBtnRes = R.string.mid_id_face_not_recognised_primary
        secondBtnRes = R.string.mid_id_face_not_recognised_secondary
        thirdBtnRes = R.string.mid_id_face_not_recognised_exit
        // The actions pair with primaryBtnRes, secondBtnRes and thirdBtnRes in that order.
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.CHAT
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
        trackDataCaptureForFaceMatchFailed()
    }
}
