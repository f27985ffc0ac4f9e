/*
 * Collects card details for a prepaid recharge and runs payment through one of two paths, chosen
 * on each Pay by FlexPlanHelper.isLegacyRechargeFlow(). The legacy path chains card verification,
 * add card and auto-recharge restart through view model LiveData observers. The other path posts
 * the card as an XML setup request, then confirms the charge against the trace id of a
 * start-transaction response. Both paths end in notifyWindowAttached, after which the host reads
 * the outcome through the PaymentConfirmationSource getters. The hasError flag, set by any failed
 * step, makes the next Pay request a fresh start transaction before setup.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import validation.CardFields;
import validation.CardFieldsListener;

import app.databinding.PrepaidRechargeBinding5;

import network.ConnectionCheck;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse;
import au.com.velnelor.express.moa.analytics.Analytics;
import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller;
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse;
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartResponse;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupRequest;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupResponse;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public class CreditCardPaymentFragment extends RechargeBaseFragment<Void, PaymentViewModel, PrepaidRechargeBinding5>
    implements CardFieldsListener, PaymentConfirmationSource {

  /**
   * Masked card number from the last successful setup response, returned as the payment id; it is
   * null until startTouchConfirm runs.
   */
  private String maskedPan;
  /**
   * Set by onConfirmResponse before the host is notified, so the getter returns non-null only
   * after a confirmed charge.
   */
  ConfirmTransactionResponse confirmResponse;
  /**
   * Read from the fragment arguments in onViewCreated; every handler dereferences it, so none may
   * run before the view is created.
   */
  PaymentArguments arguments;
  /**
   * Holds the last restart result, with the verified card attached, once the legacy chain reaches
   * its end.
   */
  private AutoRechargeRestartResponse restartResponse;
  /** The card of the latest verification, read by the add-card and restart steps that follow it. */
  private CardVerificationResponse verifiedCard;
  /**
   * False by default, so the first Pay reuses the start-transaction response passed in; a failed
   * setup, a failed confirm or a non-positive amount sets it, so the next Pay first requests a new
   * transaction.
   */
  boolean hasError;

  /**
   * Opens receipt email entry with the current start-transaction response; hosts other than
   * RechargePaymentActivity ignore the tap.
   */
  private void onActivityAction(View dummy) {
    FragmentActivity activity = getActivity();
    if (activity instanceof RechargePaymentActivity) {
      ((RechargePaymentActivity) activity).showEmailEntry(arguments.getStartTransactionResponse(),
          arguments.getAddOn(), arguments.getRecharge(), getTransactionReference());
    }
  }

  /**
   * Callback for requestPaymentOffer: the fresh response replaces the stored one before
   * submitCardSetup reads its trace id, so the retry runs against the new transaction.
   */
  private void storeStartResponse(StartTransactionResponse startResponse) {
    arguments.setStartTransactionResponse(startResponse);
    submitCardSetup();
  }

  /**
   * Packs every input into one PaymentArguments object, which onViewCreated reads back as the
   * first argument.
   */
  public static CreditCardPaymentFragment newInstance(PrepaidRecharge recharge,
                                                      StartTransactionResponse response,
                                                      PrepaidBalance prepaidBalance,
                                                      PrepaidCountdownOfferConfirmRequest countdownOfferConfirmRequest,
                                                      AddOn addOn, boolean canEditEmail,
                                                      String prevArState, String prevPlanState,
                                                      RechargeCrimsonModel rechargeCrimsonModel) {
    return (CreditCardPaymentFragment) new CreditCardPaymentFragment().withArguments(new PaymentArguments(recharge, response,
        prepaidBalance, countdownOfferConfirmRequest, addOn, canEditEmail, prevArState, prevPlanState, rechargeCrimsonModel));
  }

  /**
   * Retry path after an error: starts a new card payment without auto-recharge for the owner
   * service and the balance's service, and delivers the response to storeStartResponse.
   */
  private void requestPaymentOffer() {
    getPaymentController().startCcPaymentWithoutAutoRecharge(Service.getServiceId(),
            arguments.getPrepaidBalance().getServiceId(), arguments.getRecharge(), this::storeStartResponse);
  }

  /**
   * Legacy path: builds the auto-recharge request from the price and the entered card; a null
   * request or a missing crimson model ends the Pay with no feedback.
   */
  private void submitAutoRecharge() {
    AutoRechargeSetupRequest setupRequest = CreditCardRechargeHelper
        .createAutoRechargeSetupRequest(arguments.getRecharge().getPrice(), binding.cardDetails);
    if (setupRequest == null || arguments.getRechargeCrimsonModel() == null) {
      return;
    }

    // The chain runs card verification, then add card, then restart auto-recharge, then
    // notifyWindowAttached. Each step observes the next result once, for the view's lifetime, so a
    // second Pay is not answered by the results kept from the first.
    getPaymentController().startCardVerification(Service.getServiceId(), setupRequest);
    if (!viewModel.getCardVerification().hasObservers()) {
      viewModel.getCardVerification().observe(getViewLifecycleOwner(), this::onCardVerified);
    }
  }

  /**
   * Builds the setup request from the stored trace id, the card fields and the terms check box,
   * then sends it through the XML setup call, whose reply goes to handleSetupResponse.
   */
  private void submitCardSetup() {
    MSCAppSetupRequest setupRequest = new MSCAppSetupRequest(
        arguments.getStartTransactionResponse().getTraceId(),
        binding.cardDetails.getHolderName(), binding.cardDetails.getCardNumber(),
        binding.cardDetails.getExpiryMonth(), binding.cardDetails.getExpiryYear(),
        binding.cardDetails.getCvv(), binding.termsCheckBox.isChecked());

    getPaymentController().setupCardPaymentXml(setupRequest, this::handleSetupResponse);
  }

  /**
   * Records the masked card, then confirms only for a positive price; for example, a price value
   * of 0 shows the BACKEND_ERROR result and sets hasError instead of charging.
   */
  private void startTouchConfirm(MSCAppSetupResponse mscAppSetupResponse) {
    maskedPan = mscAppSetupResponse.getMaskedPan();
    float amount = RechargeUtil.getPriceValue(arguments.getRecharge());
    if (amount > 0) {
      TouchConfirmRequest confirmRequest = getPaymentController()
              .createTouchConfirmRequest(mscAppSetupResponse.getTraceID(), Service.getServiceId(),
                      arguments.getPrepaidBalance().getServiceId(), amount,
                      arguments.getRecharge().getRecharge().getVvType());

      // Success goes to onConfirmResponse; failure only sets hasError, so pressing Pay again
      // retries with a new transaction.
      getPaymentController().confirmCC(confirmRequest,
              arguments.getCountdownOfferConfirmRequest(),
              arguments.getRecharge(),
              this::onConfirmResponse,
              this::onPaymentError,
              getTransactionReference());
    } else {
      hasError = true;
      RechargeBaseViewModel.ErrorCode error = RechargeBaseViewModel.ErrorCode.BACKEND_ERROR;
      showFragment(RechargeResultFragment.newInstance(error.getResultType(),
              error.getErrorTitle(), error.getErrorMessage()));
    }
  }

  private void handleSetupResponse(MSCAppSetupResponse mscAppSetupResponse) {
    // Result code "0" continues to confirmation. Another numeric code shows its mapped error, or
    // the generic failure when fromErrorCode has no mapping. A non-numeric code also shows the
    // generic failure. Every failure sets hasError.
    try {
      int responseCode = Integer.parseInt(mscAppSetupResponse.getResultCode());

      if (responseCode == 0) {
        hasError = false;
        startTouchConfirm(mscAppSetupResponse);
      } else {
        hasError = true;
        RechargeBaseViewModel.ErrorCode error =
                RechargeBaseViewModel.ErrorCode.fromErrorCode(mscAppSetupResponse.getResultCode());
        if (error != null) {
          showFragment(RechargeResultFragment.newInstance(error.getResultType(),
                  error.getErrorTitle(), error.getErrorMessage()));
        } else {
          int message = R.string.recharge_fail_sub_msg;
          showFragment(RechargeResultFragment.newInstance(Result.ResultType.FAILURE,
                  R.string.recharge_fail_title, message));
        }
      }
    } catch (NumberFormatException ex) {
      // result code could not be a numeric number
      hasError = true;
      showFragment(RechargeResultFragment.newInstance(Result.ResultType.FAILURE,
              R.string.recharge_fail_title, R.string.recharge_fail_sub_msg));
    }
  }

  /**
   * Logs the Pay tap, as user-property analytics when Service.isSupported() and as a plain event
   * otherwise, then picks the payment path.
   */
  private void onPayClicked() {
    AppUtils.hideKeyboard(getActivity());
    if (Service.isSupported()) {
      Analytics.trackUserProperties(R.string.user_recharge, R.string.action_btn_clicked,
              getString(R.string.payment_pay_button), Boolean.FALSE, arguments.getCurrentPlanStatus(),
              arguments.getAutoRechargeStatus());
    } else {
      BaseAnalytics.logEventWithValues(R.string.summary_of_payment, R.string.action_btn_clicked,
          R.string.payment_pay_button);
    }

    if (FlexPlanHelper.isLegacyRechargeFlow()) {
      submitAutoRecharge();
    } else {
      // After a failure the old trace id is not reused: a new start transaction comes first.
      if (hasError) {
        requestPaymentOffer();
      } else {
        submitCardSetup();
      }
    }
  }

  /**
   * Attaches the verified card to the restart result before notifying, so the host receives both
   * in one object.
   */
  private void onRestartResponse(CardVerificationResponse cardResponse, AutoRechargeRestartResponse restartResult) {
    restartResponse = restartResult;
    restartResponse.setCardVerificationResponse(cardResponse);
    notifyWindowAttached();
  }

  private void onAddCardResponse(CardVerificationResponse cardResponse,
                                 AutoRechargeAddCardResponse addCardResponse) {
    // Stops unless the add-card reply reports AutoRechargeCaller.NEW_CC; the restart then never
    // runs and the host is not notified.
    if (addCardResponse == null || addCardResponse.isNewCard() != AutoRechargeCaller.NEW_CC) {
      return;
    }

    viewModel.restartAutoRecharge(arguments.getRechargeCrimsonModel(), arguments.getRecharge(), addCardResponse);
    // The lambda reads the verifiedCard field when a result arrives, not when it is registered, so
    // the single observer passes the card of the latest verification.
    if (!viewModel.getRestart().hasObservers()) {
      viewModel.getRestart().observe(getViewLifecycleOwner(), restartResult -> onRestartResponse(
          verifiedCard, restartResult));
    }
  }

  /**
   * First link of the legacy chain: stores the card for the later steps, then requests add card
   * for the owner service.
   */
  private void onCardVerified(CardVerificationResponse cardResponse) {
    verifiedCard = cardResponse;
    viewModel.addCardFromVerification(Service.getServiceId(), cardResponse);
    if (!viewModel.getAddCard().hasObservers()) {
      viewModel.getAddCard().observe(getViewLifecycleOwner(),
          addCardResult -> onAddCardResponse(verifiedCard, addCardResult));
    }
  }

  private void onPaymentError(Throwable throwable) {
    hasError = true;
  }

  private void onPayButtonClick(View clicked) {
    onPayClicked();
  }

  private void onCancelClick(View clicked) {
    BaseAnalytics.logEventWithValues(R.string.summary_of_payment, R.string.action_btn_clicked, R.string.btn_ok);
    notifyFragmentDetached();
  }

  /**
   * Logs the check box state as an enabled or disabled label, formatted with the auto-recharge
   * option text.
   */
  private static void onAutoRechargeToggled(CompoundButton ignore, boolean checked) {
    int stringResId = checked ? R.string.rech_auto_rech_enabled : R.string.rech_auto_rech_disabled;
    BaseAnalytics.logEventWithLabel(R.string.summary_of_payment, R.string.ui_element_interacted,
        AppUtils.getStringRes(stringResId, AppUtils.getStringRes(R.string.rech_auto_recharge_option)));
  }

  @Override
  public int getLayoutId() {
    return Service.isSupported() ? 2131957626 : 2131957842;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.recharge_card_details;
  }

  @Override
  public void onFieldsChanged(CardFields cardFields) {
    binding.cancelButton.setEnabled(cardFields.isValid());
  }

  @Override
  public boolean usesInlineMessages() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must come first: every binding below and every later handler reads arguments.
    arguments = (PaymentArguments) getSerializableArgument(DataView.Arg.FIRST);
    binding.setAddOn(arguments.getAddOn());
    binding.setAutoRenew(arguments.getCanEditEmail());
    binding.setConfirmed(ConnectionCheck.isConnected());
    binding.setRecharge(arguments.getRecharge());
    binding.setBalance(arguments.getPrepaidBalance());
    // Selected only when a countdown offer request exists and accepts the offer; a null request
    // counts as not accepted.
    binding.setSelected(arguments.getCountdownOfferConfirmRequest() != null &&
            arguments.getCountdownOfferConfirmRequest().isAcceptCountdownOffer());
    // Starts disabled; onFieldsChanged enables it once the card fields validate.
    binding.cancelButton.setEnabled(false);
    binding.cancelButton.setOnClickListener(this::onPayButtonClick);
    binding.confirmButton.setOnClickListener(this::onCancelClick);
    binding.termsCheckBox.setOnCheckedChangeListener(CreditCardPaymentFragment::onAutoRechargeToggled);
    // The email section (section_email): its value text is the receipt email entry.
    binding.header.valueText.setOnClickListener(this::onActivityAction);
    // Registers this fragment so onFieldsChanged receives the card field changes.
    binding.cardDetails.setListener(this);
    binding.setLoading(FlexPlanHelper.isLegacyRechargeFlow());
  }

  @Override
  public String getPaymentId() {
    return maskedPan;
  }

  @Override
  public ConfirmTransactionResponse getConfirmTransactionResponse() {
    return confirmResponse;
  }

  @Override
  public String getTransactionReference() {
    // Null while arguments are unread or when there is no add-on.
    return arguments != null && arguments.getAddOn() != null ?
        arguments.getAddOn().getSubscriptionEmailId() : null;
  }

  /**
   * Stores the confirmation, drops cached balance-related responses so later screens refetch them,
   * then notifies the host.
   */
  public void onConfirmResponse(final ConfirmTransactionResponse confirmResponse) {
    this.confirmResponse = confirmResponse;
    getPaymentController().cacheBalanceData(arguments.getPrepaidBalance());
    notifyWindowAttached();
  }

  public int getAltTitleResId() {
    return FlexPlanHelper.isLegacyRechargeFlow() ? R.string.rech_bnp_summary_title_v2 : R.string.rech_bnp_cc_title;
  }
}
