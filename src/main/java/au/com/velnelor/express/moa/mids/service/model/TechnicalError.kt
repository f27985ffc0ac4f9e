/*
 * Sets the technical-issue error's texts, buttons and actions. Because the class is open,
 * subclasses get these values and the tracking call during their own construction.
 */
package au.com.velnelor.express.moa.mids.service.model

open class TechnicalError : MastercardError() {
    init {
        titleRes = R.string.error_title_technical_issue
        contentRes = R.string.error_description_technical_issue
        primaryBtnRes = R.string.button_try_again
        secondBtnRes = R.string.button_exit_id_verification_now
        thirdBtnRes = 2131955434
        primaryAction = ErrorAction.NULL
        secondaryAction = ErrorAction.EXIT_ID_IMMEDIATE
        tertiaryAction = ErrorAction.NULL
        trackErrorTitleAndMessage()
    }
}
