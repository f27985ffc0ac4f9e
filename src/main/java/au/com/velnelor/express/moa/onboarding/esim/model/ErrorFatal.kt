/*
 * EsimError subtype that shares ErrorRetryable's title value but has different content.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

class ErrorFatal : EsimError() {
  init {
    titleRes = 2131953072
    contentRest = 2131953115
  }
}
