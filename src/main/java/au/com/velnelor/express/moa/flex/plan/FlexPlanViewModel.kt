/*
 * Loads Crimson recharge options for the legacy flex flow and posts them as data, wrapped in a
 * RechargeOptionsModel, on top of the credit-card recharge view model. Any result sent through
 * postResult is replaced by a FlexError, so the heading and content resources are dropped. Usage
 * refresh goes straight to UsageManager for the current service.
 */
package au.com.velnelor.express.moa.flex.plan

import api.ApiServiceLocator
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionRequest
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionResponse
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeViewModel
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import options.RechargeOptionsModel

class FlexPlanViewModel : CreditCardRechargeViewModel() {
  override fun postResult(
    type: Result.ResultType,
    headingRes: Int,
    contentRes: Int,
    vararg contentArgs: Any?
  ) {
    postError(FlexError())
  }

  fun fetchRechargeOptions(autoRecharge: ManagePlanAutoRechargeModel) {
    // Without an auto-recharge response, no request is sent and nothing is posted.
    autoRecharge.autoRechargeResponse?.also {
      fetch(
        ApiServiceLocator.provideAutoRechargeService().crimsonRechargeOptions(
          it.productId, RechargeOptionRequest(
            Service.getServiceId(), it.discountOfferFlag
          )
        )
      ) { options ->
        onRechargeOptionsLoaded(options)
      }
    }
  }

  fun refreshUsage(refresh: Boolean) {
    UsageManager.requestUsage(Service.getServiceId(), refresh = refresh)
  }

  private fun onRechargeOptionsLoaded(options: RechargeOptionResponse) {
    // Only rechargeOptionResponse is set, and FlexPlanFragment.showData checks that field to
    // choose the Crimson tabs.
    postData(
      RechargeOptionsModel().apply {
        rechargeOptionResponse = options
      }
    )
  }

  class FlexError : Throwable()
}
