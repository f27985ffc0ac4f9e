/*
 * Checks whether the current service may buy a travel pack and, only if so, loads its boltons,
 * posting one TravelPackBoltons in either case.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.roaming.TravelPackEligibility;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

import api.ApiServiceLocator;

public class TravelPackLoadViewModel extends BaseViewModel<TravelPackBoltons> {

    void checkEligibility() {
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().travelPackEligible(Service.getServiceId()),
                this::onEligibilityChecked, true);
    }

    /**
     * An eligible service gets markLoaded before the bolton request, and the list is added when it
     * arrives; an ineligible one is posted at once without markLoaded or a list.
     */
    private void onEligibilityChecked(TravelPackEligibility data) {
        TravelPackBoltons boltons = new TravelPackBoltons();

        if (data.isEligible()) {
            boltons.markLoaded();

            loadTravelPacks(boltons);
        } else {
            postData(boltons);
        }
    }

    private void loadTravelPacks(TravelPackBoltons boltons) {
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingTravelPacks(Service.getServiceId()),
                data -> onBoltonsLoaded(boltons, data), true);
    }

    private void onBoltonsLoaded(TravelPackBoltons boltons, RoamingBoltonList data) {
        boltons.setBoltonList(data);

        postData(boltons);
    }
}
