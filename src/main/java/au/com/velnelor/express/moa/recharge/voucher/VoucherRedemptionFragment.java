/*
 * Shows a confirmation screen with the service and voucher code, plus a redeem button on the left
 * and a cancel button on the right. Ordinary vouchers are redeemed here with a single request.
 * Unlimited vouchers are only checked for a non-empty virtual voucher list and then handed on, so
 * VoucherActivity can open VoucherListFragment. Cancel reports detachment, which the activity
 * turns into a back press, and REST errors with a mapped code show a failure result.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import app.databinding.ImageButtonsBinding;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeRequest;

public class VoucherRedemptionFragment extends RechargeBaseFragment<RechargeVoucherEnquiry, VoucherViewModel, ImageButtonsBinding> {
    private RechargeVoucherEnquiry enquiry;
    private String secretVoucherCode;
    private String serviceId;

    private void redeemVoucher() {
        // No request is sent here for an unlimited voucher; redemption happens after a virtual
        // voucher is chosen.
        if (RechargeUtil.isUnlimitedVoucher(this.enquiry)) {
            // A null or empty list leaves nothing to choose, so the flow stops on a failure screen
            // instead of opening an empty list.
            if (this.enquiry.getVvList() == null || this.enquiry.getVvList().isEmpty()) {
                showFragment(RechargeResultFragment.newInstance(Result.ResultType.FAILURE, R.string.recharge_failure_title, R.string.voucher_pin_not_suitable));
            } else {
                // With vouchers to choose from, VoucherActivity sees the unlimited voucher and
                // shows VoucherListFragment.
                notifyWindowAttached();
            }
        } else {
            // An ordinary voucher has no virtual voucher type or voucher type to send, so both are
            // set to null.
            RechargeRequest rechargeRequest = new RechargeRequest();
            rechargeRequest.setServiceId(this.serviceId);
            rechargeRequest.setSecretVoucherCode(this.secretVoucherCode);
            rechargeRequest.setVvType((String) null);
            rechargeRequest.setVoucherType((String) null);
            getPaymentController().redeemVoucher(rechargeRequest, response -> onVoucherRedeemed(response));
        }
    }

    private void onVoucherRedeemed(RechargeVoucherResponse rechargeVoucherResponse) {
        // The voucher was not unlimited, so success takes the activity straight to the receipt.
        notifyWindowAttached();
    }

    private void onRedeemClicked(View view) {
        BaseAnalytics.logEventWithValues(R.string.action_click, R.string.label_recharge_a_plan, R.string.value_recharge_now);
        redeemVoucher();
    }

    private void onCancelClicked(View view) {
        BaseAnalytics.logEventWithValues(R.string.action_click, R.string.label_recharge_a_plan, R.string.value_cancel);
        // Leads to VoucherActivity.onFragmentDetached, which calls onBackPressed.
        notifyFragmentDetached();
    }

    public static VoucherRedemptionFragment newInstance(RechargeVoucherEnquiry rechargeVoucherEnquiry, String voucherNumber, String serviceId) {
        return (VoucherRedemptionFragment) new VoucherRedemptionFragment().withArguments(rechargeVoucherEnquiry, voucherNumber, serviceId);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_voucher_redemption;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_voucher_payment;
    }

    public boolean showsNavigation() {
        return true;
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof RestException) {
            ErrorHandler.logRestError(error);
            int messageResId = VoucherViewModel.ErrorCode.getMessageResId((RestException) error);
            if (messageResId != 0) {
                showFragment(RechargeResultFragment.newInstance(Result.ResultType.FAILURE, R.string.recharge_failure_title, messageResId));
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
        // The title shows the target service and the subtitle shows the voucher code being
        // redeemed.
        this.binding.setTitle(this.serviceId);
        this.binding.setSubtitle(this.secretVoucherCode);
        this.binding.leftButton.setOnClickListener(clickedView -> onRedeemClicked(clickedView));
        this.binding.rightButton.setOnClickListener(clickedView -> onCancelClicked(clickedView));
    }

    public int getActionLabelRes() {
        return R.string.action_recharge;
    }
}
