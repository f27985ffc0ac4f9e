/*
 * Binds each CurrentBills item to a bill summary row and forwards a tapped row's item and position
 * to the OnBillClickListener given at construction.
 */
package au.com.velnelor.express.moa.bill;

import app.databinding.CurrentBillsBinding;

import android.content.Context;
import android.view.View;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;
import swipe.ActionListener;

import java.util.List;

public class BillListAdapter extends ActionListener<CurrentBills, CurrentBillsBinding> {
    private final OnBillClickListener listener;

    BillListAdapter(Context context, List<CurrentBills> data, OnBillClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    private void onItemClicked(int position, View view) {
        // Looks the item up in the base class list at the position captured when the row was
        // bound.
        listener.onBillClick(list.get(position), position);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_summary_row;
    }

    @Override
    protected void bind(CurrentBillsBinding dataBinding, CurrentBills item, int position) {
        dataBinding.setCurrentBills(item);
        // The click listener captures the position at bind time, so it depends on rows being
        // rebound whenever the data changes.
        dataBinding.getRoot().setOnClickListener(view -> onItemClicked(position, view));
    }

    public interface OnBillClickListener {
        /**
         * @param actionData data associated with the event
         * @param position   position of data item
         */
        void onBillClick(CurrentBills actionData, int position);
    }
}
