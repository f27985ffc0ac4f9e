/*
 * Sets up the update-required error with start over first, no second action and exit third, then
 * runs the tracking call after every field is set.
 */
package au.com.velnelor.express.moa.mids.service.model

class UpdateRequiredError : MastercardError() {
    init {
        titleRes = R.string.error_title_update_required
        contentRes = R.string.error_content_update_required
        primaryBtnRes = 2131955303
        secondBtnRes = 2131955304
        thirdBtnRes = 2131955305
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }

}
