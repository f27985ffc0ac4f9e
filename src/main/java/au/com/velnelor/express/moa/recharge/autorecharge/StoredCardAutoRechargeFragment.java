/*
 * Shows the auto recharge edit screen for a service that already has a stored payment method. On
 * view creation it tells the activity the caller is STORED_CC, shows the payment method text from
 * the recharge model's manage response, and wires the setup and save actions. Setup sends either a
 * scheduled auto recharge or a low balance one, chosen by the recharge-with choice, and both
 * report to onFinalizeSuccess. The binding getters map this layout's views onto the slots the
 * abstract parent uses.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller;
import app.databinding.HeaderContentBinding8;
import app.databinding.ContentHeaderBinding;
import app.databinding.RadioGroupFormBinding;
import app.databinding.TextCheckBoxBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.express.moa.R;

/**
 * Auto Recharge fragment with a stored card
 */
public class StoredCardAutoRechargeFragment extends AbstractAutoRechargeFragment<ContentHeaderBinding> {

    /**
     * Setup button clicked callback
     */
    private void onSetupClicked(ManageAutoRechargeResponse manageAutoRechargeResponse, View view) {
        // A hidden choice group is treated like after-x-days, so screens without the choice always
        // send the scheduled setup.
        if (getRechargeWithBinding().choiceGroup.isOptionChecked(AutoRechargeUtil.RechargeWith.AFTER_X_DAYS.ordinal())
                || getRechargeWithBinding().choiceGroup.getVisibility() == View.GONE) {
            // The two entries of the low data selection fill two adjacent arguments of
            // setupAutoRecharge.
            String[] payload = getLowDataSelection();
            // The frequency is the subtitle text before the first separator string resource,
            // trimmed; a subtitle without the separator is used whole.
            getPaymentController().setupAutoRecharge(getRechargeWithBinding().getSubtitle().split(AppUtils.getStringRes(2131952266))[0].trim(),
                    getRechargeModel(), getAmountBinding().getSubtitle(), getSelectedRecharge(), payload[0], payload[1], null, false, this::onFinalizeSuccess);
        } else {
            // The email address comes from the manage response captured when the view was created.
            getPaymentController().setupLowBalanceAutoRecharge(getAmountBinding().getSubtitle(), getSelectedRecharge(),
                            manageAutoRechargeResponse.getEmailAddress(), null, false, this::onFinalizeSuccess);

        }
    }

    /**
     * Save button clicked callback
     */
    private void onSaveClicked(View view) {
        // The activity is notified first, then the low data flag is copied from the checkbox
        // before notifyWindowAttached.
        notifyActivityRecharge(RechargeCaller.RECHARGE_AUTO);
        autoRecharge.setLowDataEnabled(getLowDataBinding().checkBox.isChecked());
        notifyWindowAttached();
    }

    /**
     * {@link AbstractAutoRechargeFragment#getLowDataBinding()}
     */
    @Override
    protected TextCheckBoxBinding getLowDataBinding() {
        return binding.statusBadge;
    }

    /**
     * {@link AbstractAutoRechargeFragment#getSubmitButton()}
     */
    @Override
    protected Button getSubmitButton() {
        return binding.actionButton;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_edit_with_storecc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once here and reused by every setup click.
        ManageAutoRechargeResponse manageAutoRechargeResponse = getRechargeModel().getManageAutoRechargeResponse();
        notifyActivity(AutoRechargeCaller.STORED_CC);
        binding.actionButton.setOnClickListener(v -> onSetupClicked(manageAutoRechargeResponse, v));
        // The PayPal method shows a fixed string; any other method shows its payment description
        // in a formatted string.
        binding.headerView.setTertiaryText(RechargeUtil.PaymentMethod.PAYPAL.getLowerName().equals(manageAutoRechargeResponse.getPaymentMethod()) ? AppUtils.getStringRes(2131952294) :
                AppUtils.getStringRes(2131957073, manageAutoRechargeResponse.getPaymentDescription()));
        binding.titleText.setOnClickListener(v -> onSaveClicked(v));
    }

    /**
     * Stored card auto recharge factory method
     */
    public static StoredCardAutoRechargeFragment newInstance(RechargeModel rechargeModel,
                                                             PrepaidRecharge plan, RechargeCaller caller,
                                                             AutoRecharge autoRecharge) {
        // Arguments are passed in the order rechargeModel, plan, caller, autoRecharge, which the
        // parent reads by position.
        return (StoredCardAutoRechargeFragment) new StoredCardAutoRechargeFragment().withArguments(
                rechargeModel, plan, caller, autoRecharge
        );
    }

    /**
     * {@link AbstractAutoRechargeFragment#getAmountBinding()}
     */
    @Override
    protected HeaderContentBinding8 getAmountBinding() {
        return binding.buttonRow;
    }

    /**
     * {@link AbstractAutoRechargeFragment#getRechargeWithBinding()}
     */
    @Override
    protected RadioGroupFormBinding getRechargeWithBinding() {
        return binding.detailPanel;
    }
}
