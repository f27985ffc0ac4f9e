/*
 * Feeds the recharge menu with the current service's prepaid balance and with usage errors.
 * watchBalance subscribes to UsageManager for a lifecycle owner. refreshUsage only starts a
 * request, and its result reaches the LiveData fields through that subscription, so watchBalance
 * must be set up first.
 */
package au.com.velnelor.express.moa.recharge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.request.SingleEventLiveData

import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeViewModel
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance

import java.io.Serializable

class RechargeMenuViewModel : CreditCardRechargeViewModel() {

    val balanceLiveData = MutableLiveData<UnleashedPrepaidBalance>()
    val errorLiveData = SingleEventLiveData<Throwable>()

    override fun isSticky(): Boolean = false

    fun watchBalance(lifecycleOwner: LifecycleOwner) {
        // Only UnleashedPrepaidBalance values update balanceLiveData, and other usage types are
        // dropped. Errors publish the second element of the failure pair as a single event.
        UsageManager.observeUsage(lifecycleOwner, { o: Serializable ->
            when(o) {
                is UnleashedPrepaidBalance -> balanceLiveData.setValue(o)
            }
        }, { it ->
            errorLiveData.setValue(it.second)
        })
    }

    fun refreshUsage() {
        UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP)
    }

}
