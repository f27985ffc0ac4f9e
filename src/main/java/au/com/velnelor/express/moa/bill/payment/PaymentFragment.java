/*
 * Bill payment form for either a stored card or a newly entered card. onViewCreated reads the card
 * type, maximum amount and account number arguments, picks the card mode and builds the list of
 * fields whose validity enables the submit control. onPayClicked checks the amount, then
 * submitPayment sends an IP payment request for a new card or a stored-card request through the
 * payment controller. The callbacks onIppResponse, onCardPaymentSuccess, onError and
 * handleUnknownError fill in resultType, resultTitle and resultMessage and call
 * notifyWindowAttached. The host activity reads those values, together with isSubmitting, to
 * choose between a receipt and card selection.
 */
package au.com.velnelor.express.moa.bill.payment;

import fragments.BaseFragment;

import validation.CardFields;
import validation.CardFieldsListener;
import validation.FieldChangeListener;

import app.databinding.CardDetailsBinding5;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.common.retrofit.StatusCode;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.moa.model.Receipt;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCardPaymentResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.PaymentRequest;

import payment.IPPaymentRequestBuilder;

import alert.AlertHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.logging.Logger;
import app.logging.NumberFormatUtils;
import au.com.velnelor.express.moa.R;

public class PaymentFragment extends BaseFragment<Void, PaymentViewModel, CardDetailsBinding5> implements CardFieldsListener, FieldChangeListener, CardFields {
    /**
     * Decides which branch submitPayment takes; starts from the first argument and drops to NEW
     * when no stored cards come back or the card lookup returns not found.
     */
    private CreditCardType cardType;
    private CreditCards creditCards;
    /**
     * Index into creditCards of the card shown; starts at 0 and is passed back in when the
     * activity returns from card selection.
     */
    private int cardIndex;
    private CreditCard selectedCard;
    /**
     * Upper bound for a normal payment, read from the second argument and parsed in onPayClicked.
     */
    private String maxAmount;
    private PaymentViewModel.Velocity velocity = PaymentViewModel.Velocity.ON;
    private String amount;
    private String accountNumber;
    private String resultMessage;
    private int resultTitle;
    private BillHelper.PaymentAction paymentAction;
    private Result.ResultType resultType;
    /**
     * True until onViewCreated finishes, then true again once submitPayment runs; the host reads
     * it to tell a finished payment from a request for card selection.
     */
    private boolean submitting = true;
    private boolean showErrors = true;
    private List<ValidatedEditText> fields;
    /**
     * Number of valid-field events since the last refreshFieldList, capped at the size of fields.
     */
    private int validFieldCount;
    /**
     * Flipped by each showInfo call, so every second info message is swallowed; dismissDialogs
     * also checks it.
     */
    private boolean suppressing;

    /**
     * Notifies while submitting is still false, which the host activity handles by opening card
     * selection.
     */
    private void onChangeCardClicked(View v) {
        AppUtils.hideKeyboard(getHostActivity());
        notifyWindowAttached();
    }

    /**
     * Detaching makes the host run its back logic, which closes or pops this screen.
     */
    private void onCancelClicked(View v) {
        notifyFragmentDetached();
        BaseAnalytics.logEventWithValues(2131953473, 2131953209, 2131952454);
    }

    /**
     * Rebuilds the field list so validation starts over from zero valid fields.
     */
    private void onNewCardClicked(View v) {
        binding.setBusy(true);
        binding.amountInput.requestFocus();

        refreshFieldList();
    }

