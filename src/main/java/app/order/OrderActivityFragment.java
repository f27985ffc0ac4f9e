/*
 * Shows the messages of one order activity. newInstance stores an order number and the activity as
 * arguments. onViewCreated reads them back to set the label, loading flag and message list.
 * Clicking a message passes its id through updateStatus, which stores it and calls refresh().
 */
package app.order;

import app.databinding.ConfigBinding;

import fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.tmo.fixed.ActivitiesResMapper;
import au.com.velnelor.express.moa.tmo.fixed.ConnectionType;
import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;
import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;

import app.logging.CollectionUtils;

import java.util.List;
import au.com.velnelor.express.moa.R;

public class OrderActivityFragment extends BaseFragment<Void, BaseVoidPresenter, ConfigBinding> {

	private String activityName;
	private OrderActivityClientData selectedActivity;
	private String status;


	/**
	 * Used as the MessageAdapter's click listener, so status receives the clicked message's id.
	 */
	private void updateStatus(final String status) {
		this.status = status;
		refresh();
	}

	/**
	 * MODEM_ADSL counts as unsupported here, unlike in MessageAdapter, which disables only
	 * MODEM_NON_VELNELOR.
	 */
	private static boolean isSupportedConnection(final MessageClientData data) {
		ConnectionType connectionType = ConnectionType.fromMessageId(data.getMessageId());
		return connectionType != ConnectionType.MODEM_NON_VELNELOR && connectionType != ConnectionType.MODEM_ADSL;
	}


	public static OrderActivityFragment newInstance(final String orderNumber, final OrderActivityClientData selectedActivity) {
		// Argument order matters: onViewCreated reads FIRST as the order number String and SECOND
		// as the OrderActivityClientData.
		return ((OrderActivityFragment)new OrderActivityFragment().withArguments(orderNumber,selectedActivity));
	}


	@Override
	public MessagingQueueType getMessagingQueueType() {
		return MessagingQueueType.FIXED_TRACK_ORDER;
	}

	@Override
	public int getSubtitleResId() {
		// Returns 0 until onViewCreated has set selectedActivity.
		return selectedActivity != null? ActivitiesResMapper.findScreenNameRes(selectedActivity.getName()) : 0;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_activity_messages;
	}

	@Override
	public int getTitleResId() {
		return 2131955628;
	}

	public int getHeaderResId() {
		// activityName is null until onViewCreated runs.
		return ActivitiesResMapper.findTitleRes(activityName);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		String orderNumber = (String) getArgument(DataView.Arg.FIRST);

		binding.setLabel(orderNumber);

		// SECOND must be non-null, or the next line throws.
		selectedActivity = (OrderActivityClientData) getArgument(DataView.Arg.SECOND);
		this.activityName = selectedActivity.getName();

		List<MessageClientData> messages = selectedActivity.getMessages();
		// Sets the loading flag to true when at least one message passes isSupportedConnection.
		binding.setLoading(CollectionUtils.anyMatch(messages, OrderActivityFragment::isSupportedConnection));

		// With a null message list, no adapter is set and the view state stays unset.
		if (messages != null) {
			binding.setViewState(new MessageAdapter(getContext(), messages, this::updateStatus));
		}

	}

}
