/*
 * Sets up the invalid-document error with its title, content and three button labels, a primary
 * action that scans the document again, a secondary exit and no tertiary action.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.R

class InvalidDocumentError : MastercardError() {
    init {
        titleRes = R.string.mastercard_invalid_doc_title
        contentRes = R.string.mastercard_invalid_doc_content
        primaryBtnRes = R.string.mastercard_invalid_doc_primary_btn
        secondBtnRes = R.string.mastercard_invalid_doc_secondary_btn
        thirdBtnRes = R.string.mastercard_invalid_doc_third_btn
        primaryAction = ErrorAction.SCAN_DOCUMENT_AGAIN
        secondaryAction = ErrorAction.EXIT_ID
        tertiaryAction = ErrorAction.NULL
        // Comes after every assignment, so it runs once this error's values are in place.
        trackErrorTitleAndMessage()
    }
}
