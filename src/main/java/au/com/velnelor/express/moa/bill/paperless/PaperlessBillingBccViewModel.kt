/*
 * Loads and changes how bills are delivered for the current billing account and service, choosing
 * an authenticated or anonymous request from sign-in state. Both operations hand a call and a
 * callback to the inherited fetch.
 */
package au.com.velnelor.express.moa.bill.paperless

import api.ApiServiceLocator
import app.request.ResultCallback
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.bill.paperless.model.BillDeliveryMethod
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.BillDeliveryMethodEnum
import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.CustomerBillDeliveryInfo
import java.io.Serializable

class PaperlessBillingBccViewModel : BaseViewModel<Serializable>() {

    /**
     * Each helper only invokes the given lambda with the response and touches no view model state.
     */
    companion object {
        private fun notifyDeliveryOptions(success: (deliveryInfo: CustomerBillDeliveryInfo) -> Unit,
                                          deliveryInfo: CustomerBillDeliveryInfo) = success.invoke(deliveryInfo)

        private fun notifyAuthenticatedDeliveryOptions(success: (deliveryInfo: CustomerBillDeliveryInfo) -> Unit,
                                          deliveryInfo: CustomerBillDeliveryInfo) = success.invoke(deliveryInfo)

        private fun notifyDeliveryUpdated(success: (billDeliveryMethod: BillDeliveryMethodEnum) -> Unit,
                                          billDeliveryMethod: BillDeliveryMethodEnum, void: Void?) = success.invoke(billDeliveryMethod)
    }

    /**
     * By default the result is published through postData, so observers of this view model receive
     * it; passing a lambda sends it there instead.
     */
    fun fetchDeliveryOptions(success: (deliveryInfo: CustomerBillDeliveryInfo) -> Unit = this::postData) {

        // Same rule as the activity: an auto account counts as unverified.
        val verified = MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()

        // Verified users query by contact id plus billing account and service id, and others by
        // billing account and service id only. The pair lets the single fetch call below serve
        // both branches.
        val (call, callback) = if (verified) ApiServiceLocator.provideBillService().getAuthenticatedDeliveryOptions(ProfileCache.getContactId(),
                    Service.getBillingAccountNumber(), Service.getServiceId()) to
                (ResultCallback { deliveryInfo : CustomerBillDeliveryInfo -> notifyAuthenticatedDeliveryOptions(success, deliveryInfo) })
            else ApiServiceLocator.provideBillService().getDeliveryOptions(Service.getBillingAccountNumber(), Service.getServiceId()) to
                (ResultCallback { deliveryInfo: CustomerBillDeliveryInfo -> notifyDeliveryOptions(success, deliveryInfo) })
        fetch(call, callback)
    }

    fun updateDeliveryMethod(billDeliveryMethod: BillDeliveryMethodEnum?, success: (billDeliveryMethod: BillDeliveryMethodEnum) -> Unit) {
        // A null method sends no request and never calls success.
        billDeliveryMethod?.let {
            // The enum constant's name is sent as the string, so a constant named X goes out as
            // deliveryMethod "X". Success receives the requested enum, not anything taken from the
            // empty response.
            fetch(ApiServiceLocator.provideBillService().updateDeliveryOption(ProfileCache.getContactId(),
                Service.getBillingAccountNumber(), Service.getServiceId(), BillDeliveryMethod(it.name)))
            { void -> notifyDeliveryUpdated(success, it, void) }
        }
    }
}
