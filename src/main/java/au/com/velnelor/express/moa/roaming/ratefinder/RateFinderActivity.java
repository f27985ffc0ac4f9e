/*
 * Hosts the rate finder flow. onCreate reads one argument that may be a bolt-on list or a roaming
 * status and, on first creation only, shows CountrySearchFragment with the status. When
 * onFragmentAttached receives the search fragment, the activity replaces it with a rate view or a
 * zone detail for the selected zone and country, chosen by a feature flag. When it receives the
 * zone detail, it opens the travel pack screen, first sending users without payment enabled to
 * login.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.featureflags.FeatureFlags;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackActivity;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus;

import java.io.Serializable;

import fragments.AppBaseActivity;

public class RateFinderActivity extends AppBaseActivity
{
    /**
     * Only one of boltonList and status is set from the argument; the other stays null.
     */
    private RoamingBoltonList boltonList;
    private RoamingStatus status;

    @Override
    public int getTitleResId()
    {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 is the login started in onFragmentAttached; with the expected result code
        // the travel pack screen opens with the bolt-on list.
        if (requestCode == 1 && resultCode == 101)
            startActivityWithArgs(TravelPackActivity.class, boltonList);
    }

    @Override
    public void onBackPressed()
    {
        Fragment current = getCurrentFragment();

        // Logs the selection summary of a search that is being left unfinished.
        if (current instanceof CountrySearchFragment)
            BaseAnalytics.logEventWithLabel(R.string.event_menu_journey, R.string.action_data,
                    AppUtils.getStringRes(R.string.label_cancel_rate_finder, ((CountrySearchFragment)
                            current).buildSelectionSummary()));

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Serializable value = getArgument(DataView.Arg.FIRST);
        if (value instanceof RoamingBoltonList)
            boltonList = (RoamingBoltonList) value;
        else if (value instanceof RoamingStatus)
            status = (RoamingStatus) value;

        // On recreation the restored fragments are kept, so a second search fragment is not added.
        if (savedInstanceState == null)
            replaceFragment(CountrySearchFragment.newInstance(status));
    }

    @Override
    public void onFragmentAttached(Fragment fragment)
    {
        if (fragment instanceof ZoneDetailFragment)
        {
            if (!MyAccountAuth.isPaymentEnabled())
                startActivityForResultWithArgs(1, LoginActivity.class);
            else
                startActivityWithArgs(TravelPackActivity.class, boltonList);
        }

        else if (fragment instanceof CountrySearchFragment)
        {
            CountrySearchFragment searchFragment = (CountrySearchFragment) fragment;
            // Only RateViewBCCFragment receives the status.
            replaceFragment(FeatureFlags.isRoamPassEnabled()
                    ? RateViewBCCFragment.newInstance(searchFragment.getSelectedZone(),
                    searchFragment.getSelectedCountry(), status)
                    : ZoneDetailFragment.newInstance(searchFragment.getSelectedZone(),
                            searchFragment.getSelectedCountry()));
        }

        else
            super.onFragmentAttached(fragment);
    }
}
