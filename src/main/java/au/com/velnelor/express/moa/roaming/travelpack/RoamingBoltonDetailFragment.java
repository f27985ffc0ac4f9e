/*
 * Shows one roaming bolton option, picked by duration in days, from the list passed as the first
 * argument. selectDuration can be called before the view exists. In that case it only records the
 * duration. onViewCreated then reads the list and applies the recorded duration, or 1 when none
 * was set. The title comes from the data value of the list's one-day entry.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import fragments.BaseFragment;

import app.databinding.RoamingBoltonBinding;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

import app.logging.CollectionUtils;

public class RoamingBoltonDetailFragment extends BaseFragment<Void, BaseVoidPresenter, RoamingBoltonBinding> {

    /**
     * The entry last matched by selectDuration. It is null until a match runs, and it is set back
     * to null when no entry has the requested duration.
     */
    RoamingBoltonDetail selectedDetail;

    private int selectedDuration;

    private RoamingBoltonList boltonList;

    public static RoamingBoltonDetailFragment newInstance(RoamingBoltonList list) {
        return (RoamingBoltonDetailFragment) new RoamingBoltonDetailFragment().withArguments(list);
    }

    @Override
    public int getTitleResId() {
        return 2131957942;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.roaming_travel_pack_details;
    }

    public RoamingBoltonDetail getSelectedDetail() {
        return selectedDetail;
    }

    /**
     * Durations are compared as text, so 7 matches an entry whose duration is "7" but not one
     * whose duration is "07". The binding is updated even when nothing matches, so it can be given
     * null.
     */
    public void selectDuration(int duration) {
        selectedDuration = duration;
        if (boltonList != null) {
            selectedDetail = CollectionUtils.findFirst(boltonList.getBoltonList(), element -> matchesDuration(duration, element));
            binding.setRoamingBoltonDetail(selectedDetail);
        }
    }

    private static boolean matchesDuration(int duration, RoamingBoltonDetail element) {
        return String.valueOf(duration).equals(element.getDuration());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boltonList = (RoamingBoltonList) getSerializableArgument(DataView.Arg.FIRST);
        // selectedDuration starts at 0. Without an earlier selectDuration call, the one-day entry
        // is shown.
        selectDuration(selectedDuration > 0 ? selectedDuration : 1);
        RoamingBoltonDetail oneDay = CollectionUtils.findFirst(boltonList.getBoltonList(), RoamingBoltonDetailFragment::isOneDay);
        if (oneDay != null) {
            binding.setTitle(oneDay.getData());
        }
    }

    private static boolean isOneDay(RoamingBoltonDetail element) {
        return "1".equals(element.getDuration());
    }
}
