/*
 * Fills the EsimError display fields for an expired link, using the shared icon, colour, button
 * and action from EsimErrorResources and esim_link_expired as the message.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class LinkExpiredError : EsimError() {

    init {
        titleRes = R.string.esim_expired_error_title
        contentRest = R.string.esim_link_expired
        errorIcon = EsimErrorResources.errorIconRes
        iconColor = EsimErrorResources.errorTextRes
        primaryBtnRes = EsimErrorResources.errorTitleRes
        action = EsimErrorResources.secondaryAction
    }
}
