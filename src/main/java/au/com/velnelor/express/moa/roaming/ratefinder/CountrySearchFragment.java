/*
 * Lets the user search roaming countries and pick one, resolving the choice to its rate zone.
 * Rates are requested on the first view and kept in the rates field, so a recreated view rebuilds
 * the list without loading again. A text watcher filters through the shared CountryAdapter and
 * stores the result in filteredCountries, which updateCountryList, clearCountryList and
 * buildSelectionSummary read back. When a picked country has a matching zone, both are stored for
 * the two getters, an analytics label is logged and the search is closed.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import fragments.BaseFragment;

import views.EditTextHelper;

import app.databinding.SearchListBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.ActionMarker;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus;

import app.logging.CollectionUtils;

import app.featureflags.FeatureFlags;

import java.util.List;

public class CountrySearchFragment extends BaseFragment<RoamingRates, RoamingRatesViewModel, SearchListBinding>
        implements ActionMarker {

    private RoamingRates rates;
    private CountryAdapter countryAdapter;
    private List<RoamingRates.Country> filteredCountries;
    private RoamingRates.Country selectedCountry;
    private RoamingRates.Zone selectedZone;
    /**
     * Set once in onCreate and false unless a RoamingStatus argument is present,
     * FeatureFlags.isRoamPassEnabled is on and the status is eligible; it switches the title, the
     * search binding, the info icon listeners and alias display.
     */
    private boolean showPassPrice;
    private final int variant = 2;

    public static CountrySearchFragment newInstance(RoamingStatus status) {
        return new CountrySearchFragment().withArguments(status);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roaming_rate_finder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            RoamingStatus status = getSerializableArgument(DataView.Arg.FIRST);
            if (status != null) {
                showPassPrice = FeatureFlags.isRoamPassEnabled()
                        && RoamingHelper.isRoamPassEligible(status);
            }
        }
    }

    @Override
    public int getTitleResId() {
        return showPassPrice ? R.string.label_countries_moneyx : R.string.label_countries;
    }

    @Override
    public int getDefaultMessage() {
        return R.string.roaming_service_info_heading;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setSearchEnabled(showPassPrice);
        Context context = getSafeContext();
        if (showPassPrice && context != null) {
            binding.clearIcon.setOnClickListener(v -> showPassPriceInfoDialog(context, v));
            binding.closeIcon.setOnClickListener(v -> showRoamingInfoDialog(context, v));
        }

        setupSearch();

        // rates is only assigned in showData, so a non-null value means this instance already
        // received data and only its view is being rebuilt; the kept list is reused without
        // another request.
        if (rates == null) {
            getPaymentController().loadRates();
        } else {
            updateCountryList();
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        AppUtils.toggleKeyboard(1, 0);
    }

    public boolean isCacheable() {
        return true;
    }

    @Override
    public void showData(RoamingRates data) {
        // The country list is replaced in place, so every later read of rates.getCountryList()
        // sees only entries with both a zone number and a country name; an entry with an empty
        // zone number never reaches the list.
        rates = data;
        data.setCountryList((List) CollectionUtils
                .filterCollection(data.getCountryList(), CountrySearchFragment::isCountryValid));
        updateCountryList();
    }

    private void setupSearch() {
        binding.searchField.addTextChangedListener(new SearchTextWatcher());
        EditTextHelper.setClearIconListener(binding.searchField, this::clearSearch);
    }

    /**
     * Setting null text fires the watcher with empty input, which restores the full list while
     * resumed; posting clearCountryList runs it after that, re-applying filteredCountries to the
     * adapter.
     */
    private void clearSearch() {
        binding.searchField.setText(null);
        binding.resultsList.post(this::clearCountryList);
    }

    private void clearCountryList() {
        countryAdapter.updateSections(filteredCountries, null);
    }

    /**
     * Three cases: with no adapter yet this is the first build, so leftover search text is cleared
     * (the watcher ignores it while the adapter is null) and the full list is used; an adapter
     * with an empty search also gets the full list; otherwise the current filter result is kept.
     */
    private void updateCountryList() {
        List<RoamingRates.Country> data;
        if (countryAdapter == null) {
            if (binding.searchField.getText().length() > 0) {
                binding.searchField.setText(null);
            }
            data = rates.getCountryList();
        } else if (binding.searchField.getText().length() == 0) {
            data = rates.getCountryList();
        } else {
            data = filteredCountries; //preserve current filter
        }
        showCountries(data);
        binding.searchField.requestFocus();
        //early request keyboard to show
        AppUtils.toggleKeyboard(1, 0);
    }

    /**
     * Records the list as filteredCountries, then creates the adapter on the first call with
     * onCountrySelected as its click callback, or pushes the list into the existing one.
     */
    private void showCountries(List<RoamingRates.Country> countryList) {
        this.filteredCountries = countryList;

        if (countryAdapter == null) {
            countryAdapter = new CountryAdapter(getContext(), filteredCountries,
                    this::onCountrySelected);
        } else {
            countryAdapter.updateSections(countryList, null);
        }

        countryAdapter.setShowAliases(showPassPrice);

        // The adapter is attached only when the results list has none, so the same adapter is
        // reused rather than set again.
        if (binding.resultsList.getAdapter() == null) {
            binding.resultsList.setAdapter(countryAdapter);
        }
    }

    private static boolean isCountryValid(RoamingRates.Country item) {
        return !TextUtils.isEmpty(item.getZoneNumber())
                && !TextUtils.isEmpty(item.getCountry());
    }

    /**
     * Takes the first zone whose number equals the country's zone number; if none matches, the tap
     * is ignored and no selection, analytics or closing happens.
     */
    private void onCountrySelected(RoamingRates.Country country) {
        //find match
        String zoneNumber = country.getZoneNumber();
        RoamingRates.Zone zone = zoneNumber == null ? null
                : CollectionUtils
                .findFirst(rates.getZoneList(), item -> isZoneMatch(zoneNumber, item));

        if (zone != null) {
            selectedZone = zone;
            selectedCountry = country;

            String summary = binding.searchField.getText().toString();
            String countryName = country.getCountry();
            // With an empty search the label names only the country; with a query it also carries
            // buildSelectionSummary, the query plus the names of the countries it matched.
            String label = TextUtils.isEmpty(summary)
                    ? AppUtils.getStringRes(R.string.roaming_country_selected, countryName)
                    : AppUtils.getStringRes(R.string.roaming_country_filtered, buildSelectionSummary(), countryName);
            BaseAnalytics.logEventWithLabel(R.string.cat_roaming, R.string.label_country_search, label);
            //auto-close search
            notifyWindowAttached();
            AppUtils.hideKeyboard(getActivity());
        }
    }

    public RoamingRates.Country getSelectedCountry() {
        return selectedCountry;
    }

    public RoamingRates.Zone getSelectedZone() {
        return selectedZone;
    }

    /**
     * Case-sensitive, unlike RoamingZones, which compares zone numbers ignoring case; zoneNumber
     * is non-null here because the caller checks it first.
     */
    private static boolean isZoneMatch(String zoneNumber, RoamingRates.Zone item) {
        return zoneNumber.equals(item.getZoneNumber());
    }

    private static void showPassPriceInfoDialog(Context context, View view) {
        String title = AppUtils.getStringRes(R.string.roaming_pass_zones_header);
        String msg = AppUtils.getStringRes(R.string.roaming_pass_price,
                CMS.getValue(CmsKey.ROAMX_PASS_PRICE));
        RoamingHelper.showMessageDialog(context, title, msg, R.string.btn_close);
    }

    private static void showRoamingInfoDialog(Context context, View view) {
        String title = AppUtils.getStringRes(R.string.roaming_zones_header);
        String msg = AppUtils.getStringRes(R.string.roaming_pass_info);
        RoamingHelper.showMessageDialog(context, title, msg, R.string.btn_close);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Ignores changes until the adapter exists, which also covers the text reset in
         * updateCountryList during the first build.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (countryAdapter == null) {
                return;
            }

            if (TextUtils.isEmpty(s)) {
                binding.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (isResumed()) {
                    showCountries(rates.getCountryList());
                }
            } else {
                // Index 2 of getCompoundDrawables is the right-hand drawable; the cancel icon is
                // set only when it is missing, so it is not reset on every keystroke.
                if (binding.searchField.getCompoundDrawables()[2] == null) {
                    binding.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_cancel, 0);
                }

                String query = s.toString().trim();
                // A query of only spaces trims to empty, so the cancel icon shows but the previous
                // filter result stays in place.
                if (!TextUtils.isEmpty(query)) {
                    filteredCountries = countryAdapter.filter(query);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public String buildSelectionSummary() {
        return getPaymentController().buildCountrySummary(filteredCountries,
                binding.searchField.getText().toString());
    }
}
