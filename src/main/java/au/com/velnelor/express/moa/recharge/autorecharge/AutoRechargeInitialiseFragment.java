/*
 * Shows the auto recharge setup screen that offers either a low-credit recharge or a recharge
 * after a number of days. On view creation it checks the option saved in the stored auto recharge,
 * fills the threshold and days-remaining text from the server's low balance data, and wires the
 * submit button. Submit picks one of three requests from the checked radio option and the start
 * date choice, then logs an analytics event for the branch taken. The low-credit path builds an
 * initialise request whose result is saved as LOW_CREDIT.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import app.databinding.RadioGroupBinding3;
import app.databinding.PrepaidRechargeBinding2;
import app.databinding.SettingsOptionsBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest;
import au.com.velnelor.portal.express.mobileapi.model.common.LowBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import app.logging.NumberFormatUtils;
import au.com.velnelor.express.moa.R;

/**
 * This fragment draws the autorecharge initialise screen
 */

public class AutoRechargeInitialiseFragment extends AutoRechargeBaseFragment<RadioGroupBinding3> {

    private void onInitialised(final AutoRechargeInitialiseRequest request, final AutoRechargeInitialise result) {
        // The original request is passed along with the result so both are saved together under
        // LOW_CREDIT.
        saveRecharge(request, result, AutoRechargeUtil.RechargeWith.LOW_CREDIT);
    }

    /**
     * Rendering action when a low credit radio button is selected
     *
     * @param low_credit radio button view
     */
    private void onLowCreditChecked(RadioButton low_credit) {
        // The binding is enabled only when the checked button's tag equals the LOW_CREDIT ordinal;
        // tags must be Integers for the cast to unbox.
        binding.setEnabled(low_credit.isChecked() && (int) low_credit.getTag() == AutoRechargeUtil.RechargeWith.LOW_CREDIT.ordinal());
    }

    @Override
    public int getTitleResId() {
        return 2131957536;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ar_low_balance_with_anniversary_setup;
    }

    /**
     * Callback on submit request
     */
    private void onSubmitClicked(View v) {
        // Holds the analytics value resource for whichever branch runs.
        int toBeReplaced = 0;
        // After-x-days with a start date other than today and the footer selected sends an
        // initialise request; otherwise setup is submitted at once. Low credit builds its own
        // initialise request.
        if (binding.radioGroup.isOptionChecked(AutoRechargeUtil.RechargeWith.AFTER_X_DAYS.ordinal())) {
            if (!getBinding().choiceGroup.isOptionChecked(AutoRechargeUtil.StartRechargeDate.TODAY.ordinal()) && getBinding().getSelected()) {
                submitInitialiseRequest(null, null);
                toBeReplaced = 2131953190;
            } else {
                submitAutoRechargeSetup(null, null);
                toBeReplaced = 2131953193;
            }
        } else {
            initialiseAutoRecharge();
            toBeReplaced = 2131953191;

        }
        BaseAnalytics.logEventWithValues(2131953455,
                toBeReplaced,
                2131953575);
    }

    /**
     * AutorechargeInitialise fragment factory
     *
     * @return autorechargeinitialisefragment
     */
    public static AutoRechargeInitialiseFragment newInstance(PrepaidRecharge recharge, PrepaidBalance prepaidBalance) {
        return (AutoRechargeInitialiseFragment) new AutoRechargeInitialiseFragment().withArguments(recharge, prepaidBalance);
    }

    /**
     * Selects low credit when it was the saved option, otherwise after x days
     */
    private void selectRechargeOption(AutoRecharge retrievedRecharge) {
        // A missing saved recharge, or any value other than LOW_CREDIT, checks AFTER_X_DAYS; only
        // LOW_CREDIT also enables the binding.
        if (retrievedRecharge != null &&
                retrievedRecharge.getRechargeWith() == AutoRechargeUtil.RechargeWith.LOW_CREDIT) {
            binding.radioGroup.setOptionChecked(AutoRechargeUtil.RechargeWith.LOW_CREDIT.ordinal(), true);
            binding.setEnabled(true);
        } else {
            binding.radioGroup.setOptionChecked(AutoRechargeUtil.RechargeWith.AFTER_X_DAYS.ordinal(), true);
        }
    }

    /**
     * Sends the low credit autorecharge initialise request
     */
    protected void initialiseAutoRecharge() {
        AutoRechargeInitialiseRequest request = new AutoRechargeInitialiseRequest();
        request.setSourceMSN(Service.getServiceId());
        // The notification method is the SMS enum name lower-cased.
        request.setNotificationMethod(RechargeUtil.NotificationType.SMS.name().toLowerCase());
        // The key is parsed and written back with String.valueOf, so a key that parses to 20 is
        // sent as "20.0".
        request.setLowBalanceARAmount(String.valueOf(NumberFormatUtils.parseAmount(getViewModel().getPrepaidRecharge().getKey())));
        request.setLowBalanceARUVT(getViewModel().getPrepaidRecharge().getRecharge().getVvType());
        // The lambda keeps this request so onInitialised can save it with the result.
        getPaymentController().initialiseAutoRecharge(request, result -> onInitialised(request, result), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().header.balanceText.setVisibility(View.INVISIBLE);
        binding.radioGroup.setOnChoiceListener(v -> onLowCreditChecked(v));

        // Option selection runs before the low balance fields are filled below.
        selectRechargeOption(getAutoRecharge3());
        au.com.velnelor.portal.express.mobileapi.model.common.AutoRecharge autoRecharge =
                getViewModel().getPrepaidRecharge().getRecharge().getAutoRecharge();
        // Threshold and helper text are set only when the server recharge has low balance data and
        // a prepaid balance is known.
        if (autoRecharge != null) {
            LowBalance lowBalance = autoRecharge.getLowBalance();
            PrepaidBalance balance = getViewModel().getPrepaidBalance();

            if (lowBalance != null && balance != null) {
                PrepaidBalance prepaidBalance = getViewModel().getPrepaidBalance();
                int daysRemaining = prepaidBalance.getMyCredit().getDaysRemaining();
                binding.setSelectedOption(lowBalance.getThreshold());
                binding.setHelperText(RechargeUtil.formatDaysRemaining(daysRemaining));
                // The flag is true only with days left and an unexpired balance; zero days
                // remaining gives false.
                getBinding().setSelectedFlag(daysRemaining > 0 && !prepaidBalance.isExpired());
            }
        }
        getBinding().actionButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    @Override
    protected PrepaidRechargeBinding2 getViewModel() {
        return binding.header;
    }

    public int getThemeResId() {
        return 2131952291;
    }

    @Override
    protected SettingsOptionsBinding getBinding() {
        return binding.footer;
    }


}
