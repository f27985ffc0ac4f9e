/*
 * Shows a fixed order's activities and reacts to taps on them. onViewCreated reads the
 * FixedOrderModel argument, stores its number, and binds the contact handler and activity list. It
 * shows a dialog when the order status is "open". Under a feature flag, the service activation
 * activity can get a replacement status first. An appointment tap, with the reschedule flag on,
 * asks the presenter for a token via fetchOrderToken. showData later turns a token into a URL and
 * opens it, using selectedActivity from the last tap.
 */
package app.order;

import app.databinding.FixedOrderBinding;

import alert.AlertHelper;

import fragments.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.featureflags.FeatureFlags;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.analytics.Analytics;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.tmo.TrackMyOrderType;
import au.com.velnelor.express.moa.tmo.fixed.ActivitiesResMapper;
import au.com.velnelor.express.moa.tmo.fixed.ConnectionType;
import au.com.velnelor.express.moa.tmo.fixed.model.FixedOrderModel;
import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;
import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;
import au.com.velnelor.express.moa.tmo.fixed.model.OrderNumberToken;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Pref;

import app.logging.CollectionUtils;

import java.util.List;
import au.com.velnelor.express.moa.R;

public class OrderDetailFragment extends BaseFragment<OrderNumberToken, OrderTokenPresenter, FixedOrderBinding> {

	private String orderNumber;
	private OrderActivityClientData selectedActivity;

	private void showErrorDialog() {
		// The dialog is shown only when a context is available; otherwise nothing happens.
		Context context = getSafeContext();

		if (context != null) {
			new AlertHelper.AlertBuilder(context)
				.setTitle(2131954037)
				.setMessage(2131954035)
				.setAnalyticsCallback(BaseAnalytics.popupCallback(2131953485))
				.setPositiveButton(2131952494)
				.show();
		}
	}

