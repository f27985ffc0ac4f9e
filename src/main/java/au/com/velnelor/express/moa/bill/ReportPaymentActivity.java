/*
 * Hosts the report-payment flow and shows PaymentAdviceFragment on first creation. When that
 * fragment reports itself visible, the activity reads its result type, title, action, message and
 * callOn and shows a PaymentResultFragment built from them. Detaching the advice fragment finishes
 * the activity, and detaching the result fragment dials the number that matches callOn. callOn is
 * saved in the instance state, so dialing still works after the activity is recreated.
 */
package au.com.velnelor.express.moa.bill;

import fragments.AppBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

public class ReportPaymentActivity extends AppBaseActivity {

    private CallOn callOn;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        if (fragment instanceof PaymentAdviceFragment) {
            onBackPressed();
        } else if (fragment instanceof PaymentResultFragment) {
            if (callOn != null) {
                // Only the two known numbers map to a string resource to dial; any other value
                // returns without dialing.
                final int phoneNumber;
                if (callOn == CallOn.CALL_1509) {
                    phoneNumber = R.string.phone_number_1509;
                } else if (callOn == CallOn.CALL_133937) {
                    phoneNumber = R.string.phone_number_133937;
                } else {
                    return;
                }
                showToast(phoneNumber);
            }
        }
    }

    private void showToast(final int textId) {
        // Hands the number's string resource to AppUtils.dialNumberFromResource together with this
        // activity.
        AppUtils.dialNumberFromResource(this, textId);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity without calling super.
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the advice fragment only on first creation; on recreation only callOn is read back
        // from the saved state.
        if (savedInstanceState == null) {
            showFragment(new PaymentAdviceFragment());
        } else {
            callOn = (CallOn) savedInstanceState.getSerializable("call_on");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved as a Serializable, which may be null if no advice fragment has become visible yet.
        savedInstanceState.putSerializable("call_on", callOn);
    }

    @Override
    public void onFragmentVisible(final Fragment fragment) {
        if (fragment instanceof PaymentAdviceFragment) {
            // callOn is kept so that onFragmentDetached can dial it later and so it survives
            // recreation.
            final PaymentOptionsFragment optionsFragment = (PaymentAdviceFragment) fragment;
            callOn = optionsFragment.getCallOn();
            final PaymentResultFragment resultFragment = new PaymentResultFragment
                    .Builder(optionsFragment.getResultType(), optionsFragment.getTitleRes())
                    .withAction(optionsFragment.getAction())
                    .withCallOn(callOn)
                    .withContent(optionsFragment.getMessageRes())
                    .build2();
            showFragment(resultFragment);
        } else {
            super.onFragmentVisible(fragment);
        }
    }
}
