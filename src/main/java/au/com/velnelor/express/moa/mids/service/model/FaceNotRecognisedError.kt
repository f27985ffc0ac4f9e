package au.com.velnelor.express.moa.mids.service.model

/**
 * The secondary action goes to CHAT and the tertiary to EXIT_ID, and no actionArray is set.
 */
class FaceNotRecognisedError : MastercardError() {
    init {
        setTitleRes(R.string.mid_id_face_not_recognised_title)
        setContentRes(R.string.mid_id_face_not_recognised_content)
        setPrimaryBtnRes(R.string.mid_id_face_not_recognised_primary)
        setSecondBtnRes(R.string.mid_id_face_not_recognised_secondary)
        setThirdBtnRes(R.string.mid_id_face_not_recognised_exit)
        primaryAction = ErrorAction.START_OVER
        setSecondaryAction(ErrorAction.CHAT)
        setTertiaryAction(ErrorAction.EXIT_ID)
        trackErrorTitleAndMessage()
        // The same face-match failure capture as FaceMatchError.
        trackDataCaptureForFaceMatchFailed()
    }
}
