/*
 * Confirmation screen for buying the travel pack passed as the first argument. It formats the
 * pack's start and end dates and keeps the purchase button disabled until the terms box is ticked.
 * It then sends a purchase request built from the pack, and success shows a receipt. REST errors
 * are mapped through the view model's error codes to result screens, and other failures get a
 * generic failure screen. pendingState records which follow-up the last result screen offered, and
 * onFragmentDetached reads it to decide whether to finish, dial or go back.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import alert.AlertHelper;

import app.databinding.TravelPackBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.model.Receipt;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackRequest;
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackResponse;

import fragments.BaseDataViewActivity;
import fragments.ReceiptFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import network.NetworkState;

public class TravelPackConfirmActivity extends BaseDataViewActivity<Void, TravelPackConfirmViewModel, TravelPackBinding>
		implements TextAttributeAdapter.OnLinkClickListener {

	/**
	 * The follow-up taken when a result screen closes: dial a number, go back, or finish.
	 */
	private enum State {
		ON_CALL,
		ON_CHAT,
		ON_OK,
	}

	/**
	 * Starts as ON_OK. A result screen shown without setting it, such as an error code whose type
	 * is FAILURE, therefore finishes the activity when it closes.
	 */
	private State pendingState = State.ON_OK;

	private void onCancelClicked(View view) {
		BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131952454);
		onBackPressed();
	}

	private void onTermsCheckedChanged(CompoundButton button, boolean isChecked) {
		BaseAnalytics.logEventWithLabel(2131953462,
                2131953210,
                AppUtils.getStringRes(isChecked ? 2131953585 : 2131953584,
                        AppUtils.getStringRes(2131958446)));
		// Follows the checkbox both ways, so unticking the terms disables purchase again.
		binding.primaryButton.setEnabled(isChecked);
	}

	private void onPurchaseClicked(TravelPack travelPack, View view) {
		BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131952494);
		purchasePack(travelPack);
	}

	/**
	 * Only the pack's component id, service id and AEST date are sent. The callback lambda keeps
	 * the pack so the receipt can show its cost.
	 */
	private void purchasePack(TravelPack travelPack) {
		final PurchaseTravelPackRequest purchaseTravelPackRequest = new PurchaseTravelPackRequest();
		purchaseTravelPackRequest.setComponentId(travelPack.getComponentId());
		purchaseTravelPackRequest.setServiceId(travelPack.getServiceId());
		purchaseTravelPackRequest.setAestDate(travelPack.getAestDate());

		getPaymentController().purchase(purchaseTravelPackRequest, result -> showReceipt(travelPack, result));
	}

	private void showReceipt(TravelPack travelPack, PurchaseTravelPackResponse response) {
		dismissDialogs();

		// Receipt rows in order: the order number and date from the response, the current service
		// id, and the pack cost formatted into a string resource.
		final List<Receipt.ReceiptDetails> details = new ArrayList<>();
		details.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131957061), response.getOrderNumber()));
		details.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131957059), response.getDate()));
		details.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131957060), Service.getServiceId()));
		details.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131958431),
				AppUtils.getStringRes(2131952694, travelPack.getCost())));

		showFragment(new ReceiptFragment.Builder(Result.ResultType.SUCCESS, 2131958439)
				.withReceiptDetails(details)
				.withCaption(2131958432)
				.withContent(2131958440)
				.build2());
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.roaming_travel_pack_confirm;
	}

	@Override
	public int getTitleResId() {
		return 2131957943;
	}

	@Override
	public int getLayoutId() {
		return 2131957333;
	}

	@Override
	public void onFragmentAttached(Fragment fragment) {
		if (fragment instanceof ResultFragment) {
			onBackPressed();
		}
	}

	@Override
	public void onFragmentDetached(Fragment fragment) {
		// The receipt check comes first, so a closing receipt always finishes the activity,
		// whatever pendingState holds.
		if (fragment instanceof ReceiptFragment) {
			finish();
		} else if (fragment instanceof ResultFragment) {
			switch (pendingState) {
				case ON_OK:
					finish();
					break;
				// Only this branch dials. It logs the call event first and returns without
				// finishing.
				case ON_CALL:
					BaseAnalytics.logEventWithValues(2131953487, 2131953209, 2131952452);
					callNumber(2131952727);
					return;
				case ON_CHAT:
					onBackPressed();
					return;
			}
		}
	}

	void callNumber(final int stringResId) {
		AppUtils.dialNumberFromResource(this, stringResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TravelPack travelPack = (TravelPack) getArgument(DataView.Arg.FIRST);
		if (travelPack != null) {
			try {
				Date startDate = DateUtil.parseLong(travelPack.getDisplayDate());
				travelPack.setDisplayDate(DateUtil.formatTravelPack(startDate));
				// The end date is inclusive: the start date plus the duration minus one day. A
				// duration of "7" starting on day 1 therefore ends on day 7.
				travelPack.setEndDate(DateUtil.formatTravelPack(DateUtil.addDays(startDate, Integer.parseInt(travelPack.getDuration()) - 1)));

				binding.setTravelPack(travelPack);
				// Purchase starts disabled; only onTermsCheckedChanged enables it.
				binding.primaryButton.setEnabled(false);
				binding.secondaryButton.setOnClickListener(this::onCancelClicked);
				binding.primaryButton.setOnClickListener(view -> onPurchaseClicked(travelPack, view));
				binding.checkBox.setOnCheckedChangeListener(this::onTermsCheckedChanged);
				binding.setTextAttributes(TravelPackConfirmActivity.this);
			} catch (ParseException e) {
				onError(e);
			}
		}
	}

	@Override
	public void onLinkClick(View view, String link) {
		// The second argument string is used twice: as shown text, and through parseMegabytes as
		// an amount formatted with a factor of 7.
		String days = (String) getArgument(DataView.Arg.SECOND);

		AlertHelper.AlertBuilder builder = new AlertHelper.AlertBuilder(this);
		builder.setTitle(2131958448);
		builder.setMessage(AppUtils.getStringRes(2131958447,
				days,
				RoamingHelper.formatAllowance(RoamingHelper.parseMegabytes(days), 7f)));
		builder.setPositiveButton(2131952494);
		builder.setPopupCallback(BaseAnalytics.popupCallback(2131953462));
		builder.show();
	}

	@Override
	public void handleUnknownError(Throwable throwable) {
		showFailure();
	}

	@Override
	public void onError(Throwable throwable) {
		if (throwable instanceof RestException) {
			RestException exception = ((RestException) throwable);
			ErrorHandler.logRestError(throwable);
			// A null errorCode means no status and code pair matched, and the generic failure is
			// shown. For example, status "400" with code "41001" maps to TRAVEL_PACK_EXIST_LEGACY,
			// a WARNING, which sets ON_CHAT and adds a chat button.
			TravelPackConfirmViewModel.ErrorCode errorCode = TravelPackConfirmViewModel.ErrorCode.fromResponse(exception.getStatus(), exception.getErrorCode());
			if (errorCode == null) {
				showFailure();
			} else {
				final ResultFragment.Builder builder = new ResultFragment.Builder(errorCode.getResultType(), errorCode.getHeaderResId())
						.withContent(errorCode.getContentResId());
				if (errorCode.getResultType() == Result.ResultType.WARNING) {
					pendingState = State.ON_CHAT;
					builder.withPrimaryButton(2131952454)
							.withMessagingQueueType(MessagingQueueType.MOBILE_GENERAL)
							.withMessagingTopic(2131955651);
				}
				showFragment(builder.build2());
			}
		} else {
			super.onError(throwable);
		}
	}

	private void showFailure() {
		final ResultFragment.Builder builder;
		// Roaming without Wi-Fi offers a call as the primary action and sets ON_CALL. Otherwise
		// the screen offers chat through the general messaging queue and sets ON_CHAT.
		if (NetworkState.isRoamingWithoutWifi()) {
			pendingState = State.ON_CALL;
			builder = new ResultFragment.Builder(Result.ResultType.FAILURE, 2131958418)
					.withContent(2131958416)
					.withPrimaryButton(2131952452)
					.withSecondaryButton(2131952454);
		} else {
			pendingState = State.ON_CHAT;
			builder = new ResultFragment.Builder(Result.ResultType.FAILURE, 2131958418)
					.withContent(2131958417)
					.withPrimaryButton(2131952454)
					.withMessagingQueueType(MessagingQueueType.MOBILE_GENERAL)
					.withMessagingTopic(2131955651);
		}
		showFragment(builder.build2());
	}
}
