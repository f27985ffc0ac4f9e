/*
 * Configures the max-document-attempts error. The primary button starts over, the tertiary button
 * exits, and the secondary action is NULL while its label resource is still set.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.R

class MaxDocumentAttemptsError : MastercardError() {
    init {
        titleRes = R.string.mastercard_max_doc_title
        contentRes = R.string.mastercard_max_doc_content
        primaryBtnRes = R.string.mastercard_max_doc_primary_btn
        secondBtnRes = R.string.mastercard_max_doc_secondary_btn
        thirdBtnRes = R.string.mastercard_max_doc_third_btn
        primaryAction = ErrorAction.START_OVER
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.EXIT_ID
        trackErrorTitleAndMessage()
    }
}
