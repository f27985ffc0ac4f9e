/*
 * Shows the acknowledgement screen for an auto recharge and sends the final request to the server.
 * On view creation it reads four positional arguments, shows the next recharge amount and disables
 * the continue button. It then starts either a stored-card setup transaction or a credit-card app
 * setup, chosen by whether the caller is STORED_CC. The observed setup result fills
 * setupTransactionResponse and enables the button. On continue, either a card payment is confirmed
 * or the auto recharge is finalised; the posted callback stores the response in
 * transactionResponse, reloads auto recharge status and calls notifyWindowAttached.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller;
import app.databinding.LabeledButtonBinding;
import app.databinding.TextValueBinding2;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ReloadMarker;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupResponse;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;

import app.logging.NumberFormatUtils;
import au.com.velnelor.express.moa.R;

/**
 * This fragment draws autorecharge acknowledgement screen
 */
public class AutoRechargeAcknowledgementFragment extends RechargeBaseFragment<Void, AcknowledgementViewModel, TextValueBinding2>
        implements ReloadMarker {

    LabeledButtonBinding                acknowledgementBinding;
    private PrepaidRecharge             prepaidRecharge;
    private Serializable                transactionResponse;
    private PrepaidBalance              prepaidBalance;
    private SetupTransactionResponse    setupTransactionResponse;
    private AutoRechargeSetupRequest    autoRechargeRequest;

    /**
     * Submits autorecharge response
     */
    private void submitAutoRecharge(String traceId) {
        // Typed amount text wins when present and is parsed; with no text the request's next
        // recharge amount is used as it stands.
        float amount = autoRechargeRequest.getAmountText() == null ? autoRechargeRequest.getNextRechargeAmount() :
                NumberFormatUtils.parseAmount(autoRechargeRequest.getAmountText());
        // The service id fills two argument slots. The next recharge date is derived from the same
        // interval that onConfirmed later writes into setupTransactionResponse.
        getPaymentController().confirmCcPayment(traceId, Service.getServiceId(),
                Service.getServiceId(), amount,
                prepaidRecharge.getRecharge().getVvType(), autoRechargeRequest.getAutoRechargeInterval(),
                DateUtil.formatMidDateFromToday(autoRechargeRequest.getAutoRechargeInterval()),
                autoRechargeRequest.getEmailAddress(), this::handleConfirmed);
    }

    /**
     * Enables continue button after server response
     */
    private void enableContinueButton() {
        // findBinding may have returned null in onViewCreated, and this runs from setup observers,
        // so the button is only touched when it was found.
        if (acknowledgementBinding != null) {
            acknowledgementBinding.button.setEnabled(true);
        }
    }

    /**
     * Confirm autorecharge callback
     */
    private void onConfirmed(ConfirmTransactionResponse response) {
        // Held as Serializable so getTransactionResponse can return either a confirm or a finalize
        // response, whichever path ran last.
        transactionResponse = response;
        // setupTransactionResponse is non-null here because submitSetup creates one before
        // submitAutoRecharge is called.
        setupTransactionResponse.setNextRechargeDate(DateUtil.formatMidDateFromToday(autoRechargeRequest.getAutoRechargeInterval()));
        setupTransactionResponse.setEmailAddress(autoRechargeRequest.getEmailAddress());

        // An interval already copied in by onAppSetupLoaded is kept; the request's interval is
        // used only when none was set.
        if (setupTransactionResponse.getAutoRechargeInterval() == null) {
            setupTransactionResponse.setAutoRechargeInterval(autoRechargeRequest.getAutoRechargeInterval());
        }
        // As after any completed auto recharge: the cached balance data is dropped and the auto
        // recharge status reloaded before navigateNext, so the following screen sees fresh data.
        getPaymentController().cacheBalanceData(prepaidBalance);
        getPaymentController().loadAutoRechargeStatus();
        notifyWindowAttached();
    }

    /**
     * Confirmed callback handler
     */
    private void handleConfirmed(ConfirmTransactionResponse response) {
        // The confirm result is posted to the root view so onConfirmed runs on the UI thread,
        // after the fragment's view exists.
        getRootView().post(() -> onConfirmed(response));
    }

    /**
     * callback for server subscribe request
     */
    private void onFinalized(AutoRechargeFinalizeResponse response) {
        transactionResponse = response;
        getPaymentController().loadAutoRechargeStatus();
        notifyWindowAttached();
    }

    /**
     * finalize server subscribe request
     */
    private void handleFinalized(AutoRechargeFinalizeResponse response) {
        // Same posting as handleConfirmed, for the finalise path.
        getRootView().post(() -> onFinalized(response));
    }

    /**
     * continue button callback
     */
    private void onContinueClicked(boolean storedCard, View view) {
        submitSetup(storedCard);
    }

    /**
     * stored card setup transaction handler
     */
    private void onSetupLoaded(SetupTransactionResponse response) {
        // Stored-card path only; the button stays disabled until this result arrives.
        setupTransactionResponse = response;
        enableContinueButton();
    }

    /**
     * credit card app setup handler
     */
    private void onAppSetupLoaded(MSCAppSetupResponse mscAppSetupResponse) {
        // A null app setup result copies nothing but still enables the button, leaving the empty
        // response created in onViewCreated in place.
        if (mscAppSetupResponse != null) {
            // The trace id stored here is what submitSetup later passes to submitAutoRecharge.
            setupTransactionResponse.setTraceId(mscAppSetupResponse.getTraceID());
            setupTransactionResponse.setMaskedPan(mscAppSetupResponse.getMaskedPan());
            setupTransactionResponse.setAutoRechargeInterval(mscAppSetupResponse.getAutoRechargeInterval());
        }
        enableContinueButton();
    }

    /**
     * acknowledgement fragment factory
     */
    public static AutoRechargeAcknowledgementFragment newInstance(AutoRechargeSetupRequest autoRechargeRequest,
                                                                  PrepaidRecharge recharge, PrepaidBalance prepaidBalance,
                                                                  AutoRechargeCaller fromSource) {
        // Argument order must match Arg.FIRST to Arg.FOURTH as read in onViewCreated: request,
        // recharge, balance, caller.
        return (AutoRechargeAcknowledgementFragment) new AutoRechargeAcknowledgementFragment().withArguments(
                autoRechargeRequest, recharge, prepaidBalance, fromSource);
    }

    /**
     * submit confirm or finalize request
     */
    private void submitSetup(boolean storedCard) {
        BaseAnalytics.logEventWithValues(2131953459,
                2131953209,
                2131952235
        );

        // The setup observer can leave this null, so a fresh instance keeps submitAutoRecharge and
        // onConfirmed from dereferencing null.
        if (setupTransactionResponse == null) {
            setupTransactionResponse = new SetupTransactionResponse();
        }

        // A frequency equal, ignoring case, to the string resource takes the confirm-payment path;
        // a null or any other frequency sends the finalise request with the request's own trace
        // id.
        if (autoRechargeRequest.getRechargeFrequency() != null &&
                autoRechargeRequest.getRechargeFrequency().equalsIgnoreCase(getString(2131958399))) {
            submitAutoRecharge(setupTransactionResponse.getTraceId());
        } else {
            // finalise request
            getPaymentController().confirmAutoRecharge(autoRechargeRequest.getTraceId(),
                    Service.getServiceId(), storedCard, this::handleFinalized, true);
        }
    }

    @Override
    public int getTitleResId() {
        return 2131957490;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auto_recharge_acknowledgement;
    }

    public boolean isFullScreen() {
        return true;
    }

    /**
     * Null until a confirm or finalize callback has run.
     */
    public Serializable getTransactionResponse() {
        return transactionResponse;
    }

    public SetupTransactionResponse getSetupTransactionResponse() {
        return setupTransactionResponse;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // refresh runs on every view teardown, after the superclass has cleaned up.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read by position, so newInstance must supply them in the same order.
        autoRechargeRequest = (AutoRechargeSetupRequest) getArgument(DataView.Arg.FIRST);
        prepaidRecharge = (PrepaidRecharge) getArgument(DataView.Arg.SECOND);
        prepaidBalance = (PrepaidBalance) getArgument(DataView.Arg.THIRD);

        AutoRechargeCaller mAutoRechargeCallerType =
                (AutoRechargeCaller) getArgument(DataView.Arg.FOURTH);

        // Only STORED_CC selects the stored-card track; any other caller, including a missing one,
        // takes the credit-card setup track.
        boolean storedCard = (mAutoRechargeCallerType == AutoRechargeCaller.STORED_CC);

        // String.valueOf on a float, so an amount of 30 shows as "30.0".
        binding.setText(String.valueOf(autoRechargeRequest.getNextRechargeAmount()));
        acknowledgementBinding = (LabeledButtonBinding) findBinding(R.layout.view_sticky_button);

        if (acknowledgementBinding != null) {
            acknowledgementBinding.setLabel(AppUtils.getStringRes(2131952235));
            acknowledgementBinding.button.setOnClickListener(v -> onContinueClicked(storedCard, v));
            // Disabled until onSetupLoaded or onAppSetupLoaded reports back, so submitSetup never
            // runs before setup data arrives.
            acknowledgementBinding.button.setEnabled(false);
        }
        AppUtils.hideKeyboard(getActivity());

        // Observers are tied to the view lifecycle, so no callback runs after onDestroyView.
        if (storedCard) {
            // Stored card track
            getPaymentController().getSetupTransactionResult().observe(
                    getViewLifecycleOwner(), this::onSetupLoaded
            );
            getPaymentController().startSetupTransaction(autoRechargeRequest);

        } else {

            // Created before the app setup starts because onAppSetupLoaded writes into it without
            // its own null check.
            if (setupTransactionResponse == null) {
                setupTransactionResponse = new SetupTransactionResponse();
            }
            getPaymentController().getMscAppSetupResult().observe(
                    getViewLifecycleOwner(), this::onAppSetupLoaded
            );
            getPaymentController().setupCreditCard(autoRechargeRequest);
        }
    }

    public int getThemeResId() {
        return 2131952291;
    }
}
