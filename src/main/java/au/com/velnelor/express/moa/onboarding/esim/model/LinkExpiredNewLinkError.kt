/*
 * Builds the same expired-link error display as LinkExpiredError, with the same shared resources,
 * except that the message is esim_new_link_sent.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class LinkExpiredNewLinkError : EsimError() {

    init {
        titleRes = R.string.esim_expired_error_title
        contentRest = R.string.esim_new_link_sent
        errorIcon = EsimErrorResources.errorIconRes
        iconColor = EsimErrorResources.errorTextRes
        primaryBtnRes = EsimErrorResources.errorTitleRes
        action = EsimErrorResources.secondaryAction
    }
}
