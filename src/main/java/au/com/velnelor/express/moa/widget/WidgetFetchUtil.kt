/*
 * Finds the service a widget refers to and fetches widget usage through UsageManager.
 * findLinkedService searches the account's services when logged in, and otherwise checks only the
 * cached customer's own service. fetchUsageData routes the result into AccountWidgetProvider
 * updates and reports completion, while getStoredData just hands back the loaded usage.
 */
package au.com.velnelor.express.moa.widget

import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import java.io.Serializable
import app.request.ResultCallback
import au.com.velnelor.express.moa.widget.AccountWidgetProvider.updateForService
import au.com.velnelor.express.moa.widget.AccountWidgetProvider.updateWidgets

object WidgetFetchUtil {

    private fun toLinkedService(customer: Customer?): LinkedService? {
        if (customer == null) {
            return null
        } else {
            val linkedService = LinkedService()
            linkedService.serviceId = customer.serviceId
            linkedService.billingAccountNumber = customer.billingAccountNumber
            linkedService.serviceCategory = customer.serviceCategory
            // Only these four fields are copied from the customer; everything else on the
            // LinkedService stays at its defaults.
            linkedService.serviceType = ServiceType.fromType(customer.serviceType)
            return linkedService
        }
    }

    @JvmStatic
    fun fetchUsageData(serviceId: String?, refresh: Boolean, finished: ResultCallback<Boolean>) {
        UsageManager.requestUsage(serviceId, UsageCaller.WIDGET,
            { updateForService(it, serviceId) },
            { updateWidgets(null, UpdateType.ERROR, serviceId) },
            { finished.onResult(it) }, refresh = refresh)
    }

    @JvmStatic
    fun findLinkedService(serviceId: String?): LinkedService? {
        // Null or empty ids return null before any lookup.
        if (serviceId.isNullOrEmpty()) {
            return null
        }
        var service: LinkedService? = null
        if (MyAccountAuth.isLoggedIn()) {
            service = MultiServiceUtil.findServiceById(serviceId)
        } else if (serviceId == CustomerCache.getServiceId()) {
            service = toLinkedService(CustomerCache.getCustomer())
        }
        return service
    }

    @JvmStatic
    fun getStoredData(serviceId: String?, onResult: ResultCallback<Serializable>) {
        // Only a success callback is given and refresh is not passed, so UsageManager's defaults
        // apply.
        UsageManager.requestUsage(serviceId, UsageCaller.WIDGET, {
            onResult.onResult(it)
        })
    }
}
