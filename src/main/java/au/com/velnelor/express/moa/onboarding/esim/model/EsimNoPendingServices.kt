/*
 * EsimError subtype overriding title, content, icon, icon colour and primary button, with action
 * SHOW_LEARN_MORE instead of MESSAGE.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

class EsimNoPendingServices : EsimError() {
  init {
    titleRes = 2131953094
    contentRest = 2131953093
    errorIcon = 2131231399
    iconColor = 2131099738
    primaryBtnRes = 2131952714
    action = ErrorAction.SHOW_LEARN_MORE
  }
}
