/*
 * Adapter for message rows. Each bound row gets its data, an enabled flag from the message's
 * connection type, a visibility flag from a feature flag, and a button click. That click passes
 * the message id to an optional OnMessageClickListener.
 */
package app.order;

import android.content.Context;
import android.view.View;

import app.databinding.MessageBinding;
import app.featureflags.FeatureFlags;

import au.com.velnelor.express.moa.tmo.fixed.ConnectionType;
import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;

import java.util.List;

import swipe.ActionListener;
import au.com.velnelor.express.moa.R;

public class MessageAdapter extends ActionListener<MessageClientData,MessageBinding> {

	/**
	 * May be null. In that case clicks are bound but do nothing.
	 */
	private OnMessageClickListener listener;

	public MessageAdapter(final Context context, final List<MessageClientData> messages, final OnMessageClickListener listener) {
        super(context, messages);
		this.listener = listener;
	}

	private void notifyMessageClick(final String messageName) {
		if (listener != null) {
			listener.onMessageClick(messageName);
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_messages_row;
	}

	@Override
	protected void bind(final MessageBinding binding, final MessageClientData item, final int position) {
		binding.setClientData(item);

		// Only MODEM_NON_VELNELOR messages are disabled. Other types, MODEM_ADSL included, stay
		// enabled.
		boolean supportedMessage = ConnectionType.fromMessageId(item.getMessageId()) != ConnectionType.MODEM_NON_VELNELOR;
		binding.setEnabled(supportedMessage);
		// The same feature flag value applies to every row.
		binding.setVisible(FeatureFlags.isFixiOn());

		// The lambda captures this row's item, so rebinding a recycled row replaces the handler
		// with one for the new item.
		binding.button.setOnClickListener( v -> onItemClick(item,v));
	}


	private void onItemClick(final MessageClientData data,final View view) {
		// The value forwarded to the listener is the message id.
		notifyMessageClick(data.getMessageId());
	}

	public interface OnMessageClickListener {
		void onMessageClick(String messageId);
	}

}
