/*
 * Summary of the travel pack offer, built from the bolton list passed as the first argument. It
 * shows the list's first one-day entry. The title combines that entry's data text with its
 * megabytes formatted at factors 7, 1.5 and 3. The accept and decline buttons only notify the
 * host, which chooses where to go next.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import fragments.BaseFragment;

import app.databinding.RoamingBoltonBinding3;

import android.os.Bundle;
import android.view.View;

import app.logging.CollectionUtils;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

public class TravelPackSummaryFragment extends BaseFragment<Void, BaseVoidPresenter, RoamingBoltonBinding3> {

	@Override
	public int getTitleResId() {
		return 2131958402;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.roaming_travel_pack_information;
	}

	@Override
	public MessagingQueueType getMessagingQueueType() {
		return MessagingQueueType.MOBILE_GENERAL;
	}

	@Override
	public int getMessageId() {
		return 2131955651;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		RoamingBoltonList boltonList = (RoamingBoltonList) getSerializableArgument(DataView.Arg.FIRST);
		// With no list, or no entry of duration "1", the detail and title stay unset. The buttons
		// below are still wired.
		if (boltonList != null) {
			RoamingBoltonDetail oneDay = CollectionUtils.findFirst(boltonList.getBoltonList(), TravelPackSummaryFragment::isOneDay);
			if (oneDay != null) {
				binding.setDetail(oneDay);
				// The data text is parsed once, and the same megabyte count feeds all three
				// formatted allowances.
				int megabytes = RoamingHelper.parseMegabytes(oneDay.getData());
				binding.setTitle(AppUtils.getStringRes(2131958423,
						oneDay.getData(),
						RoamingHelper.formatAllowance(megabytes, 7f),
						RoamingHelper.formatAllowance(megabytes, 1.5f),
						RoamingHelper.formatAllowance(megabytes, 3f)));
			}
		}

		binding.acceptButton.setOnClickListener(v -> onFirstClick(this, v));
		binding.declineButton.setOnClickListener(v -> onSecondClick(this, v));
	}

	private static boolean isOneDay(RoamingBoltonDetail element) {
		return "1".equals(element.getDuration());
	}

	/**
	 * Accept reports through notifyWindowAttached and decline through notifyFragmentDetached. The
	 * information activity answers with the rate finder or the travel pack screen.
	 */
	private static void onFirstClick(TravelPackSummaryFragment fragment, View view) {
		fragment.notifyWindowAttached(view);
	}

	private static void onSecondClick(TravelPackSummaryFragment fragment, View view) {
		fragment.notifyFragmentDetached(view);
	}

	static TravelPackSummaryFragment newInstance(RoamingBoltonList boltonList) {
		return (TravelPackSummaryFragment) new TravelPackSummaryFragment().withArguments(boltonList);
	}

}
