/*
 * Sets up the error for an unrecognised document. Its primary button scans again, its tertiary
 * button exits, and its second button gets NULL.
 */
package au.com.velnelor.express.moa.mids.service.model

class DocumentNotRecognisedError : MastercardError() {

    init {
        titleRes = 2131955214
        contentRes = 2131955210
        primaryBtnRes = 2131955211
        secondBtnRes = 2131955212
        thirdBtnRes = 2131955213

        primaryAction = ErrorAction.SCAN_DOCUMENT_AGAIN
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID

        trackErrorTitleAndMessage()
    }
}
