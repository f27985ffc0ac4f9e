/*
 * Supplies the row layout and per-item binding for a list of DataValue entries keyed by String;
 * the ActionListener base class receives the context and items and calls these two hooks.
 */
package au.com.velnelor.express.moa.adapters;

import app.databinding.DataValueBinding;

import android.content.Context;

import au.com.velnelor.express.moa.model.DataValue;

import swipe.ActionListener;

import java.util.List;

public class DataValueAdapter<Value> extends ActionListener<DataValue<String, Value>, DataValueBinding> {

    public DataValueAdapter(Context context, List<DataValue<String, Value>> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.single_text_row;
    }

    @Override
    protected void bind(DataValueBinding binding, DataValue item, int position) {
        binding.setDataValue(item);
    }
}
