/*
 * Fills the EsimError display fields for the not-found case, using the esim_activation_not_found
 * message and shared resources, with the title taken from fallbackMessageRes.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class NotFoundError : EsimError() {

    init {
        contentRest = R.string.esim_activation_not_found
        primaryBtnRes = EsimErrorResources.errorTitleRes

        titleRes = EsimErrorResources.fallbackMessageRes
        errorIcon = EsimErrorResources.errorIconRes
        iconColor = EsimErrorResources.errorTextRes
        action = EsimErrorResources.secondaryAction
    }
}
