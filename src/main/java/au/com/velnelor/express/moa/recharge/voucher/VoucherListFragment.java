/*
 * Lets the user pick one virtual voucher from an unlimited voucher's list, then redeems the
 * voucher with that choice. The enquiry, voucher code and service arrive from VoucherActivity as
 * the first, second and third arguments. VirtualVoucherAdapter tracks the chosen row, and the
 * action button reads that selection. After a successful redemption the fragment reports in and
 * the activity shows the receipt.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import app.databinding.ListContentBinding;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.VirtualVoucher;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeRequest;

public class VoucherListFragment extends RechargeBaseFragment<RechargeVoucherEnquiry, VoucherViewModel, ListContentBinding> {
    private RechargeVoucherEnquiry enquiry;
    private String secretVoucherCode;
    private String serviceId;

    private void submitVoucher(VirtualVoucher virtualVoucher) {
        BaseAnalytics.logEventWithValues(R.string.action_click, R.string.label_recharge_a_plan, R.string.value_voucher);
        // The request combines the chosen voucher's type, the secret code typed on the entry
        // screen and the enquiry's voucher type; the view model supplies the owner service for the
        // path.
        RechargeRequest rechargeRequest = new RechargeRequest();
        rechargeRequest.setServiceId(this.serviceId);
        rechargeRequest.setVvType(virtualVoucher.getType());
        rechargeRequest.setSecretVoucherCode(this.secretVoucherCode);
        rechargeRequest.setVoucherType(this.enquiry.getVoucherType());
        getPaymentController().redeemVoucher(rechargeRequest, response -> onVoucherRedeemed(response));
    }

    /**
     * The response content is not read. Reaching this callback means success, after which the
     * activity shows the receipt.
     */
    private void onVoucherRedeemed(RechargeVoucherResponse rechargeVoucherResponse) {
        notifyWindowAttached();
    }

    private void onVoucherSelected(VirtualVoucherAdapter virtualVoucherAdapter, View view) {
        // The adapter's selection defaults to 0, so pressing the button without tapping a row
        // redeems the first voucher.
        submitVoucher(this.enquiry.getVvList().get(virtualVoucherAdapter.getSelectedPosition()));
    }

    public static VoucherListFragment newInstance(RechargeVoucherEnquiry rechargeVoucherEnquiry, String voucherNumber, String serviceId) {
        return (VoucherListFragment) new VoucherListFragment().withArguments(rechargeVoucherEnquiry, voucherNumber, serviceId);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_voucher_selection;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_universal_voucher;
    }

    public boolean showsNavigation() {
        return true;
    }

    @Override
    public void onError(Throwable error) {
        // Only errors with a mapped code are logged here; unmapped RestExceptions go to the
        // default handling without logging.
        if (error instanceof RestException) {
            int messageResId = VoucherViewModel.ErrorCode.getMessageResId((RestException) error);
            if (messageResId != 0) {
                showFragment(RechargeResultFragment.newInstance(Result.ResultType.FAILURE, R.string.recharge_failure_title, messageResId));
                ErrorHandler.logRestError(error);
                return;
            }
        }
        super.onError(error);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.enquiry = (RechargeVoucherEnquiry) getSerializableArgument(DataView.Arg.FIRST);
        this.secretVoucherCode = (String) getSerializableArgument(DataView.Arg.SECOND);
        this.serviceId = (String) getSerializableArgument(DataView.Arg.THIRD);
        final VirtualVoucherAdapter virtualVoucherAdapter = new VirtualVoucherAdapter(getHostActivity(), this.enquiry.getVvList());
        this.binding.listView.setAdapter(virtualVoucherAdapter);
        // An empty list disables the button, which keeps onVoucherSelected from indexing an empty
        // list.
        this.binding.actionButton.setEnabled(!virtualVoucherAdapter.isEmpty());
        this.binding.actionButton.setOnClickListener(clickedView -> onVoucherSelected(virtualVoucherAdapter, clickedView));
    }

    public int getActionLabelRes() {
        return R.string.action_recharge;
    }
}
