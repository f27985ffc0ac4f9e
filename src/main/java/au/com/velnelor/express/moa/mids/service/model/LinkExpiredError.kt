/*
 * Configures the link-expired error from its string resources. The primary button exits at once,
 * and the secondary and tertiary actions are both NULL, the same actions as the jail-broken and
 * max-face errors.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.R

class LinkExpiredError : MastercardError() {
    init {
        titleRes = R.string.mastercard_link_expired_title
        contentRes = R.string.mastercard_link_expired_content
        primaryBtnRes = R.string.mastercard_link_expired_primary_btn
        secondBtnRes = R.string.mastercard_link_expired_secondary_btn
        thirdBtnRes = R.string.mastercard_link_expired_third_btn
        primaryAction = ErrorAction.EXIT_ID_IMMEDIATE
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.NULL
        trackErrorTitleAndMessage()
    }
}
