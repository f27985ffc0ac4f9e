/*
 * Shows the rate details of one zone for one chosen country, both read from its arguments, and
 * goes back when the action button is pressed.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import fragments.BaseFragment;

import app.databinding.RoamingRatesBinding3;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

public class ZoneDetailFragment extends BaseFragment<Void, BaseVoidPresenter, RoamingRatesBinding3> {

    public static ZoneDetailFragment newInstance(RoamingRates.Zone zone,
            RoamingRates.Country country) {
        return new ZoneDetailFragment().withArguments(zone, country);
    }

    @Override
    public int getTitleResId() {
        return R.string.popup_title_zone_details;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roaming_rate_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // newInstance stores the zone first and the country second, so these slots must keep that
        // order; if either is missing nothing is bound and the button gets no listener.
        RoamingRates.Zone zone = getSerializableArgument(DataView.Arg.FIRST);
        RoamingRates.Country country = getSerializableArgument(DataView.Arg.SECOND);

        if (zone != null && country != null) {
            binding.setZone(zone);
            binding.setCountry(country);
            binding.actionButton.setOnClickListener(this::onCloseClicked);
            // True for any prepaid service, and otherwise only when the zone number equals that of
            // zone 2, 3 or 4, so a postpaid zone 1 or an unmatched zone gives false.
            binding.setSelected(Service.isPrepaid()
                    || ZoneType.ZONE_2.getNumber().equals(zone.getZoneNumber())
                    || ZoneType.ZONE_3.getNumber().equals(zone.getZoneNumber())
                    || ZoneType.ZONE_4.getNumber().equals(zone.getZoneNumber()));
        }
    }

    private void onCloseClicked(View view) {
        BaseAnalytics.logEventWithValues(R.string.cat_zone_details, R.string.label_zone_details,
                R.string.action_close);
        navigateBack();
    }
}
