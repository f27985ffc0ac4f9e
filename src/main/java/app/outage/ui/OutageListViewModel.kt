/*
 * Supplies the outage list for the current service and posts results or errors through
 * CancellableViewModel. It reuses a list the caller already holds, or fetches one by service id.
 */
package app.outage.ui

import app.featureflags.FeatureGates
import api.ApiServiceLocator
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.outage.model.NetworkOutageData
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import java.util.ArrayList

/**
 * View model for network outages of the current service
 */
class OutageListViewModel : CancellableViewModel<ArrayList<NetworkOutageData>?>() {

    private fun shouldFetchOutages(): Boolean {
        // Requires the network activity card flag, plus a service that is mobile or is 5G, mobile
        // broadband or home wireless broadband.
        return FeatureGates.isNetworkActivityCardOn() &&
            (!Service.isNonMobile() ||
                Service.isFiveG() ||
                Service.isMobileBroadband() ||
                Service.getServiceCategory() == ServiceCategory.HOME_WIRELESS_BROADBAND)
    }

    fun loadOutages(outageData: ArrayList<NetworkOutageData>?) {
        if (shouldFetchOutages()) {
            // Only null triggers a request; a non-null list, even an empty one, is posted as it
            // is.
            if (outageData == null) {
                val service = ApiServiceLocator.provideOutageService()
                val serviceId = Service.getServiceId()
                // Both data callbacks post to the same data stream, errors go to postError, and
                // the fourth callback clears the loading state.
                fetchWith(
                    service.outageStatus(serviceId),
                    { outages -> postData(outages) },
                    { response -> postData(response.data) },
                    { error -> postError(error) },
                    { hideLoading() },
                    false
                )
            } else {
                postData(outageData)
            }
        } else {
            // An ineligible service gets no data posted, only the loading state cleared.
            hideLoading()
        }
    }
}
