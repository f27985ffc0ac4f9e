/*
 * Shows the current auto recharge settings held in the RechargeModel's ManageAutoRechargeResponse
 * and offers to edit the amount, set up again or turn it off. onViewCreated derives the shown
 * amount, the wording and two flags from that response. The valid flag then picks the layout id
 * and default message. Turning off goes through a confirmation dialog and the controller's
 * turnOffAutoRecharge call. Its callback points the host at RECHARGE_AUTO, reloads the status and
 * detaches. The edit and setup buttons only set the host's caller and detach.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.RechargeBinding4;
import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidDiscountDetails;

import alert.AlertHelper;

import java.util.Date;
import java.util.Map;
import au.com.velnelor.express.moa.R;

/**
 * Auto Recharge summary fragment, allows user to setup and remove Auto Recharge.
 */
public class AutoRechargeSummaryFragment extends RechargeBaseFragment<Void, AutoRechargeController, RechargeBinding4> {

    public static AutoRechargeSummaryFragment newInstance(RechargeModel recharge, boolean loading) {
        // The loading flag travels as an argument and is cast back to Boolean in onViewCreated.
        return (AutoRechargeSummaryFragment) new AutoRechargeSummaryFragment().withArguments(recharge, loading);
    }

    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    private void requestAutoRecharge() {
        // Despite its name, this turns auto recharge off for the balance's service; the result
        // arrives in onRechargeRequested.
        getPaymentController().turnOffAutoRecharge(binding.getRechargeModel().getPrepaidBalance().getServiceId(),
                this::onRechargeRequested);
    }


    @Override
    public int getLayoutId() {
        // An invalid summary returns 0. A valid one returns one of two ids, depending on whether
        // an auto recharge is already set up.
        return binding.isValid() ? (binding.getRechargeModel().hasAutoRechargeSetup() ? 2131957531 : 2131957529) : 0;
    }

    @Override
    public int getDefaultMessage() {
        return binding.isValid() ? 2131957175 : 2131952291;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_edit_setting;
    }

    private void launchRechargeCaller(RechargeCaller rechargeCaller) {
        FragmentActivity activity = getActivity();
        // The caller is only handed over when the host is an AutoRechargeActivity; the detach in
        // the calling methods happens regardless.
        if (activity instanceof AutoRechargeActivity) {
            AutoRechargeActivity rechargeActivity = (AutoRechargeActivity) activity;
            rechargeActivity.setRechargeCaller(rechargeCaller);
        }
    }

