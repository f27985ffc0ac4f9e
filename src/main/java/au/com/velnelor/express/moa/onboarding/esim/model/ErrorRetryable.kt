/*
 * EsimError subtype with its own title, content and tertiary icon.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class ErrorRetryable : EsimError() {
  init {
    titleRes = 2131953072
    contentRest = 2131953116
    errorIcon = EsimErrorResources.tertiaryIconRes
    // Replaces the base primaryBtnRes default with 0.
    primaryBtnRes = 0
  }
}
