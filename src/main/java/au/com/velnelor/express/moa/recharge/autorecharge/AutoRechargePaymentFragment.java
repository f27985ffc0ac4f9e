/*
 * Screen for an auto recharge that uses a card already known from an earlier response.
 * onViewCreated binds the PrepaidRecharge and AutoRecharge arguments and shows the masked card
 * number from whichever response object the AutoRecharge holds. It also shows any discount text.
 * The checkbox alone enables the action button, which logs and detaches, while the continue button
 * logs and notifies the host through notifyWindowAttached. buildRequest builds the setup request
 * from both models and shows an error screen when none can be built.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.AutoRechargeLayoutBinding;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ReloadMarker;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseViewModel;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;

import java.io.Serializable;
import au.com.velnelor.express.moa.R;

/**
 * Manages options for Auto Recharge setup.
 */
public class AutoRechargePaymentFragment extends BaseFragment<Void, BaseVoidPresenter, AutoRechargeLayoutBinding> implements ReloadMarker, CompoundButton.OnCheckedChangeListener {
    /**
     * Both fields are set only in onViewCreated, from argument positions FIRST and SECOND.
     */
    private PrepaidRecharge prepaidRecharge;
    private AutoRecharge autoRecharge;

    public static AutoRechargePaymentFragment newInstance(PrepaidRecharge prepaidRecharge, AutoRecharge autoRecharge) {
        return (AutoRechargePaymentFragment) new AutoRechargePaymentFragment().withArguments(prepaidRecharge, autoRecharge);
    }

    @Override
    public int getLayoutId() {
        return 2131957532;
    }

    /**
     * The auto recharge bound to the screen; it is available only after onViewCreated has set it.
     */
    public AutoRecharge getAutoRecharge() {
        return autoRecharge;
    }

    public AutoRechargeSetupRequest buildRequest() {
        // A null request means the models could not produce one. The error screen is shown here,
        // but null is still returned, so callers must check it.
        AutoRechargeSetupRequest request = AutoRechargeUtil.createRechargeRequest(prepaidRecharge, autoRecharge);
        if (request == null) {
            RechargeBaseViewModel.ErrorCode cardDetailsFromRecharge = RechargeBaseViewModel.ErrorCode.BACKEND_ERROR;
            showFragment(RechargeResultFragment.newInstanceForError(cardDetailsFromRecharge));
        }
        return request;
    }

    @Override
    public int getDefaultMessage() {
        return 2131952291;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_stored_cc;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Enabled state follows the checkbox exactly; card validity plays no part on this screen.
        binding.checkBoxBinding.actionButton.setEnabled(isChecked);
    }

    /**
     * The action button: logs one analytics value and detaches.
     */
    private void onCloseClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952240);
        notifyFragmentDetached();
    }

    private void onContinueClick(View view) {
        // Logs a different value than the action button, then notifies attachment instead of
        // detachment.
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131957074);
        notifyWindowAttached();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepaidRecharge = (PrepaidRecharge) getSerializableArgument(DataView.Arg.FIRST);
        autoRecharge = (AutoRecharge) getSerializableArgument(DataView.Arg.SECOND);
        binding.setPrepaidRecharge(prepaidRecharge);
        binding.setAutoRecharge(autoRecharge);

        String maskedPan;
        // The response is a StartTransactionResponse after submitAutoRechargeSetup, or an
        // AutoRechargeInitialise after saveRecharge. The else branch assumes the latter, so any
        // other type fails the cast.
        Serializable response = autoRecharge.getResponse();
        if (response instanceof StartTransactionResponse) {
            maskedPan = ((StartTransactionResponse) response).getMaskedPan();
        } else {
            maskedPan = ((AutoRechargeInitialise) response).getMaskedPan();
        }

        // The masked card number goes into the amountText property, which this layout shows.
        binding.setAmountText(maskedPan);
        binding.checkBoxBinding.checkBox.setOnCheckedChangeListener(this);
        binding.checkBoxBinding.actionButton.setOnClickListener(this::onCloseClick);

        // Discount text is set only when a percentage is present.
        if (prepaidRecharge.getDiscountPercentage() != null)
            binding.setCardNumber(AppUtils.getStringRes(2131957081, prepaidRecharge.getDiscountPercentage()));

        binding.continueButton.setOnClickListener(this::onContinueClick);
    }


}
