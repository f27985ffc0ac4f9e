/*
 * Runs one credit-card recharge payment screen. onViewCreated reads the PaymentArguments, binds
 * the recharge, balance and add-on, and wires the buttons. A submit takes one of two paths. On the
 * legacy Crimson path it restarts auto recharge with the saved card. Otherwise it sends a token
 * setup request, and the setup response feeds a confirm call through the payment controller; a
 * confirmed transaction is stored and the host is told through notifyWindowAttached().
 * setupRequested makes a later submit start a fresh transaction first, and errorOccurred, set when
 * confirm fails, makes onResume start a new transaction and then rebind or switch to another
 * payment fragment.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import network.NetworkState;

import validation.FieldChangeListener;

import app.databinding.PrepaidRechargeBinding9;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.analytics.Analytics;
import au.com.velnelor.express.moa.flex.model.PaymentDetail;
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse;
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartResponse;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchSetupRequest;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public class CreditCardRechargeFragment extends RechargeBaseFragment<Void, PaymentViewModel, PrepaidRechargeBinding9> implements FieldChangeListener, PaymentConfirmationSource  {

    /**
     * Null until onTransactionConfirmed stores the confirm result; getConfirmTransactionResponse
     * hands it out.
     */
    private ConfirmTransactionResponse confirmResponse;
    /**
     * Set from the setup response, or on the Crimson path from the first saved card's last four
     * digits; returned by getPaymentId.
     */
    private String maskedPan;
    /**
     * Null until onViewCreated reads it, so any method that uses it before the view exists throws
     * a NullPointerException.
     */
    private PaymentArguments arguments;

    private AutoRechargeAddCardResponse addCardResponse;
    /**
     * Last result of restartAutoRecharge, stored just before the host is notified.
     */
    private AutoRechargeRestartResponse restartResponse;
    /**
     * Price of the chosen recharge from RechargeUtil.getPriceValue. If it is zero or below,
     * onSetupResponse shows the backend error result instead of confirming.
     */
    float discountAmount;
    /**
     * Becomes true with the first setup request, even if that request later fails, so every later
     * submit starts a new transaction before sending setup again.
     */
    boolean setupRequested;
    /**
     * Set when confirm fails; onResume clears it and restarts the transaction.
     */
    boolean errorOccurred;
    private RechargeCrimsonModel rechargeCrimsonModel;

    @Override
    public int getDefaultMessage() {
        // Picks one of two message resources, depending on whether the legacy recharge flow is on.
        return FlexPlanHelper.isLegacyRechargeFlow() ? 2131954379 : 2131957176;
    }

    public static CreditCardRechargeFragment newInstance(PrepaidRecharge prepaidRecharge,
                                                         StartTransactionResponse transactionResponse,
                                                         PrepaidBalance prepaidBalance,
                                                         PrepaidCountdownOfferConfirmRequest countdownOfferConfirmRequest,
                                                         AddOn addOn,
                                                         boolean canEditEmail,
                                                         String arStatus,
                                                         String planStatus,
                                                         RechargeCrimsonModel rechargeCrimsonModel) {
        // All inputs travel as one serializable PaymentArguments, which onViewCreated reads back
        // under DataView.Arg.FIRST.
        return (CreditCardRechargeFragment) new CreditCardRechargeFragment().withArguments(new PaymentArguments(prepaidRecharge,
                transactionResponse,
                prepaidBalance,
                countdownOfferConfirmRequest,
                addOn,
                canEditEmail,
                arStatus,
                planStatus,
                rechargeCrimsonModel));
    }



    /**
     * With token auth, the CVV field reports to onFieldChanged and cancelButton starts disabled
     * until the field allows it. Without token auth the field has no listener and the button is
     * enabled from the start.
     */
    private void bindPaymentView() {
        binding.cancelButton.setEnabled(!arguments.getStartTransactionResponse().isTokenAuth());
        binding.setTransactionResponse(arguments.getStartTransactionResponse());
        binding.setVisible(arguments.getStartTransactionResponse().isTokenAuth());
        binding.cvvField.setListener(arguments.getStartTransactionResponse().isTokenAuth()? this : null);
    }

    private void sendSetupRequest(StartTransactionResponse response) {
        // The trace id links this setup to the transaction that was started. The stored token is
        // always used, and auto recharge is always off.
        TouchSetupRequest setupRequest = new TouchSetupRequest();
        setupRequest.setTraceId(response.getTraceId());
        setupRequest.setUseToken(true);
        setupRequest.setEnableAutoRecharge("N");
        if (response.isTokenAuth()) {
            // The CVV is sent only for token-auth transactions, the same case in which
            // bindPaymentView wires the field.
            setupRequest.setCardSecurityCode(binding.cvvField.getText().toString());
        }
        setupRequested = true;
        viewModel.setupCardPayment(setupRequest, this::onSetupResponse);
    }

    /**
     * Confirm success goes to onTransactionConfirmed and failure goes to onSetupError. Example: a
     * recharge priced at 0 never reaches confirmCC and shows the BACKEND_ERROR result screen.
     */
    private void onSetupResponse(SetupTransactionResponse setupResponse) {
        maskedPan = setupResponse.getMaskedPan();
        if (discountAmount > 0) {
            TouchConfirmRequest confirmRequest = getPaymentController().createTouchConfirmRequest(setupResponse.getTraceId(),
                    Service.getServiceId(), arguments.getPrepaidBalance().getServiceId(), discountAmount, arguments.getRecharge().getRecharge().getVvType());
          getPaymentController().confirmCC(confirmRequest, arguments.getCountdownOfferConfirmRequest(),arguments.getRecharge(), this::onTransactionConfirmed,
                  this::onSetupError, getTransactionReference());
        } else  {
            showFragment(RechargeResultFragment.newInstance(RechargeBaseViewModel.ErrorCode.BACKEND_ERROR.getResultType(), RechargeBaseViewModel.ErrorCode.BACKEND_ERROR.getErrorTitle(), RechargeBaseViewModel.ErrorCode.BACKEND_ERROR.getErrorMessage()));
        }
    }

    @Override
    public ConfirmTransactionResponse getConfirmTransactionResponse() {
        return confirmResponse;
    }

    private void onLinkClicked(View ignored) {
        // The same analytics split appears in all three click handlers: user-property tracking
        // when Service.isSupported(), a plain event with raw resource ids otherwise. After
        // logging, each handler goes on with its action.
        if (Service.isSupported()) {
            Analytics.trackUserProperties(2131953456, 2131953259, getString(2131957074), false, arguments.getCurrentPlanStatus(), arguments.getAutoRechargeStatus());
        } else {
            BaseAnalytics.logEventWithValues(2131953459, 2131953259, 2131957074);
        }
        openLink();
    }

    /** The recharge terms and conditions, in the browser. */
    private void openLink() {
        AppUtils.openUrlFromResource(getContext(), R.string.link_terms_and_conditions);
    }

    /** Leaves the payment: the host goes back. */
    private void cancel() {
        notifyFragmentDetached();
    }

    private void onRechargeClicked(View ignored) {
        if (Service.isSupported()) {
            Analytics.trackUserProperties(2131953456, 2131953209, getString(2131952494), false,arguments.getCurrentPlanStatus(), arguments.getAutoRechargeStatus());
        } else {
            BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952494);
        }
        submitPayment();
    }

    private void onCancelClicked(View ignored) {
        if (Service.isSupported()) {
            Analytics.trackUserProperties(2131953456, 2131953209, getString(2131952454), false, arguments.getCurrentPlanStatus(), arguments.getAutoRechargeStatus());
        } else {
            BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952454);
        }
        cancel();
    }

    /**
     * The legacy Crimson path restarts auto recharge with the saved card instead of running setup
     * and confirm. The restart result drives notifyWindowAttached().
     */
    private void submitPayment() {
        // The keyboard is hidden first so it does not stay over the next screen.
        AppUtils.hideKeyboard(getActivity());
        // The recharge must be present as well as the Crimson model; without either one, the setup
        // path runs even when the legacy flag is on.
        if (FlexPlanHelper.isLegacyRechargeFlow() && arguments.getRechargeCrimsonModel() != null && arguments.getRecharge() != null) {
            viewModel.restartAutoRecharge(arguments.getRechargeCrimsonModel(), arguments.getRecharge(), addCardResponse);
            // The restart LiveData is observed only once. Without this check every submit would
            // add another observer, and onRestartResponse would run once per observer.
            if (!viewModel.getRestart().hasObservers()) {
                viewModel.getRestart().observe(getViewLifecycleOwner(), this::onRestartResponse);
            }
        } else {
            if (setupRequested) {
                //setup was already sent once - start a new transaction before the next setup call
                viewModel.startCcPaymentWithoutAutoRecharge(Service.getServiceId(), arguments.getPrepaidBalance().getServiceId(),
                        arguments.getRecharge(), transactionResponse -> sendSetupRequest(transactionResponse));
            } else {
                //already proceeded with start transaction
                sendSetupRequest(arguments.getStartTransactionResponse());
            }
        }
    }

    /**
     * Reached from onResume after a failed confirm.
     */
    private void onStartTransactionResponse(StartTransactionResponse transactionResponse) {
        if (transactionResponse.isTokenExists()) {
            //a token exists - rebind the view and enable the cvv field as needed
            arguments.setStartTransactionResponse(transactionResponse);
            bindPaymentView();
        } else {
            //no token exists - use the correct fragment
            if (getActivity() instanceof RechargePaymentActivity) {
                ((RechargePaymentActivity) getActivity()).showPaymentFragment(transactionResponse, getAddOn());
            }
        }
    }

    /**
     * Only records the failure. The retry waits for the next onResume.
     */
    private void onSetupError(Throwable throwable) {
        errorOccurred = true;
    }

    private void onRestartResponse(AutoRechargeRestartResponse response) {
        this.restartResponse = response;
        notifyWindowAttached();
    }

    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return  Service.isSupported() ? 2131957631 : 2131957850;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_payment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read first because every later step here uses the arguments.
        arguments = (PaymentArguments) getSerializableArgument(DataView.Arg.FIRST);
        binding.setAddOn(arguments.getAddOn());
        binding.setProcessing(arguments.getCanEditEmail());
        // The network warning state, as elsewhere in the app: roaming without Wi-Fi.
        binding.setError(NetworkState.isRoamingWithoutWifi());
        discountAmount = RechargeUtil.getPriceValue(arguments.getRecharge());
        binding.setPrepaidRecharge(arguments.getRecharge());
        binding.setPrepaidBalance(arguments.getPrepaidBalance());
        // Enabled only when a countdown offer request exists and accepts the offer; a null request
        // gives false.
        binding.setEnabled(arguments.getCountdownOfferConfirmRequest() != null && arguments.getCountdownOfferConfirmRequest().isAcceptCountdownOffer());
        binding.includePlanName.thirdText.setOnClickListener(this::onLinkClicked);
        binding.cancelButton.setOnClickListener(this::onRechargeClicked);
        binding.checkoutButton.setOnClickListener(this::onCancelClicked);
        binding.includeInfo.valueText.setOnClickListener(this::onNextClicked);
        binding.amount.setText(RechargeUtil.getRechargeLabel(arguments.getRecharge()));
        if (FlexPlanHelper.isLegacyRechargeFlow() && arguments.getRechargeCrimsonModel() != null) {
            //handle legacy recharges for crimson plans
            binding.setLoading(true);
            this.rechargeCrimsonModel = arguments.getRechargeCrimsonModel();
            if (rechargeCrimsonModel.hasArPaymentDetails()) {
                //show the last four digits of the saved card
                this.maskedPan = rechargeCrimsonModel.getAutoRechargeResponse().getPaymentDetails().get(0).getLast4digit();
                binding.setMessage(rechargeCrimsonModel.getAutoRechargeResponse().getPaymentDetails().get(0).getLast4digit());
            }
        } else {
            //Normal recharges
            bindPaymentView();
        }
    }

    /**
     * Stores the result that getConfirmTransactionResponse returns.
     */
    public void onTransactionConfirmed(ConfirmTransactionResponse confirmTransactionResponse) {
        confirmResponse = confirmTransactionResponse;
        // The balance is cached before notifyWindowAttached() so the next screen can read it.
        getPaymentController().cacheBalanceData(arguments.getPrepaidBalance());
        notifyWindowAttached();
    }

    private void onNextClicked(View view) {
        // Does nothing unless the host is RechargePaymentActivity.
        if (getActivity() instanceof RechargePaymentActivity) {
            ((RechargePaymentActivity) getActivity()).showEmailEntry(arguments.getStartTransactionResponse(),
                    arguments.getAddOn(),
                    arguments.getRecharge(),
                    getTransactionReference());
        }
    }

    @Override
    public void onFieldChanged(ValidatedEditText editText, boolean hidden) {
        // The button state follows the field's shouldSuppressError() on each change; the hidden
        // flag is ignored.
        binding.cancelButton.setEnabled(editText.shouldSuppressError());
    }

    public boolean isCountdownOffer() {
        return arguments.getCanEditEmail();
    }

    @Override
    public String getTransactionReference() {
        // Null when there is no add-on; otherwise the add-on's subscription email id.
        return arguments.getAddOn() == null ? null : arguments.getAddOn().getSubscriptionEmailId();
    }

    @Override
    public String getPaymentId() {
        return maskedPan;
    }

    public AddOn getAddOn() {
        return arguments.getAddOn();
    }

    public PrepaidCountdownOfferConfirmRequest getCountdownOfferRequest() {
        return arguments.getCountdownOfferConfirmRequest();
    }

    public PrepaidRecharge getPrepaidRecharge() {
        return arguments.getRecharge();
    }

    public StartTransactionResponse getTransactionResponse() {
        return arguments.getStartTransactionResponse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart so that a second resume does not start another
        // transaction. The new start response goes to onStartTransactionResponse.
        if (errorOccurred) {
            errorOccurred = false;
            getPaymentController().startCcPaymentWithoutAutoRecharge(Service.getServiceId(), arguments.getPrepaidBalance().getServiceId(),
                    arguments.getRecharge(), transactionResponse -> onStartTransactionResponse(transactionResponse));

        }
    }
}
