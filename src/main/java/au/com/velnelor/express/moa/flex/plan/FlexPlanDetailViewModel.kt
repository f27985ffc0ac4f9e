/*
 * Every result the auto-recharge controller posts becomes a FlexDetailError, and getter methods
 * expose the controller's errors, data and loading-state streams.
 */
package au.com.velnelor.express.moa.flex.plan

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeController

class FlexPlanDetailViewModel : AutoRechargeController() {
  override fun postResult(
    type: Result.ResultType,
    headingRes: Int,
    contentRes: Int,
    vararg contentArgs: Any?
  ) {
    postError(FlexDetailError())
  }

  fun getErrorEvent() = errors

  fun getCompletionEvent() = data

  fun getResultEvent() = loadingState

  class FlexDetailError : Throwable()
}
