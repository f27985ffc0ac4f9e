/*
 * Collects the options for an auto recharge and either sends an initialise request or starts a
 * card payment. The options are a frequency picked from a dialog, a start-date radio choice and an
 * optional low-balance amount and type. onViewCreated loads the recharge and balance from the
 * fragment arguments into the view model, sets the frequency subtitle and restores the start-date
 * choice. Both submit paths fill `autoRecharge` and call `notifyFragmentDetached` from their
 * controller callback, and the host can then read the result through `getAutoRecharge3`.
 * Subclasses supply the view model and options binding that every method here reads.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import app.databinding.PrepaidRechargeBinding2;
import app.databinding.SettingsOptionsBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.logging.NumberFormatUtils;

import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Manages options for Auto Recharge setup.
 */
public abstract class AutoRechargeBaseFragment<V extends ViewDataBinding> extends RechargeBaseFragment<Void, AutoRechargeController, V> implements SingleChoiceRadioGroup.OnChoiceListener {

    /**
     * Index into the frequency option list. It starts at 0, so the first option is shown until the
     * user picks another, and it preselects that option the next time the dialog opens.
     */
    private int selectedFrequencyIndex;
    /**
     * Null until a submit path builds it; restoreStartDate treats null as the TODAY start date.
     */
    private AutoRecharge autoRecharge;


    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    /**
     * Gets the current instance of the Auto Recharge options provided by this fragment.
     */
    public AutoRecharge getAutoRecharge3() {
        return autoRecharge;
    }


    /**
     * Both accessors are dereferenced without null checks throughout, so they must return live
     * objects once the view exists.
     */
    protected abstract PrepaidRechargeBinding2 getViewModel();

    protected abstract SettingsOptionsBinding getBinding();

    /**
     * Builds the request for the after-X-days mode and hands the response to
     * saveAfterXDaysRecharge. The interval comes from the frequency label currently shown as
     * subtitle. The next recharge date is the credit expiry. The amount and type come from the
     * chosen recharge.
     */
    protected void submitInitialiseRequest(String uvtType, String amount) {
        try {
            AutoRechargeInitialiseRequest autoRechargeRequest = new AutoRechargeInitialiseRequest();
            String myCredit = getViewModel().getPrepaidBalance().getMyCredit().getExpiry();
            autoRechargeRequest.setAutoRechargeInterval(AutoRechargeUtil.getFrequencyDays(getBinding().getSubtitle()));
            if (!TextUtils.isEmpty(amount)) {
                // The user text is parsed to a number, turned back into a string and formatted, so
                // the request carries the formatter's form rather than the raw input.
                autoRechargeRequest.setLowBalanceARAmount(TextFormatter.formatAmount(String.valueOf(NumberFormatUtils.parseAmount(amount))));
                // The low-balance fields are sent only together, and only when an amount was
                // entered.
                autoRechargeRequest.setLowBalanceARUVT(uvtType);
            }
            // The expiry is parsed in one date format and re-emitted in the service format. If it
            // fails to parse, the catch below abandons the whole request and no callback runs.
            autoRechargeRequest.setNextRechargeDate(DateUtil.formatServiceDate(DateUtil.parseMidDate(myCredit)));
            autoRechargeRequest.setNextRechargeUVT(getViewModel().getPrepaidRecharge().getRecharge().getVvType());
            autoRechargeRequest.setNextRechargeAmount(String.valueOf(NumberFormatUtils.parseAmount(getViewModel().getPrepaidRecharge().getKey())));
            autoRechargeRequest.setSourceMSN(Service.getServiceId());
            // The enum name is lowercased, so the request carries "sms".
            autoRechargeRequest.setNotificationMethod(RechargeUtil.NotificationType.SMS.name().toLowerCase());

            getPaymentController().initialiseAutoRecharge(autoRechargeRequest,
                    initialiseResponse -> saveAfterXDaysRecharge(autoRechargeRequest, initialiseResponse),
                    true);
        }catch (ParseException ex){
            // an unparsable expiry date leaves the request unsent
        }
    }

