package au.com.velnelor.express.moa.recharge

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.recharge.creditcard.RechargeAppLinkModel
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service

/**
 * Calling initialize() forces this object, and discountLiveData with it, to be created.
 */
object RechargeDiscountHolder {
    @JvmStatic
    val discountLiveData = MutableLiveData<RechargeUtil.RechargeDiscount>()

    // Intentionally empty.
    @JvmStatic
    fun initialize() {}

    /**
     * Asks the back end for the discount campaigns of the current service's saved product and
     * publishes ELIGIBLE when an offer is an active discount, NOT_ELIGIBLE otherwise. Without a
     * current service or a saved product nothing is asked; a failed request leaves the value.
     */
    @JvmStatic
    fun refresh() {
        val serviceId = Service.getServiceId() ?: return
        val productId = MultiServiceUtil.getProductId(serviceId) ?: return
        Factory.enqueueWithCallbacks(
            ApiServiceLocator.provideRechargeService().discountCampaigns(productId, TextFormatter.toInternationalNumber(serviceId)),
            { offers -> discountLiveData.postValue(RechargeAppLinkModel().apply { updateDiscountEligibility(offers) }.rechargeDiscount) },
            { }
        )
    }

}