    /**
     * Runs only when the amount field loses focus holding a non-empty amount that passes
     * shouldSuppressError; it then takes amount from binding.getNumber() and rebuilds the field
     * list.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && !TextUtils.isEmpty(binding.amountInput.getAmount()) && binding.amountInput.shouldSuppressError()) {
            binding.setHolderName(binding.amountInput.getText().toString());

            amount = binding.getNumber();
            binding.setBusy(false);
            refreshFieldList();
        }
    }

    private void useNewCard() {
        cardType = CreditCardType.NEW;
        binding.setSaveCardEnabled(false);
        binding.container.setVisibility(View.VISIBLE);
    }

    /**
     * The second argument is read back in onViewCreated as maxAmount, not as the entered amount.
     */
    public static PaymentFragment newInstance(CreditCardType cardType, String amount) {
        return (PaymentFragment) new PaymentFragment().withArguments(cardType, amount);
    }

    /**
     * A non-null account number makes onViewCreated choose PaymentAction.OTHER instead of OWN.
     */
    public static PaymentFragment newInstanceWithAccount(CreditCardType cardType, String amount, String accountNumber) {
        return (PaymentFragment) new PaymentFragment().withArguments(cardType, amount, accountNumber);
    }

    /**
     * An empty receipt number means the payment failed. The error code defaults to NOT_PROCEED's
     * code and is replaced by the response's own code when present; Integer.parseInt throws
     * NumberFormatException for a non-numeric code. The failure is passed to onError as a
     * PaymentException.
     */
    private void onIppResponse(IPPaymentResponse response) {
        if (TextUtils.isEmpty(response.getReceiptNumber())) {
            int errorCode = PaymentViewModel.IPPError.NOT_PROCEED.codeAt(DataView.Arg.FIRST.ordinal());

            if (!TextUtils.isEmpty(response.getErrorCode())) {
                errorCode = Integer.parseInt(response.getErrorCode());
            }

            String errorMessage = AppUtils.getStringRes(PaymentViewModel.IPPError.messageForCode(errorCode));
            onError(new PaymentException(errorCode, errorMessage));
            return;
        }

        resultType = Result.ResultType.SUCCESS;
        trackPaymentResult(cardType, resultType);

        resultTitle = 2131956551;
        resultMessage = AppUtils.getStringRes(2131956548, response.getReceiptNumber());
        notifyWindowAttached();
    }

    /**
     * Takes the typed amount, falling back to binding.getNumber(). Values from 0.01 up to max are
     * submitted; values above max up to 20000.0 ask for overpay confirmation; anything else shows
     * a snackbar. With max 150.00: 100 submits, 200 asks, 25000 and 0 show the snackbar.
     */
    private void onPayClicked(View v) {
        BaseAnalytics.logEventWithValues(2131953473, 2131953209, 2131956537);

        AppUtils.hideKeyboard(getHostActivity());

        amount = binding.amountInput.getAmount();
        if (TextUtils.isEmpty(amount)) {
            amount = binding.getNumber();
        }

        double value = NumberFormatUtils.parseAmount(amount);
        double max = NumberFormatUtils.parseAmount(maxAmount);

        Context context;

        if (!(value >= 0.01 && value <= max)) {
            if (value > max && value <= 20000.0) {
                // With no context, no dialog appears, but the return still stops the payment.
                if ((context = getSafeContext()) != null) {
                    new AlertHelper.AlertBuilder(context)
                            .setTitle(2131956534)
                            .setMessage(AppUtils.getStringRes(2131956533, amount))
                            .setPositiveButton(2131952395, this::onOverpayConfirmed)
                            .setNegativeButton(2131952454, PaymentFragment::onOverpayCancelled)
                            .setPopupCallback(BaseAnalytics.popupCallback(2131953444))
                            .show();
                }

                return;
            }

            new SnackbarHelper.Builder(binding.getRoot(), 0, 2131952991).show();
        } else {
            submitPayment();
        }
    }

    private void onCardPaymentSuccess(CreditCardPaymentResponse response) {
        resultType = Result.ResultType.SUCCESS;
        resultTitle = 2131956551;
        resultMessage = AppUtils.getStringRes(2131956548, response.getReferenceNumber());

        trackPaymentResult(cardType, resultType);
        notifyWindowAttached();
    }

