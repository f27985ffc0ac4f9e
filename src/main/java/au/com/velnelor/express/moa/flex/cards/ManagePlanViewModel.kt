/*
 * Loads the auto-recharge status for the current service and posts it as one of two card models.
 * requestData builds fresh models holding the given balance and picks the legacy or current
 * endpoint through FlexPlanHelper. fetch's callback fills the model that matches the response type
 * and posts it.
 */
package au.com.velnelor.express.moa.flex.cards

import api.ApiServiceLocator
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.ManagePlanModel
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargePlanModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.io.Serializable

class ManagePlanViewModel : CancellableViewModel<Serializable>() {
    /**
     * Both models are assigned at the start of every requestData call, before fetch, so the
     * callback always finds them initialised.
     */
    private lateinit var planModel: ManagePlanModel
    private lateinit var autoRechargeModel: ManagePlanAutoRechargeModel

    fun requestData(prepaidBalance: PrepaidBalance) {
        planModel = ManagePlanModel()
        planModel.prepaidBalance = prepaidBalance

        autoRechargeModel = ManagePlanAutoRechargeModel()
        autoRechargeModel.prepaidBalance = prepaidBalance

        // Both endpoints take the same service id; the type of the response that comes back
        // decides which model is posted below.
        val call = if (FlexPlanHelper.isLegacyRechargeFlow()) {
            ApiServiceLocator.provideAutoRechargeService().crimsonAutoRechargeStatus(Service.getServiceId())
        } else {
            ApiServiceLocator.provideAutoRechargeService().autoRechargeStatus(Service.getServiceId())
        }
        // The callback reads the model fields when it runs, so if requestData is called again
        // before a response arrives, that earlier response fills the newer models. A response of
        // any other type posts nothing.
        fetch(call, { response ->
            when (response) {
                is AutoRechargeResponse -> {
                    (autoRechargeModel as AutoRechargePlanModel).autoRechargeResponse = response
                    postData(autoRechargeModel)
                }
                is ManageAutoRechargeResponse -> {
                    (planModel as AutoRechargeModel).manageAutoRechargeResponse = response
                    postData(planModel)
                }
            }
        })
    }
}
