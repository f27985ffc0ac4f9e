/*
 * EsimError subtype that sets only title and content; everything else keeps base defaults.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

class DOBBlankOrDefault : EsimError() {
  init {
    titleRes = 2131953170
    contentRest = 2131953169
  }
}
