/*
 * Adapter for order activity rows. The base class takes the context and list; this subclass
 * supplies the row layout and binds each OrderActivityClientData to its row.
 */
package app.order;

import app.databinding.OrderBinding;

import android.content.Context;

import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;

import java.util.List;

import swipe.ActionListener;
import au.com.velnelor.express.moa.R;

public class OrderActivityAdapter extends ActionListener<OrderActivityClientData,OrderBinding> {

	public OrderActivityAdapter(final Context context, final List<OrderActivityClientData> items) {
        super(context, items);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.order_activities_row;
	}

	@Override
	protected void bind(final OrderBinding binding, final OrderActivityClientData item, final int position) {
		// The whole item is bound; position is ignored.
		binding.setOrderData(item);
	}
	
}
