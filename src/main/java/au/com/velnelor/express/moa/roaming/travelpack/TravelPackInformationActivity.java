/*
 * Entry screen for travel packs. On creation it asks the payment controller to check eligibility,
 * and showData picks the next screen from the result. A loaded bolton list shows the summary
 * fragment and is kept for later navigation; otherwise a PDF information fragment replaces the
 * content. The summary fragment's two events lead to either the rate finder or the travel pack
 * screen, and each is given the kept list.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import fragments.BaseDataViewActivity;

import app.databinding.RoamingBoltonBinding3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

public class TravelPackInformationActivity
        extends BaseDataViewActivity<TravelPackBoltons, TravelPackLoadViewModel, RoamingBoltonBinding3> {

    /**
     * Set only in showData when the result is loaded. The navigation in onFragmentAttached and
     * onFragmentDetached passes it on as it is, so it is null if no loaded result has arrived.
     */
    private RoamingBoltonList roamingBoltonList;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        if (fragment instanceof TravelPackSummaryFragment) {
            BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131958420);
            startActivityWithArgs(RateFinderActivity.class, roamingBoltonList);
        } else {
            super.onFragmentAttached(fragment);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getPaymentController().checkEligibility();
    }

    @Override
    public int getLayoutId() {
        return 2131958402;
    }

    @Override
    public void showData(final TravelPackBoltons result) {
        if (result.isLoaded()) {
            roamingBoltonList = result.getBoltonList();
            showFragment(TravelPackSummaryFragment.newInstance(roamingBoltonList));
        } else {
            TravelPackPdfFragment pdfFragment = new TravelPackPdfFragment.Builder()
                    .withPrimaryButton(2131952454)
                    .withContent(2131958427)
                    .build2();

            replaceFragment(pdfFragment, true);
        }
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        // Declining on the summary opens the travel pack screen. A detaching PDF fragment finishes
        // this activity, and any other fragment goes to the base class.
        if (fragment instanceof TravelPackSummaryFragment) {
            BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131957312);
            startActivityWithArgs(TravelPackActivity.class, roamingBoltonList);
        } else if (fragment instanceof TravelPackPdfFragment) {
            finish();
        } else {
            super.onFragmentDetached(fragment);
        }
    }
}
