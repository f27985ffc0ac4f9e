/*
 * Builds the fraud warning error screen, sets its labels and actions, then runs tracking.
 */
package au.com.velnelor.express.moa.mids.service.model

class FraudDetectedError : MastercardError() {
    init {
        titleRes = R.string.mid_id_fraud_warning_title
        contentRes = R.string.mid_id_fraud_warning_desc
        primaryBtnRes = R.string.mid_id_fraud_warning_primary_btn
        // These two labels are raw integer resource IDs rather than R constants.
        secondBtnRes = 2131955274
        thirdBtnRes = 2131955275
        primaryAction = ErrorAction.EXIT_ID
        // The also block assigns NULL to both the secondary and tertiary actions, so EXIT_ID is
        // the only action that is not NULL.
        ErrorAction.NULL.also {
            secondaryAction = it
            tertiaryAction = it
        }
        trackErrorTitleAndMessage()
        trackDataCaptureForDvsFailure()
    }
}
