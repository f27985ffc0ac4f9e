/*
 * EsimError subtype with fixed title and content values, taking its button, retry, icon, icon
 * colour and action values from EsimErrorResources.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class AlreadyDownloadedError : EsimError() {
  init {
    titleRes = 2131953068
    contentRest = 2131953067
    primaryBtnRes = EsimErrorResources.primaryTitleRes
    retryRes = EsimErrorResources.secondaryTextRes
    errorIcon = EsimErrorResources.primaryIconRes
    iconColor = EsimErrorResources.primaryTextRes
    action = EsimErrorResources.primaryAction
  }
}