    /**
     * Set before sending, so whichever result callback runs sees a submitted payment.
     */
    private void submitPayment() {
        submitting = true;

        switch (cardType) {
            case NEW:
                payWithNewCard();
                break;
            case STORED:
                payWithStoredCard();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131957774;
    }

    /**
     * A null or empty card list switches to new-card mode; otherwise the title becomes the
     * change-card trigger and the card at cardIndex is shown.
     */
    void onCreditCardsLoaded(CreditCards cards) {
        binding.container.setVisibility(View.VISIBLE);
        this.creditCards = cards;

        if (cards == null || cards.getList() == null || cards.getList().isEmpty()) {
            useNewCard();
        } else {
            binding.cardTitle.setOnClickListener(this::onChangeCardClicked);
            showCard(this.cardIndex);
        }
    }

    private void useStoredCard() {
        this.cardType = CreditCardType.STORED;
        // Cards arrive through the callback, so selectedCard stays unset until onCreditCardsLoaded
        // runs.
        getPaymentController().loadCreditCards(this::onCreditCardsLoaded);
        binding.setSaveCardEnabled(true);
    }

    /**
     * Which fields take part depends on the flags: amountInput only when save card is on, and
     * cvvInput only in stored mode. For example, stored mode with save card on needs two valid
     * events, while an empty list meets the threshold at once.
     */
    private void refreshFieldList() {
        validFieldCount = 0;

        if (fields == null) {
            fields = new ArrayList<>();
        } else {
            fields.clear();
        }

        if (binding.isSaveCard()) {
            fields.add(binding.amountInput);
        }

        if (cardType == CreditCardType.STORED) {
            fields.add(binding.cvvInput);
        }

        registerFieldListeners(this);
    }

    @Override
    public void dismissDialogs() {
        // Dialogs are left open only while an info message is being suppressed and showErrors is
        // false.
        if (!suppressing || showErrors) {
            super.dismissDialogs();
        }
    }

    /**
     * Requires creditCards to be loaded; an index outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    void showCard(int cardIndex) {
        this.cardIndex = cardIndex;
        this.selectedCard = this.creditCards.getList().get(this.cardIndex);
        binding.setCardValue(new MaskedCreditCard(this.selectedCard.getNumber(), this.selectedCard.getExpiryDate(), this.selectedCard.getType()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bill_pay_now;
    }

    /**
     * A bad request keeps the first title with its own message, not authorized keeps the default
     * title and message, and any other cause switches to a second title and message. The chosen
     * message id is also logged.
     */
    @Override
    public void handleUnknownError(Throwable cause) {
        int resultMessageId = 2131956557;
        resultTitle = 2131956546;

        if (StatusCode.BAD_REQUEST.matchesError(cause)) {
            resultMessageId = 2131956555;
            resultMessage = AppUtils.getStringRes(resultMessageId);
        } else {
            if (StatusCode.NOT_AUTHORIZED.matchesError(cause)) {
                resultMessage = AppUtils.getStringRes(2131956557);
            } else {
                resultTitle = 2131956545;
                resultMessageId = 2131956556;

                resultMessage = AppUtils.getStringRes(resultMessageId);
            }
        }

        BaseAnalytics.logException(2131953395, resultMessageId, 2131953669, cause);
        notifyWindowAttached();
    }

    @Override
    public void onFieldsChanged(CardFields fields) {
        // When the amount field is being validated, the submit control needs both valid card
        // details and an amount passing shouldSuppressError; otherwise card details alone decide.
        binding.cancelButton.setEnabled(this.fields.contains(binding.amountInput) ? binding.cardDetails.isValid() && binding.amountInput.shouldSuppressError() : binding.cardDetails.isValid());
    }

    @Override
    public List<ValidatedEditText> getFields() {
        return fields;
    }

    @Override
    public void showInfo(int titleId, Object... args) {
        // Alternates: a call while not suppressing shows the message and starts suppressing, and
        // the next call only clears the flag.
        if (!suppressing) {
            suppressing = true;
            super.showInfo(titleId, args);
        } else {
            suppressing = false;
        }
    }

    @Override
    public void onFieldChanged(ValidatedEditText validatedEditText, boolean valid) {
        // Invalid events never lower the count, so one field turning invalid after being valid
        // leaves the threshold met.
        if (valid && validFieldCount < fields.size()) {
            validFieldCount++;
        }

        if (validFieldCount >= fields.size()) {
            // A new card with save card on goes through onFieldsChanged; every other combination
            // uses isValid.
            if (!binding.isSaveCard() || cardType != CreditCardType.NEW) {
                binding.cancelButton.setEnabled(isValid());
            } else {
                onFieldsChanged(binding.cardDetails);
            }
        }
    }

    /**
     * Always records a failure first. An identical-transaction code only shows an alert and
     * publishes no result. Any other PaymentException publishes its message as the result. A
     * not-found RestException in stored mode falls back to new-card entry, and everything else
     * goes to the base handler.
     */
    @Override
    public void onError(Throwable cause) {
        resultType = Result.ResultType.FAILURE;
        trackPaymentResult(cardType, resultType);

        if (cause instanceof PaymentException) {
            PaymentException exception = (PaymentException) cause;

            if (PaymentViewModel.IPPError.IDENTICAL_TRANSACTION.hasCode(exception.getCode())) {
                Context context;

                if ((context = getSafeContext()) != null) {
                    new AlertHelper.AlertBuilder(context)
                            .setTitle(2131956495)
                            .setMessage(exception.getMessage())
                            .setPositiveButton(2131952463)
                            .show();
                }

                return;
            }

            resultTitle = 2131956546;
            Logger.logException(exception);
            resultMessage = exception.getMessage();

            notifyWindowAttached();
        } else {
            if (cause instanceof RestException && StatusCode.NOT_FOUND.matchesError(cause) && cardType == CreditCardType.STORED) {
                useNewCard();
            } else {
                super.onError(cause);
            }
        }
    }

    /**
     * Success is logged under one category and failure under another, both carrying the card-type
     * id chosen here.
     */
    private void trackPaymentResult(CreditCardType cardType, Result.ResultType resultType) {
        int cardEventId;
        if (cardType == CreditCardType.NEW) {
            cardEventId = 2131953298;
            if (resultType == Result.ResultType.SUCCESS) {
                BaseAnalytics.logEventWithValues(2131953473, cardEventId, 2131953882);
                return;
            }
        } else {
            cardEventId = 2131953299;
            if (resultType == Result.ResultType.SUCCESS) {
                BaseAnalytics.logEventWithValues(2131953473, cardEventId, 2131953882);
                return;
            }
        }

        BaseAnalytics.logEventWithValues(2131953395, cardEventId, 2131953669);
    }

    /**
     * Order matters: maxAmount is read before the holder name falls back to it, and the card mode
     * is chosen before refreshFieldList reads cardType. submitting is cleared only once setup is
     * done.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setBusy(false);

        maxAmount = (String) getSerializableArgument(DataView.Arg.SECOND);
        binding.setHolderName(TextUtils.isEmpty(amount) ? maxAmount : amount);

        accountNumber = (String) getSerializableArgument(DataView.Arg.THIRD);

        binding.setNumberText(accountNumber);

        binding.cancelButton.setEnabled(false);
        paymentAction = accountNumber == null ? BillHelper.PaymentAction.OWN : BillHelper.PaymentAction.OTHER;

        binding.cardDetails.setListener(this);

        if (getSerializableArgument(DataView.Arg.FIRST) == CreditCardType.STORED) {
            useStoredCard();
        } else {
            useNewCard();
        }

        refreshFieldList();
        submitting = false;

        // cancelButton runs onPayClicked and is the control that validation enables; payButton
        // runs onCancelClicked.
        binding.payButton.setOnClickListener(this::onCancelClicked);

        binding.cancelButton.setOnClickListener(this::onPayClicked);

        binding.errorText.setOnClickListener(this::onNewCardClicked);

        binding.amountInput.setOnFocusChangeListener(this::onAmountFocusChanged);
    }

    @Override
    public int getDefaultMessage() {
        return 2131956560;
    }

    public String getAmount() {
        return amount;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    CreditCards getCreditCards() {
        return creditCards;
    }

    public int getResultTitle() {
        return resultTitle;
    }

    /**
     * Returns null unless the payment succeeded. Otherwise it builds four rows: today's date, the
     * account (the service label for OWN, the number for OTHER), the amount with surrounding
     * spaces trimmed, so " 45.20 " shows as "$45.20", and the card detail.
     */
    public List<Receipt.ReceiptDetails> getReceiptDetails() {
        if (resultType != Result.ResultType.SUCCESS) {
            return null;
        }

        String detail = cardType == CreditCardType.STORED
                ? binding.getCard().getCardNumber()
                : BillHelper.lastFourDigits(binding.cardDetails.getCardNumber());

        List<Receipt.ReceiptDetails> receipts = new ArrayList<>();

        receipts.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131957059), DateUtil.formatDate(new Date())));

        receipts.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131956541),
                paymentAction == BillHelper.PaymentAction.OWN ? Service.getAccountLabel() : accountNumber));

        receipts.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131956542), String.format("$%s", amount.trim())));

        receipts.add(new Receipt.ReceiptDetails(AppUtils.getStringRes(2131956544), AppUtils.getStringRes(2131956369, detail)));

        return receipts;
    }

    public Result.ResultType getResultType() {
        return resultType;
    }

    int getSelectedCardIndex() {
        return cardIndex;
    }

    boolean isSubmitting() {
        return submitting;
    }

    private void payWithNewCard() {
        String account = accountNumber;

        // For the user's own account, accountNumber is replaced by the billing account number and
        // the request carries the service label; for OTHER it carries the entered account number.
        if (paymentAction == BillHelper.PaymentAction.OWN) {
            accountNumber = Service.getBillingAccountNumber();
            account = Service.getAccountLabel();
        }

        CardDetailsView detailsView = binding.cardDetails;

        IPPaymentRequestBuilder request = getPaymentController().createIPPaymentRequest(Service.getServiceId(),
                account, amount, detailsView.getCardNumber(), detailsView.getExpiryValue() + detailsView.getExpiryMonth(),
                detailsView.getCvv(), velocity);
        getPaymentController().payWithIPPayment(request, this::onIppResponse, showErrors);
    }

    private void payWithStoredCard() {
        // Always pays against the billing account number, replacing whatever accountNumber held;
        // an empty CVV is sent as an empty string.
        accountNumber = Service.getBillingAccountNumber();

        Editable cvv = binding.cvvInput.getText();

        PaymentRequest paymentRequest = getPaymentController()
                .createPaymentRequest(accountNumber, selectedCard.getName(), selectedCard.getId(), TextUtils.isEmpty(cvv) ? "" : cvv.toString(), amount);

        getPaymentController().payWithCreditCard(paymentRequest, this::onCardPaymentSuccess);
    }

    /**
     * Confirming the overpay dialog bypasses the range check and submits straight away.
     */
    private void onOverpayConfirmed(DialogInterface dialog, int which) {
        BaseAnalytics.logEventWithValues(2131953444, 2131953209, 2131952395);
        submitPayment();
    }

    private static void onOverpayCancelled(DialogInterface dialog, int which) {
        BaseAnalytics.logEventWithValues(2131953444, 2131953209, 2131952454);
        dialog.dismiss();
    }

    protected enum CreditCardType {
        NEW, STORED
    }
}
