/*
 * Configures the jail-broken error from its own string resources. Only the primary button has an
 * action, an immediate exit, and both other actions are NULL.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.R

class JailBrokenError : MastercardError() {
    init {
        titleRes = R.string.mastercard_jail_broken_title
        contentRes = R.string.mastercard_jail_broken_content
        primaryBtnRes = R.string.mastercard_jail_broken_primary_btn
        secondBtnRes = R.string.mastercard_jail_broken_secondary_btn
        thirdBtnRes = R.string.mastercard_jail_broken_third_btn
        primaryAction = ErrorAction.EXIT_ID_IMMEDIATE
        secondaryAction = ErrorAction.NULL
        tertiaryAction = ErrorAction.NULL
        trackErrorTitleAndMessage()
    }
}
