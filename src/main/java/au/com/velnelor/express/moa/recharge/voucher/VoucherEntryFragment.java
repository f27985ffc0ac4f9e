/*
 * Runs the first voucher screen: the user types a voucher number, the submit button is enabled
 * only while the field is valid, and a click looks the voucher up through the view model. On
 * success the enquiry is kept and the fragment reports in, after which VoucherActivity reads
 * getEnquiry and getVoucherNumber to open the redemption screen. A REST error with a mapped code
 * replaces the flow with a failure result.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import validation.FieldChangeListener;

import app.databinding.VoucherEntryBinding;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;

public class VoucherEntryFragment extends RechargeBaseFragment<RechargeVoucherEnquiry, VoucherViewModel, VoucherEntryBinding> implements FieldChangeListener {
    private RechargeVoucherEnquiry enquiry;
    private String serviceId;
    private String voucherNumber;

    private void lookupVoucher() {
        // Sends the last voucher number that passed validation; the success callback stores the
        // returned enquiry.
        getPaymentController().fetchVoucherDetails(this.voucherNumber, this.serviceId, loadedEnquiry -> onEnquiryLoaded(loadedEnquiry));
    }

    private void onEnquiryLoaded(RechargeVoucherEnquiry rechargeVoucherEnquiry) {
        // Stored before notifyWindowAttached because VoucherActivity reads the enquiry immediately
        // and dereferences its denomination.
        this.enquiry = rechargeVoucherEnquiry;
        notifyWindowAttached();
    }

    private void onLookupClicked(View view) {
        AppUtils.hideKeyboard(getHostActivity());
        BaseAnalytics.logEventWithValues(R.string.action_click, R.string.label_recharge_a_plan, R.string.value_voucher);
        lookupVoucher();
    }

    public static VoucherEntryFragment newInstance(String serviceId) {
        return (VoucherEntryFragment) new VoucherEntryFragment().withArguments(serviceId);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_voucher_entry;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_retail_voucher;
    }

    public boolean showsNavigation() {
        return true;
    }

    RechargeVoucherEnquiry getEnquiry() {
        return this.enquiry;
    }

    public String getVoucherNumber() {
        return this.voucherNumber;
    }

    @Override
    public void onFieldChanged(ValidatedEditText validatedEditText, boolean valid) {
        // Invalid text keeps the previous valid number, but the button is disabled, so that stale
        // value cannot be submitted.
        if (valid) {
            this.voucherNumber = validatedEditText.getText().toString();
        }
        this.binding.submitButton.setEnabled(valid);
    }

    @Override
    public void onError(Throwable error) {
        // Every RestException is logged. Only codes mapped in VoucherViewModel.ErrorCode, such as
        // 404, get a failure screen; anything else goes to the default handling.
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
        this.serviceId = (String) getSerializableArgument(DataView.Arg.FIRST);
        this.binding.submitButton.setOnClickListener(clickedView -> onLookupClicked(clickedView));
        this.binding.voucherInput.setListener(this);
        // Starts disabled because no valid voucher number has been entered yet.
        this.binding.submitButton.setEnabled(false);
    }

    public int getActionLabelRes() {
        return R.string.action_recharge;
    }
}
