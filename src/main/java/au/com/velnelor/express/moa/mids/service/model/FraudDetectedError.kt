package au.com.velnelor.express.moa.mids.service.model

class FraudDetectedError : MastercardError() {
    init {
        setTitleRes(R.string.mid_id_fraud_warning_title)
        setContentRes(R.string.mid_id_fraud_warning_desc)
        setPrimaryBtnRes(R.string.mid_id_fraud_warning_primary_btn)
        setSecondBtnRes(2131955274)
        setThirdBtnRes(2131955275)
        // Exiting is the only active action.
        primaryAction = ErrorAction.EXIT_ID
        // One NULL action is shared by the secondary and tertiary buttons.
        ErrorAction.NULL.also {
            setSecondaryAction(it)
            setTertiaryAction(it)
        }
        trackErrorTitleAndMessage()
        // Tracked as a DVS failure, like IncorrectDetailsError.
        trackDataCaptureForDvsFailure()
    }
}