	private boolean isFixiOnboarding(String orderNumber) {
		// A null order number never counts as onboarding. Otherwise the order number must equal
		// the stored FIXI_ONBOARDING preference string exactly.
		return orderNumber != null && orderNumber.equals(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.FIXI_ONBOARDING));
	}

	private void setupActivities(FixedOrderModel order) {
		binding.setEnabled(true);
		binding.setOrder(order);

		List<OrderActivityClientData> activities = order.getActivities();

		// With a null activity list, the order is still bound but no adapter or click handler is
		// set.
		if (activities != null) {

			// Statuses are rewritten only when the flag is on, and before the adapter is built so
			// rows show the new value.
			if(FeatureFlags.isFixiOn()) {
				applyActivityStatus(activities, orderNumber);
			}

			binding.setItem(new OrderActivityAdapter(getContext(), activities));
			// The handler captures this list and order, and resolves a tapped row by its position
			// in that list.
			binding.setStatus((p, v, pos) -> onActivityClick(activities, order, p, v, pos));
		}
	}

	private void applyActivityStatus(List<OrderActivityClientData> activities, String orderNumber) {
		// Only the first activity that matches isServiceActivation is changed.
		OrderActivityClientData serviceActivation = CollectionUtils.findFirst(activities, OrderDetailFragment::isServiceActivation);

		if (serviceActivation != null) {

			String status;

			// Onboarding wins. A non-onboarding order gets the second status only when some
			// message is not MODEM_NON_VELNELOR.
			if (isFixiOnboarding(orderNumber)) {
				status = AppUtils.getStringRes(2131954040);
			} else if (CollectionUtils.anyMatch(serviceActivation.getMessages(), OrderDetailFragment::isNotModem)) {
				status = AppUtils.getStringRes(2131954039);
			} else {
				// If neither case holds, the activity keeps its existing status.
				return;
			}

			serviceActivation.setStatus(status);
		}
	}

	private void onActivityClick(List<OrderActivityClientData> activities,FixedOrderModel order, ViewGroup parent , View view, int position) {

		Analytics.trackOrder(2131953485, 2131953240,
				( selectedActivity = activities.get(position)).getName(),
				TrackMyOrderType.BROADBAND_AND_NBN,
				order.getOrderNumber()
		);

		if(selectedActivity.isAppointment() && FeatureFlags.isEnableNbnAppointmentRescheduleOn()) {
			BaseAnalytics.logEventWithValues(2131953483, 2131953258, ActivitiesResMapper.findAnalyticsLabelRes(selectedActivity.getName()));
			// Uses the orderNumber stored in onViewCreated, not the order captured by the click
			// handler.
			viewModel.fetchOrderToken(orderNumber);
		}else {
			notifyWindowAttached();
		}
	}

	private static boolean isServiceActivation(OrderActivityClientData activity) {
		// Matches by comparing the activity name, ignoring case, with the text of the
		// SERVICE_ACTIVATION title.
		return AppUtils.getStringRes(ActivitiesResMapper.SERVICE_ACTIVATION.getTitleRes()).equalsIgnoreCase(activity.getName());
	}

	private static boolean isNotModem(MessageClientData message) {
		// Any connection type other than MODEM_NON_VELNELOR, including one from an unrecognised
		// id, counts here.
		return ConnectionType.fromMessageId(message.getMessageId()) != ConnectionType.MODEM_NON_VELNELOR;
	}

	private void onContactClick(View v, String phoneNumber) {
		// Logs the contact tap against this order, then opens a fixed string through
		// AppHelper.openUrlWithOption.
		Analytics.trackOrder(2131953485,2131953240, AppUtils.getStringRes(2131953676),
				TrackMyOrderType.BROADBAND_AND_NBN, orderNumber);

		AppHelper.openUrlWithOption(getContext(),AppUtils.getStringRes(2131956013),
				2131954030);
	}



	public static OrderDetailFragment newInstance(FixedOrderModel order) {
		return (OrderDetailFragment) new OrderDetailFragment().withArguments(order);
	}

	@Override
	public MessagingQueueType getMessagingQueueType() {
		return MessagingQueueType.FIXED_TRACK_ORDER;
	}

	@Override
	public int getSubtitleResId() {
		return 2131957941;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_order_activities;
	}

	public boolean usesOrderToolbar() {
		return true;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public OrderActivityClientData getSelectedActivity() {
		return selectedActivity;
	}

	@Override
	public int getTitleResId() {
		return 2131955628;
	}

	@Override
	public void onMessageIconClick(View v) {
		Analytics.trackOrder(2131953485,2131953240, AppUtils.getStringRes(2131953672),
				TrackMyOrderType.BROADBAND_AND_NBN, orderNumber);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		FixedOrderModel order = (FixedOrderModel) getArgument(DataView.Arg.FIRST);

		// Must be set before setupActivities, because applyActivityStatus reads this field for the
		// onboarding check.
		orderNumber = order.getOrderNumber();

		binding.setTextStyle(this::onContactClick);

		setupActivities(order);

		String status = order.getStatus();
		// The comparison ignores case, and a null status shows no dialog.
		if ("open".equalsIgnoreCase(status)) {
			showErrorDialog();
		}
	}

	public int getHeaderResId() {
		return 2131954051;
	}

	@Override
	public void showData(OrderNumberToken token) {
		// selectedActivity must already be set by an activity tap, or getName() throws.
		BaseAnalytics.logEventWithLabel(2131953483, 2131953218, AppUtils.getStringRes(2131953895,
				AppUtils.getStringRes(ActivitiesResMapper.findAnalyticsLabelRes(selectedActivity.getName())) ));

		// The token fills the format specifier in the sandbox property. For example, a property of
		// "x/%s" with token "abc" gives "x/abc".
		String rescheduledAppointmentUrl = String.format(SandBox.getProperty(SandBox.Key.TMO_APPOINTMENT_RESCHEDULE_URL), token.getToken());

		AppUtils.openUrl(requireContext(), rescheduledAppointmentUrl);
	}
}
