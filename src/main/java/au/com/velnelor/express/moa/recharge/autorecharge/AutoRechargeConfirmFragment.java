/*
 * Confirmation screen for an auto recharge paid with a newly entered card. onViewCreated reads a
 * PrepaidRecharge and an AutoRecharge from the arguments and binds them. It wires the card fields
 * and the checkbox so that the action button is enabled only while the card details are valid and
 * the checkbox is checked. Each listener recomputes that same condition from its own side.
 * buildRequest merges both models with the card details, and the action button logs an analytics
 * event and notifies the host.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import validation.CardFields;
import validation.CardFieldsListener;

import fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.PaymentRechargeBinding;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.R;

public class AutoRechargeConfirmFragment extends BaseFragment<Void, BaseVoidPresenter, PaymentRechargeBinding> implements CardFieldsListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onViewCreated; buildRequest called before then would pass null models.
     */
    private PrepaidRecharge prepaidRecharge;
    private AutoRecharge autoRecharge;

    public static AutoRechargeConfirmFragment newInstance(PrepaidRecharge prepaidRecharge, AutoRecharge autoRecharge) {
        return (AutoRechargeConfirmFragment) new AutoRechargeConfirmFragment().withArguments(prepaidRecharge, autoRecharge);
    }

    @Override
    public int getLayoutId() {
        return 2131957537;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_new_cc;
    }

    @Override
    public void onFieldsChanged(CardFields cardFields) {
        // Card changes re-read the checkbox state, so neither event alone can enable the button.
        boolean enable = cardFields.isValid() && binding.optionsView.checkBox.isChecked();
        binding.optionsView.actionButton.setEnabled(enable);
    }

    public AutoRechargeSetupRequest buildRequest() {
        // Reads the live card fields from the binding, so it reflects whatever is entered at call
        // time.
        return AutoRechargeUtil.createCardSetupRequest(prepaidRecharge, autoRecharge, binding.cardDetails);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirror of onFieldsChanged for checkbox changes: the card validity is re-read here.
        binding.optionsView.actionButton.setEnabled(isChecked && binding.cardDetails.isValid());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prepaidRecharge = (PrepaidRecharge) getSerializableArgument(DataView.Arg.FIRST);
        autoRecharge = (AutoRecharge) getSerializableArgument(DataView.Arg.SECOND);

        binding.setPrepaidRecharge(prepaidRecharge);
        binding.setAutoRecharge(autoRecharge);

        // The discount text is set only when a percentage exists, so the bound message stays empty
        // otherwise.
        if (prepaidRecharge.getDiscountPercentage() != null)
            binding.setErrorMessage(AppUtils.getStringRes(2131957081, prepaidRecharge.getDiscountPercentage()));

        binding.cardDetails.setListener(this);
        binding.optionsView.checkBox.setOnCheckedChangeListener(this);
        // The action button is wired to onCancelClick, which detaches rather than submitting.
        binding.optionsView.actionButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public int getDefaultMessage() {
        return 2131952291;
    }

    private void onCancelClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952240);
        notifyFragmentDetached();
    }

}
