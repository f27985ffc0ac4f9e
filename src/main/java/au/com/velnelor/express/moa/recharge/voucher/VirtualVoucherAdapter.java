/*
 * Adapts a list of virtual vouchers and keeps exactly one row selected. A click records the row's
 * position, logs the voucher name to analytics and rebinds all rows, and bind expands only the row
 * whose position matches. VoucherListFragment reads getSelectedPosition to decide which voucher to
 * redeem.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import app.databinding.VoucherBinding;

import android.content.Context;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.portal.express.mobileapi.model.billing.VirtualVoucher;

import java.util.List;

import swipe.ActionListener;

public class VirtualVoucherAdapter extends ActionListener<VirtualVoucher, VoucherBinding> {
    /**
     * Defaults to 0, so the first voucher is expanded and counts as selected before any click.
     */
    private int selectedPosition;

    VirtualVoucherAdapter(Context context, List<VirtualVoucher> list) {
        super(context, list);
    }

    private void onItemSelected(int position, View view) {
        this.selectedPosition = position;
        BaseAnalytics.logEventWithLabel(R.string.action_click, R.string.label_select_virtual_voucher, this.list.get(position).getName());
        // Rebinds every row so the previously expanded row collapses and only the new one expands.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.recharge_voucher_item;
    }

    @Override
    protected void bind(VoucherBinding voucherBinding, final VirtualVoucher virtualVoucher, final int position) {
        voucherBinding.setVoucher(virtualVoucher);
        voucherBinding.setExpanded(position == this.selectedPosition);
        voucherBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VirtualVoucherAdapter.this.onItemSelected(position, view);
            }
        });
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