    /**
     * Tags the saved result with the AFTER_X_DAYS mode, the only mode this initialise path
     * produces.
     */
    private void saveAfterXDaysRecharge(AutoRechargeInitialiseRequest request, AutoRechargeInitialise initialiseResponse) {

        saveRecharge(request, initialiseResponse, AutoRechargeUtil.RechargeWith.AFTER_X_DAYS);
    }

    /**
     * Forces the choice buttons to update.
     */
    private void restoreStartDate(AutoRecharge autoRecharge) {
        // TODAY is the fallback when no earlier auto recharge exists or its mode is not
        // AFTER_X_DAYS.
        AutoRechargeUtil.StartRechargeDate startDate = AutoRechargeUtil.StartRechargeDate.TODAY;

        if (autoRecharge != null) {
            if (autoRecharge.getRechargeWith() == AutoRechargeUtil.RechargeWith.AFTER_X_DAYS) {
                startDate = AutoRechargeUtil.StartRechargeDate.NEXT_RECHARGE;
                // The radio option index is the enum ordinal, so the order of StartRechargeDate
                // constants must match the order of the buttons in choiceGroup.
                getBinding().choiceGroup.setOptionChecked(startDate.ordinal(), true);
                startDate = AutoRechargeUtil.StartRechargeDate.values()[startDate.ordinal()];
            } else {
                getBinding().choiceGroup.setOptionChecked(startDate.ordinal(), true);
                startDate = AutoRechargeUtil.StartRechargeDate.values()[startDate.ordinal()];
            }
        } else {
            getBinding().choiceGroup.setOptionChecked(startDate.ordinal(), true);
        }
        // The description is set directly for the restored choice rather than relying on the
        // choice listener.
        updateStartDateText(startDate);
    }

    /**
     * When the selected flag is false (no days left or expired credit, per onViewCreated), one
     * fixed text is shown whatever the start date. Otherwise TODAY gets its own text and
     * NEXT_RECHARGE a text that includes the expiry date.
     */
    private void updateStartDateText(AutoRechargeUtil.StartRechargeDate startDate) {
        String text;
        TextView view = getBinding().descriptionView;

        if (getBinding().getSelected()) {
            switch (startDate) {
                case TODAY:
                    text = AppUtils.getStringRes(2131952286);
                    break;
                case NEXT_RECHARGE:
                    String date = getViewModel().getPrepaidBalance().getMyCredit().getExpiry();
                    text = AppUtils.getStringRes(2131952285, date);
                    break;
                default:
                    // Any other constant leaves the current text unchanged.
                    return;
            }
        } else {
            text = AppUtils.getStringRes(2131952284);
        }
        view.setText(text);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be copied into the view model first, because every following line reads
        // the balance or the recharge from it.
        getViewModel().setRecharge((PrepaidRecharge) getSerializableArgument(DataView.Arg.FIRST));
        getViewModel().setBalance((PrepaidBalance) getSerializableArgument(DataView.Arg.SECOND));
        PrepaidBalance bal = getViewModel().getPrepaidBalance();
        // True only with at least one remaining day and an unexpired balance. For example, 0 days
        // remaining gives false even if the balance is not marked expired.
        getBinding().setSelectedFlag(bal.getMyCredit().getDaysRemaining() > 0 && !bal.isExpired());
        getViewModel().setLoading(true);

        List<DataValue<String, Integer>> frequencyOptions = AutoRechargeUtil.getAutoRechargeIntervalOptions(
                getViewModel().getPrepaidRecharge().getRecharge().getAutoRecharge().getFrequency());

        // The option list must not be empty: index 0 is read on first creation.
        getBinding().setSubtitle(frequencyOptions.get(selectedFrequencyIndex).getFirst());
        // With a single option there is nothing to choose, so the row is not shown as expandable.
        getBinding().setExpanded(frequencyOptions.size() > 1);
        getBinding().titleView.setOnClickListener(v -> onFrequencyClick(frequencyOptions, v));
        getBinding().choiceGroup.setOnChoiceListener(this);
        // Runs after the listener is attached; the description text is still set explicitly inside
        // restoreStartDate.
        restoreStartDate(autoRecharge);
    }

