/*
 * Auto recharge edit screen where the user enters a new card. It plugs its own bindings into
 * AbstractAutoRechargeFragment and keeps the submit button enabled only while the card details are
 * valid. On submit it calls one of two controller operations. A scheduled setup is used when the
 * after-X-days option is checked or the choice group is hidden; otherwise a low-balance setup is
 * used. Both pass a card built from the entered details and finish in onFinalizeSuccess.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller;
import validation.CardFields;
import validation.CardFieldsListener;

import app.databinding.CardDetailsBinding6;
import app.databinding.HeaderContentBinding8;
import app.databinding.RadioGroupFormBinding;
import app.databinding.TextCheckBoxBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.moa.R;

/**
 * Fragment used when a new card is being registered.
 */
public class NewCardAutoRechargeFragment extends AbstractAutoRechargeFragment<CardDetailsBinding6> implements CardFieldsListener {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down so the keyboard opened for card entry does not stay on
        // screen.
        AppUtils.hideKeyboard(getActivity());
    }

    public static NewCardAutoRechargeFragment newInstance(RechargeModel rechargeModel, PrepaidRecharge recharge,
                                                          RechargeCaller rechargeCaller, AutoRecharge autoRecharge) {
        return (NewCardAutoRechargeFragment) new NewCardAutoRechargeFragment().withArguments(rechargeModel, recharge, rechargeCaller, autoRecharge);
    }

    @Override
    protected TextCheckBoxBinding getLowDataBinding() {
        return binding.headerBinding;
    }

    @Override
    protected boolean updateSubmitButton() {
        // Card validity is the only condition; the result is returned so callers can act on it
        // too.
        boolean valid = binding.cardDetails.isValid();
        getSubmitButton().setEnabled(valid);
        return valid;
    }

    @Override
    protected Button getSubmitButton() {
        return binding.submitButton;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_edit_with_newcc;
    }

    @Override
    public void onFieldsChanged(CardFields cardFields) {
        updateSubmitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the host that the new-card flow is showing before any listeners are set.
        notifyActivity(AutoRechargeCaller.NEW_CC);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.cardDetails.setListener(this);
        // Called once directly so the button state matches the fields before the user edits
        // anything.
        onFieldsChanged(binding.cardDetails);
    }

    private void onSubmitClick(View v) {
        // The RechargeWith ordinal is used as the radio index. A hidden choice group counts as the
        // scheduled mode, so only a visible, unchecked after-X-days option leads to the
        // low-balance path.
        boolean scheduleFlag = getRechargeWithBinding().choiceGroup.isOptionChecked(AutoRechargeUtil.RechargeWith.AFTER_X_DAYS.ordinal())
                || getRechargeWithBinding().choiceGroup.getVisibility() == View.GONE;
        if (scheduleFlag) {
            // At least two elements are needed, since both are passed on separately.
            String[] splitAmountValue = getLowDataSelection();
            // The frequency label is split on a string-resource separator, and only the trimmed
            // text before it is sent.
            getPaymentController().setupAutoRecharge(getRechargeWithBinding().getSubtitle().split(AppUtils.getStringRes(2131952266))[0].trim(),
                    getRechargeModel(),
                    getAmountBinding().getSubtitle(),
                    getSelectedRecharge(), splitAmountValue[0], splitAmountValue[1],
                    createCreditCard(binding.cardDetails), true, this::onFinalizeSuccess);
        } else {
            // Requires a ManageAutoRechargeResponse on the model, because its email address is
            // read here.
            getPaymentController().setupLowBalanceAutoRecharge(getAmountBinding().getSubtitle(),
                    getSelectedRecharge(),
                    getRechargeModel().getManageAutoRechargeResponse().getEmailAddress(),
                    createCreditCard(binding.cardDetails), true, this::onFinalizeSuccess);
        }
    }

    @Override
    protected HeaderContentBinding8 getAmountBinding() {
        return this.binding.detailsBinding;
    }

    @Override
    protected RadioGroupFormBinding getRechargeWithBinding() {
        return binding.footerBinding;
    }

}
