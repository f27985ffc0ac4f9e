/*
 * Loads total roaming usage for the current service: loadRoamingUsage builds the usage-service
 * call and hands it to the inherited fetch, with postData as the result handler, while
 * showLoadingFor shows one fixed loading message for every call.
 */
package au.com.velnelor.express.moa.roaming.usage;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.roaming.TotalRoamingUsage;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.moa.util.Service;

import retrofit2.Call;

import api.ApiServiceLocator;

public class RoamingUsageFragment2 extends BaseViewModel<TotalRoamingUsage> {

    @Override
    protected void showLoadingFor(Call<?> call) {
        super.showLoading(2131956996);
    }

    void loadRoamingUsage(boolean... refreshes) {
        fetch(
                ApiServiceLocator.provideUsageService().roamingUsage(Service.getServiceId(), RoamingHelper.buildRoamingUsageRequest(), refreshes),
                this::postData);
    }

}
