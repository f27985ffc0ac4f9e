/*
 * Base exception whose display fields have protected setters, so subclasses fix them in init
 * blocks; errorCode stays publicly writable.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

abstract class EsimError : Exception() {
  var titleRes: Int = 0
    protected set
  var contentRest: Int = 0
    protected set
  var primaryBtnRes: Int = 2131952484
    protected set
  /**
   * Declared as a val, so it is always 0 for every subclass.
   */
  val secondBtnRes: Int = 0
  var retryRes: Int = 0
    protected set
  var errorIcon: Int = EsimErrorResources.secondaryIconRes
    protected set
  var iconColor: Int = 0
    protected set
  var action: ErrorAction = ErrorAction.MESSAGE
    protected set
  var errorCode: String? = null
}
