/*
 * Hosts the voucher recharge flow as a sequence of fragments: entry and lookup, redemption
 * confirmation, an optional virtual voucher choice, then a receipt. onFragmentAttached advances
 * the flow according to the type of fragment that reported in. It also copies the enquiry, voucher
 * number and amount into fields that later steps and the receipt read. Those fields are saved in
 * onSaveInstanceState and restored in onCreate, so a recreated activity can still build the
 * receipt. A successful receipt sets RESULT_OK and leads to the app rater.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import app.featureflags.FeatureFlags;

import fragments.AppBaseActivity;

import network.AppRaterLauncher;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.apprater.AppRaterHandler;
import au.com.velnelor.express.moa.model.Receipt;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.PaymentReceiptFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends AppBaseActivity implements AppRaterHandler {
    private String amount;
    private String serviceId;
    private RechargeVoucherEnquiry voucherEnquiry;
    private String voucherNumber;

    @Override
    public AppRaterHandler.AppRaterType getAppRaterType() {
        return AppRaterHandler.AppRaterType.RECHARGE;
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While a successful receipt is showing and the new rater flag is off, back is consumed.
        // The old rater may appear, but super.onBackPressed is not reached, so the activity stays
        // open. With the flag on, the rater is launched and normal back handling follows.
        PaymentReceiptFragment fragment = findFragment(PaymentReceiptFragment.class);
        if (fragment != null && fragment.getResultType() == Result.ResultType.SUCCESS) {
            if (!FeatureFlags.isNewAppRaterOn()) {
                if (shouldShowAppRater()) {
                    showAppRater(this);
                    return;
                }
                return;
            }
            AppRaterLauncher.launch(this, getAppRaterType());
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The service comes from the first argument, falling back to Service.getServiceId() when
        // none was passed.
        this.serviceId = (String) getArgument(DataView.Arg.FIRST);
        if (this.serviceId == null) {
            this.serviceId = Service.getServiceId();
        }
        // A null bundle means a fresh start, so only then is the entry screen shown. On
        // recreation, the saved fields are restored instead, and the saved serviceId replaces the
        // value just read.
        if (bundle == null) {
            showFragment(VoucherEntryFragment.newInstance(this.serviceId));
            return;
        }
        this.voucherEnquiry = (RechargeVoucherEnquiry) bundle.getSerializable(KEY.RECHARGE_VOUCHER_ENQUIRY.name());
        this.voucherNumber = bundle.getString(KEY.VOUCHER_NUMBER.name());
        this.serviceId = bundle.getString(KEY.SERVICE_ID.name());
        this.amount = bundle.getString(KEY.AMOUNT.name());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The app rater check runs first; if it handles the item, the default menu handling is
        // skipped.
        return maybeShowAppRater(menuItem, this, (PaymentReceiptFragment) findFragment(PaymentReceiptFragment.class)) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable(KEY.RECHARGE_VOUCHER_ENQUIRY.name(), this.voucherEnquiry);
        bundle.putString(KEY.VOUCHER_NUMBER.name(), this.voucherNumber);
        bundle.putString(KEY.SERVICE_ID.name(), this.serviceId);
        bundle.putString(KEY.AMOUNT.name(), this.amount);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        RechargeBaseFragment rechargeBaseFragment;
        if (fragment instanceof VoucherEntryFragment) {
            VoucherEntryFragment voucherEntryFragment = (VoucherEntryFragment) fragment;
            this.voucherEnquiry = voucherEntryFragment.getEnquiry();
            // Joins unit and amount as text, so a unit of "$" and an amount of 20 become "$20" on
            // the receipt. The enquiry must already be loaded, because getDenomination is called
            // on it without a null check.
            this.amount = this.voucherEnquiry.getDenomination().getUnit() + this.voucherEnquiry.getDenomination().getAmount();
            this.voucherNumber = voucherEntryFragment.getVoucherNumber();
            rechargeBaseFragment = VoucherRedemptionFragment.newInstance(this.voucherEnquiry, this.voucherNumber, this.serviceId);
        } else if (fragment instanceof VoucherRedemptionFragment) {
            // An unlimited voucher still needs a virtual voucher chosen from a list. Any other
            // voucher was already redeemed by the redemption screen, so the receipt comes next.
            if (RechargeUtil.isUnlimitedVoucher(this.voucherEnquiry)) {
                rechargeBaseFragment = VoucherListFragment.newInstance(this.voucherEnquiry, this.voucherNumber, this.serviceId);
            } else {
                showReceipt();
                return;
            }
        } else if (fragment instanceof VoucherListFragment) {
            showReceipt();
            return;
        } else {
            if (fragment instanceof PaymentReceiptFragment) {
                boolean isSuccess = ((PaymentReceiptFragment) fragment).getResultType() == Result.ResultType.SUCCESS;
                if (isSuccess) {
                    // -1 is Activity.RESULT_OK.
                    setResult(-1);
                    if (!FeatureFlags.isNewAppRaterOn()) {
                        if (shouldShowAppRater()) {
                            showAppRater(this);
                            return;
                        }
                        return;
                    }
                    AppRaterLauncher.launch(this, getAppRaterType());
                }
                finish();
                return;
            } else if (fragment instanceof ResultFragment) {
                // Any other result screen is handled as a back press.
                onBackPressed();
                return;
            } else {
                return;
            }
        }
        showFragment(rechargeBaseFragment);
    }

    private void showReceipt() {
        // The receipt rows are the service number and the amount built in onFragmentAttached;
        // after recreation, both come from saved state.
        List arrayList = new ArrayList();
        arrayList.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(R.string.service), this.serviceId));
        arrayList.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(R.string.amount), this.amount));
        incrementEventCount();
        showFragment(new PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, R.string.recharge_voucher_success).withReceiptDetails(arrayList).build2());
    }

    /**
     * Bundle keys for the saved flow state, each used by its name().
     */
    private enum KEY {
        RECHARGE_VOUCHER_ENQUIRY,
        VOUCHER_NUMBER,
        SERVICE_ID,
        AMOUNT
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
