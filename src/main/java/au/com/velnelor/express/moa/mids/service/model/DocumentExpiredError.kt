/*
 * Sets up the error for an expired document: its text resources, then its button actions, then a
 * tracking call made once all these fields are set.
 */
package au.com.velnelor.express.moa.mids.service.model

class DocumentExpiredError : MastercardError() {

    init {
        titleRes = 2131955209
        contentRes = 2131955205

        primaryBtnRes = 2131955206
        secondBtnRes = 2131955207
        thirdBtnRes = 2131955208

        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID

        trackErrorTitleAndMessage()
    }
}
