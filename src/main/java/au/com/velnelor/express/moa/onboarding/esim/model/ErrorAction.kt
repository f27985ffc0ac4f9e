/*
 * The follow-up choices an EsimError can carry in its action field.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

enum class ErrorAction {
  LOGIN,
  PROCEED,
  MESSAGE,
  SHOW_TRANSFER_PROMPT,
  SHOW_LEARN_MORE
}
