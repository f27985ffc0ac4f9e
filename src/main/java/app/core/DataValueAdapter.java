/*
 * Adapter that shows a list of DataValue<Integer, String> items. The base class receives the
 * context and list; this subclass supplies only the row layout and hands each item whole to the
 * row binding.
 */
package app.core;

import app.databinding.DataValueBinding3;

import android.content.Context;

import au.com.velnelor.express.moa.model.DataValue;

import java.util.List;

import swipe.ActionListener;
import au.com.velnelor.express.moa.R;

public class DataValueAdapter extends ActionListener<DataValue<Integer, String>, DataValueBinding3> {

	public DataValueAdapter(final Context context, final List<DataValue<Integer, String>> items) {
        super(context, items);
	}


	@Override
	protected int getLayoutRes() {
		return R.layout.bill_linked_service_row;
	}

	@Override
	protected void bind(final DataValueBinding3 binding, final DataValue<Integer,String> item, final int position) {
        // The item is bound as is; position is ignored.
        binding.setValue(item);
	}

}
