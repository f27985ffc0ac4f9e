/*
 * Sets up the unreadable-document error with retry and start-over buttons and an extra array of
 * strings, then runs two tracking calls.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.general.util.AppUtils

class UnreadableDocumentError  : MastercardError() {
    init {
        titleRes = R.string.error_title_unreadable_document
        contentRes = R.string.error_description_unreadable_document
        primaryBtnRes = R.string.button_retry
        secondBtnRes = R.string.button_start_over
        thirdBtnRes = 2131955454
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.NULL
        // This reads resources while the object is being built, so constructing this error needs
        // AppUtils.getResources() to succeed.
        actionArray = AppUtils.getResources().getStringArray(R.array.error_title_unreadable_document_array)
        trackErrorTitleAndMessage()
        trackDataCaptureForIdDocument()
    }
}
