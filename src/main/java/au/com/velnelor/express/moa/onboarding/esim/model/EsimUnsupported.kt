/*
 * EsimError subtype setting title, content, icon, and primaryBtnRes to 0.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

class EsimUnsupported : EsimError() {
  init {
    titleRes = 2131953164
    contentRest = 2131953163
    errorIcon = 2131231629
    primaryBtnRes = 0
  }
}
