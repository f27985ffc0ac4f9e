/*
 * Requests shared-tier data usage for the current service through the usage API and hands the
 * result to the caller's callback through the inherited fetch.
 */
package au.com.velnelor.express.moa.usage;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails;

import api.ApiServiceLocator;
import app.request.ResultCallback;

import java.io.Serializable;

/**
 * Fetches shared data usage for the current service
 */
public class SharedDataUsageFetcher extends BaseViewModel<Serializable> {

    public void fetchSharedData(ResultCallback<SharedTierDataUsageDetails> callback) {
        // The account endpoint is used when payments are enabled, otherwise the plain shared-data
        // endpoint; both take the same service id.
        fetch(MyAccountAuth.isPaymentEnabled()
                ? ApiServiceLocator.provideUsageService().sharedDataAccount(Service.getServiceId())
                : ApiServiceLocator.provideUsageService().sharedData(Service.getServiceId()), callback);
    }

}
