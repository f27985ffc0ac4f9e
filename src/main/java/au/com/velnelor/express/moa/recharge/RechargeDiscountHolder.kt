package au.com.velnelor.express.moa.recharge

import androidx.lifecycle.MutableLiveData

/**
 * Calling initialize() forces this object, and discountLiveData with it, to be created.
 */
object RechargeDiscountHolder {
    @JvmStatic
    val discountLiveData = MutableLiveData<RechargeUtil.RechargeDiscount>()

    // Intentionally empty.
    @JvmStatic
    fun initialize() {}

}