    private void onCancelAutoRecharge(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952239);
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The turn-off request runs only through the confirm callback, so dismissing the dialog
        // leaves the setup in place.
        AlertHelper.showConfirmation(getContext(), 2131952239,
                2131952238,
                this::onConfirmClick);

    }

    private void onConfirmClick() {
        requestAutoRecharge();
    }

    private boolean matchesCurrentKey(PrepaidRecharge r) {
        // Compares numerically against the amount stored in the cardHolderName property, which
        // onViewCreated fills with the next or low-balance amount.
        return NumberFormatUtils.parseAmount(binding.getCardHolderName()) == NumberFormatUtils.parseAmount(r.getKey());
    }

    private static boolean matchesNextRecharge(String autoRechargeKey, PrepaidRecharge r) {
        // Both conditions are needed: a recharge for the same amount that is not a DATA recharge
        // does not match.
        return NumberFormatUtils.parseAmount(r.getKey()) == NumberFormatUtils.parseAmount(autoRechargeKey)
                && AutoRechargeUtil.RechargeType.DATA.matches(r.getRecharge());
    }

    public PrepaidRecharge findMatchingRecharge() {
        // Unlike matchesNextRecharge, this checks only the amount, not the recharge type.
        return CollectionUtils.findFirst(binding.getRechargeModel().getRechargeList(), this::matchesCurrentKey);
    }

    private void onRechargeRequested(Void aVoid) {
        // The caller is set before the status reload and the detach, so the host knows what to
        // launch next.
        launchRechargeCaller(RechargeCaller.RECHARGE_AUTO);
        getPaymentController().loadAutoRechargeStatus();
        notifyFragmentDetached();
    }

    private void onEditAmountClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952467);
        launchRechargeCaller(RechargeCaller.EDIT_AMOUNT);
        notifyFragmentDetached();
    }

    /** Sets auto recharge up again: the host goes back to choosing the recharge for it. */
    private void startSetup() {
        launchRechargeCaller(RechargeCaller.RECHARGE_AUTO);
        notifyFragmentDetached();
    }

    private void onSetupClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952281);
        startSetup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setRechargeModel((RechargeModel) getSerializableArgument(DataView.Arg.FIRST));
        // The second argument must be a Boolean; a null or other type fails here.
        binding.setLoading((Boolean) getSerializableArgument(DataView.Arg.SECOND));

        ManageAutoRechargeResponse rechargeResponse = binding.getRechargeModel().getManageAutoRechargeResponse();

        // Without a response, no button listeners are attached and the valid and visible flags
        // keep their defaults.
        if (rechargeResponse != null) {
            String rechargeAmount = rechargeResponse.getNextRechargeAmount();
            binding.setExpiryDate(rechargeResponse.getNextRechargeDate());

            // True only for an incomplete setup whose notification method is email, compared
            // case-insensitively.
            binding.setTermsAccepted(binding.getRechargeModel().hasIncompleteAutoRechargeSetup()
                    && RechargeUtil.NotificationType.EMAIL.name().equalsIgnoreCase(rechargeResponse.getNotificationMethod()));

            String amount = rechargeAmount;

            // When there is no scheduled amount, the low-balance amount is shown instead.
            if (TextUtils.isEmpty(rechargeAmount)) {
                amount = rechargeResponse.getLowBalanceARAmount();
            }

            binding.setCardHolderName(TextFormatter.formatAmount(amount));

            // No scheduled amount selects the low-balance wording. Otherwise the interval wording
            // is used, with the response's interval inserted.
            binding.setAmount(TextUtils.isEmpty(rechargeAmount)
                    ? AppUtils.getStringRes(2131952249, AppUtils.getStringRes(2131952263))
                    : AppUtils.getStringRes(2131952248, rechargeResponse.getAutoRechargeInterval()));

            binding.cancelButton.setOnClickListener(this::onEditAmountClick);

            // Requires a scheduled amount that equals some DATA recharge's key. For example, a
            // next amount parsing to 30 matches a DATA recharge keyed at 30, while a scheduled
            // amount that is empty never matches.
            boolean rechargeExists = !TextUtils.isEmpty(rechargeAmount)
                    && CollectionUtils.anyMatch(binding.getRechargeModel().getRechargeList(), r -> matchesNextRecharge(rechargeAmount, r));

            binding.setValid(rechargeExists);

            // Needs both a low-balance type and a matching scheduled recharge.
            boolean visible = !TextUtils.isEmpty(rechargeResponse.getLowBalanceARUVT()) && rechargeExists;

            binding.setVisible(visible);

            binding.termsButtonView.button.setOnClickListener(this::onSetupClick);
            binding.confirmButton.setOnClickListener(this::onCancelAutoRecharge);

            updateDiscountMessage();
        }
    }

    /**
     * The promotion message is written only while the day count to the promotion expiry is zero or
     * more. Accepted terms with a known next recharge date take priority; otherwise a count of 0
     * and a positive count each get their own text. For example, 5 days with terms not accepted
     * selects the last text.
     */
    private void updateDiscountMessage() {
        PrepaidDiscountDetails prepaidDiscountDetails = binding.getRechargeModel().getPrepaidDiscountDetails();

        if (prepaidDiscountDetails != null) {
            // Only the first tariff is considered
            PrepaidDiscountDetails.Tariff discountDetailsTariff = prepaidDiscountDetails.getTariff().entrySet().iterator().next().getValue();

            Date promotionExpiryDate = prepaidDiscountDetails.getExpiryDate();
            Date today = new Date();
            int diff_in_days = DateUtil.daysBetween(today, promotionExpiryDate);

            int percentage = discountDetailsTariff.getDiscountPercentage();
            String message;
            if (diff_in_days >= 0) {

                if (binding.isTermsAccepted() && binding.getRechargeModel().getManageAutoRechargeResponse() != null &&
                        binding.getRechargeModel().getManageAutoRechargeResponse().getNextRechargeDate() != null)
                    message = AppUtils.getStringRes(2131957083, percentage);
                else if (diff_in_days == 0)
                    message = AppUtils.getStringRes(2131957080, percentage);
                else message = AppUtils.getStringRes(2131957079, percentage);

                binding.setCardNumber(message);
            }
        }
    }
}
