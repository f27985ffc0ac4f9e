/*
 * Loads roaming rates for the current service type and builds the text summary of a country search
 * that CountrySearchFragment puts in analytics labels.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import android.text.TextUtils;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

import java.util.ArrayList;
import java.util.List;

import api.ApiServiceLocator;

public class RoamingRatesViewModel extends BaseViewModel<RoamingRates> {

    public void loadRates() {
        fetch(ApiServiceLocator.provideSettingsService().roamingRates(Service.getServiceType()), this::postData);
    }

    /**
     * Returns "None" for an empty term or null list, the term alone when it is one character long,
     * and otherwise the formatted summary; for example "fr" with France and French Polynesia
     * passes "fr" and "France, French Polynesia", while an empty list passes "None".
     */
    public String buildCountrySummary(List<RoamingRates.Country> countries, String searchTerm) {
        if (TextUtils.isEmpty(searchTerm) || countries == null) {
            return "None";
        }
        if (searchTerm.length() <= 1) {
            return searchTerm;
        }
        List<String> names = new ArrayList<>();
        for (RoamingRates.Country country : countries) {
            names.add(country.getCountry());
        }
        return AppUtils.getStringRes(R.string.roaming_search_summary, searchTerm,
                countries.size() == 0 ? "None" : TextUtils.join(", ", names));
    }
}