    @Override
    public void onChoiceSelected(RadioButton btnSelected) {
        String text;
        String startDate = AppUtils.getStringRes(2131958399);

        if (startDate.equalsIgnoreCase(btnSelected.getText().toString())) {
            text = AppUtils.getStringRes(2131952286);
        } else {
            String date = getViewModel().getPrepaidBalance().getMyCredit().getExpiry();
            text = AppUtils.getStringRes(2131952285, date);
        }
        getBinding().descriptionView.setText(text);

    }

    private void onFrequencyClick(List<DataValue<String, Integer>> frequencyOptions, View v) {
        // Labels are rebuilt on each click from the list captured in onViewCreated.
        String[] items = AutoRechargeUtil.getFrequencyLabels(frequencyOptions);
        showFrequencyDialog(items);
    }

    private void showFrequencyDialog(String[] items) {
        // Opens with the stored index checked. Picking an item goes to onFrequencySelected, and
        // the negative button only dismisses.
        new AlertDialog.Builder(getContext())
                .setTitle(2131952255)
                .setSingleChoiceItems(items, selectedFrequencyIndex, (d, i) -> onFrequencySelected(items, d, i))
                .setNegativeButton(2131952454, AutoRechargeBaseFragment::dismissDialog)
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onFrequencySelected(String[] items, DialogInterface dialog, int i) {
        // The subtitle set here is what both submit paths later convert into a day count, so it
        // must stay one of the generated labels.
        selectedFrequencyIndex = i;
        getBinding().setSubtitle(items[i]);
        dialog.dismiss();
    }

    protected void saveRecharge(AutoRechargeInitialiseRequest request,
                                AutoRechargeInitialise initialiseResponse, AutoRechargeUtil.RechargeWith rechargeWith) {
        // Starts from a new object, so fields from an earlier save never carry over.
        autoRecharge = new AutoRecharge();
        autoRecharge.setRechargeWith(rechargeWith);

        if (!TextUtils.isEmpty(request.getNextRechargeDate())) {
            // Stores the raw expiry string rather than the service-formatted date that was sent,
            // and only when the request carried a date.
            autoRecharge.setNextRechargeDate(getViewModel().getPrepaidBalance().getMyCredit().getExpiry());
        }

        autoRecharge.setLowBalanceARUVT(request.getLowBalanceARUVT());
        autoRecharge.setLowBalanceAmount(request.getLowBalanceARAmount());
        autoRecharge.setNextRechargeAmount(request.getNextRechargeAmount());

        if (!TextUtils.isEmpty(request.getAutoRechargeInterval())) {
            // Parsed only when present; non-numeric text would throw NumberFormatException here.
            autoRecharge.setAutoRechargeInterval(Integer.parseInt(request.getAutoRechargeInterval()));
        }

        autoRecharge.setResponse(initialiseResponse);
        // Called last, so the host is notified only after the model is fully populated.
        notifyFragmentDetached();
    }

    protected void submitAutoRechargeSetup(String uvtType, String amount) {
        autoRecharge = new AutoRecharge();

        String interval = AutoRechargeUtil.getFrequencyDays(getBinding().getSubtitle());
        // Unlike saveRecharge, there is no empty check, so the subtitle must map to a numeric day
        // count.
        autoRecharge.setAutoRechargeInterval(Integer.parseInt(interval));
        // The next date is today plus the interval. With an interval of 7, it is the date seven
        // days from now, in service format.
        autoRecharge.setNextRechargeDate(DateUtil.formatServiceDate(DateUtil.addDays(new Date(), autoRecharge.getAutoRechargeInterval())));
        if (!TextUtils.isEmpty(amount)) {
            autoRecharge.setLowBalanceAmount(TextFormatter.formatAmount(String.valueOf(NumberFormatUtils.parseAmount(amount))));
            autoRecharge.setLowBalanceARUVT(uvtType);
        }

        getPaymentController().startCcPayment(
                Service.getServiceId(), Service.getServiceId(),
                getViewModel().getPrepaidRecharge(),
                autoRecharge,
                this::onStartTransactionResponse);
    }

    private void onStartTransactionResponse(StartTransactionResponse startResponse) {
        // Replaces the computed date with a fixed string resource once the payment has started.
        autoRecharge.setNextRechargeDate(AppUtils.getStringRes(2131957177));
        autoRecharge.setResponse(startResponse);
        notifyFragmentDetached();
    }


}
