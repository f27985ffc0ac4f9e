/*
 * Builds the call that fetches the upgrade eligibility of the service that is selected now.
 */
package au.com.velnelor.express.moa.checkupgrade;

import api.ApiServiceLocator;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.UpgradeEligibilityDetails;

import retrofit2.Call;

/**
 * Loads the upgrade eligibility of the selected service for the check-upgrade-cost screen.
 */
public class CheckUpgradeCostViewModel extends BaseViewModel<UpgradeEligibilityDetails> {

    @Override
    protected Call<UpgradeEligibilityDetails> createCall(boolean... refresh) {
        // The refresh flags are not used. The service id is read each time a call is built, so
        // after a change of service the next call asks about the new one.
        return fetchData(ApiServiceLocator.provideAccountService().upgradeEligibility(Service.getServiceId()));
    }
}
