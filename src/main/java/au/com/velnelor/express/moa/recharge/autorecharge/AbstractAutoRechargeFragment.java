/*
 * Base screen for setting up or changing an auto-recharge. Its state arrives either through
 * initState before the view exists or from the fragment arguments in onViewCreated, and initFields
 * then fills the amount, the interval, the recharge-with choice and the low-data add-on. Each user
 * change writes into the shared AutoRecharge object and calls updateSubmitButton, which compares
 * the form with the server's ManageAutoRechargeResponse and enables submit only when something
 * differs. Subclasses supply the bindings and the submit button, and they call onFinalizeSuccess
 * once the server accepts the change.
 */
package au.com.velnelor.express.moa.recharge.autorecharge;

import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller;
import fragments.BaseFragment;

import app.databinding.HeaderContentBinding8;
import app.databinding.RadioGroupFormBinding;
import app.databinding.TextCheckBoxBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil.RechargeWith;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.autorecharge.model.Card;
import au.com.velnelor.express.moa.recharge.autorecharge.model.CreditCard;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.DataAddOn;
import au.com.velnelor.portal.express.mobileapi.model.common.LowBalance;

import java.util.List;

import viewmodel.CheckedItem;

public abstract class AbstractAutoRechargeFragment<Binding extends ViewDataBinding> extends BaseFragment<Void, AutoRechargeController, Binding> {

    /**
     * The working copy that the form edits. It is protected so subclasses can read the user's
     * choices when they submit.
     */
    protected AutoRecharge autoRecharge;
    private RechargeModel rechargeModel;
    private PrepaidRecharge selectedRecharge;
    private RechargeCaller caller;
    private ManageAutoRechargeResponse manageResponse;
    private List<DataAddOn> lowDataOptions;
    private AutoRechargeFinalizeResponse finalizeResponse;
    /**
     * Position in lowDataOptions; it stays 0 when no option matches the saved code.
     */
    private int selectedLowDataIndex;
    /**
     * Set by initState so that onViewCreated does not overwrite injected state with the fragment
     * arguments.
     */
    private boolean initialised;

    @Override
    public int getTitleResId() {
        return 2131957581;
    }

    @Override
    public int getDefaultMessage() {
        return R.string.any_value_active_message;
    }

    @Override
    public boolean usesInlineMessages(){
        return true;
    }

    /**
     * Copies only the amount (taken from the selected recharge's key) and the recharge-with choice
     * from the given object. Low-data settings and the interval carry over only for the
     * RECHARGE_AUTO caller, where a missing interval becomes 0. selectedRecharge must be non-null
     * whenever autoRecharge is.
     */
    public void initState(RechargeModel rechargeModel, PrepaidRecharge selectedRecharge, RechargeCaller caller, AutoRecharge autoRecharge) {
        this.rechargeModel = rechargeModel;
        this.selectedRecharge = selectedRecharge;
        this.caller = caller;
        manageResponse = rechargeModel.getManageAutoRechargeResponse();
        initialised = true;

        if(autoRecharge != null) {
            this.autoRecharge = new AutoRecharge();
            this.autoRecharge.setNextRechargeAmount(selectedRecharge.getKey());
            this.autoRecharge.setRechargeWith(autoRecharge.getRechargeWith());
            if(caller == RechargeCaller.RECHARGE_AUTO) {
                this.autoRecharge.setLowDataEnabled(autoRecharge.isLowDataEnabled());
                this.autoRecharge.setLowBalanceARUVT(!TextUtils.isEmpty(autoRecharge.getLowBalanceARUVT()) ? autoRecharge.getLowBalanceARUVT() : null);
                this.autoRecharge.setAutoRechargeInterval(autoRecharge.getAutoRechargeInterval() != null ? autoRecharge.getAutoRechargeInterval() : 0);
            }
        }
    }

    public RechargeModel getRechargeModel() {
        return rechargeModel;
    }

    public PrepaidRecharge getSelectedRecharge() {
        return selectedRecharge;
    }

    public AutoRecharge getAutoRecharge() {
        return autoRecharge;
    }

    protected abstract HeaderContentBinding8 getAmountBinding();

    protected abstract RadioGroupFormBinding getRechargeWithBinding();

    protected abstract TextCheckBoxBinding getLowDataBinding();

    protected abstract Button getSubmitButton();

    /**
     * Does nothing unless the host activity is an AutoRechargeActivity.
     */
    void notifyActivity(AutoRechargeCaller identifier) {
        FragmentActivity activity = getActivity();
        if(activity instanceof AutoRechargeActivity){
            ((AutoRechargeActivity) activity).setAutoRechargeCaller(identifier);
        }
    }
    protected void notifyActivityRecharge(RechargeCaller identifier) {
        FragmentActivity activity = getActivity();
        if(activity instanceof AutoRechargeActivity){
            ((AutoRechargeActivity) activity).setRechargeCaller(identifier);
        }
    }
    public AutoRechargeFinalizeResponse getFinalizeResponse() {
        return finalizeResponse;
    }

    private void setFinalizeResponse(AutoRechargeFinalizeResponse finalizeResponse) {
        this.finalizeResponse = finalizeResponse;
    }

    /**
     * Stores the response first so it can be read after the fragment leaves, then reloads the
     * auto-recharge status and detaches.
     */
    protected final void onFinalizeSuccess(AutoRechargeFinalizeResponse response) {
        setFinalizeResponse(response);
        getPaymentController().loadAutoRechargeStatus();
        notifyFragmentDetached();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);
        // Arguments are read by position: model, selected recharge, caller, then the saved
        // AutoRecharge.
        if(!initialised) {
            rechargeModel = getArgument(DataView.Arg.FIRST);
            selectedRecharge = getArgument(DataView.Arg.SECOND);
            caller = getArgument(DataView.Arg.THIRD);
            manageResponse = rechargeModel.getManageAutoRechargeResponse();
        }

        if(autoRecharge == null && !initialised){
            autoRecharge = getArgument(DataView.Arg.FOURTH);
        }

        initFields();
    }

    private void initFields() {
        if(autoRecharge == null) {
            autoRecharge = new AutoRecharge();
        }

        // Amount order: the working copy's amount; otherwise the server's next amount. For
        // UPDATE_AMOUNT the selected key is used, and for other callers the text is wrapped in
        // unsubscribe_message2, falling back to the low-balance amount when the server has no next
        // amount.
        String amount = autoRecharge.getNextRechargeAmount();
        if(TextUtils.isEmpty(autoRecharge.getNextRechargeAmount())){
            amount = TextFormatter.formatAmount(manageResponse.getNextRechargeAmount());
        }
        if(TextUtils.isEmpty(autoRecharge.getNextRechargeAmount())){
            amount = caller == RechargeCaller.UPDATE_AMOUNT
                    ? selectedRecharge.getKey()
                    : AppUtils.getStringRes(R.string.unsubscribe_message2, TextUtils.isEmpty(amount) ? TextFormatter.formatAmount(manageResponse.getLowBalanceARAmount()) : amount);
        }

        getAmountBinding().setSubtitle(amount);
        // The amount is read back from the binding so the working copy holds exactly the text
        // shown, which updateSubmitButton later compares.
        autoRecharge.setNextRechargeAmount(getAmountBinding().getSubtitle());
        getAmountBinding().titleView.setOnClickListener(this::onAmountClicked);

        LowBalance lowBalance = getSelectedRecharge().getRecharge().getAutoRecharge().getLowBalance();
        if(lowBalance != null) {
            getRechargeWithBinding().setSubtitleText(lowBalance.getThreshold());
            getRechargeWithBinding().setHint(RechargeUtil.formatDaysRemaining(rechargeModel.getPrepaidBalance().getMyCredit().getDaysRemaining()));
        }

        // A credit-type recharge keeps the recharge-with row fixed.
        getRechargeWithBinding().setSelectable(!AutoRechargeUtil.RechargeType.CREDIT.matches(getSelectedRecharge().getRecharge()));

        List<DataValue<String, Integer>> autoRechargeIntervalOptions = AutoRechargeUtil.getAutoRechargeIntervalOptions(getSelectedRecharge().getRecharge().getAutoRecharge().getFrequency());
        int index = 0;
        // The stored interval is a position in the options list, as onIntervalSelected stores it.
        // The server's interval is a value and is matched with findIndexOf, and 0 is the default.
        if(autoRecharge.getAutoRechargeInterval() != null){
            index = autoRecharge.getAutoRechargeInterval();
        } else if(!TextUtils.isEmpty(manageResponse.getAutoRechargeInterval())) {
            int autoRechargeInterval = Integer.parseInt(manageResponse.getAutoRechargeInterval());
            index = findIndexOf(autoRechargeIntervalOptions, autoRechargeInterval, null);
        }

        getRechargeWithBinding().setTitle(autoRechargeIntervalOptions.get(index).getFirst());
        // The row only expands when there is more than one interval to choose from.
        getRechargeWithBinding().setExpanded(autoRechargeIntervalOptions.size() > 1);
        getRechargeWithBinding().titleView.setOnClickListener(view -> onIntervalClicked(autoRechargeIntervalOptions, view));

        // These run after the amount and interval are set because updateSubmitButton reads all of
        // them.
        initRechargeWithSelection();
        initLowDataOptions();
        updateSubmitButton();
    }

    /**
     * Saves the shown amount and the checkbox state, and switches the activity to UPDATE_AMOUNT
     * before going back, so the amount screen can pick them up.
     */
    private void onAmountClicked(View v) {
        RechargeUtil.setSelectedAmount(NumberFormatUtils.parseAmount(getAmountBinding().getSubtitle()));
        notifyActivityRecharge(RechargeCaller.UPDATE_AMOUNT);
        autoRecharge.setLowDataEnabled(getLowDataBinding().checkBox.isChecked());
        navigateBack();
    }

    private void onIntervalClicked(List<DataValue<String, Integer>> autoRechargeIntervalOptions, @SuppressWarnings("UnusedParameters") View view) {
        showIntervalDialog(autoRechargeIntervalOptions);
    }

    /**
     * Radio option positions equal RechargeWith ordinals. With no prior choice, a server with no
     * next amount means low-credit recharge, otherwise recharge after X days, and the result is
     * written back into the working copy.
     */
    private void initRechargeWithSelection() {
        SingleChoiceRadioGroup rechargeWith = getRechargeWithBinding().choiceGroup;
        if(autoRecharge.getRechargeWith() != null){
            rechargeWith.setOptionChecked(autoRecharge.getRechargeWith().ordinal(), true);
            getRechargeWithBinding().setChecked(autoRecharge.getRechargeWith() == RechargeWith.LOW_CREDIT);
        } else {
            if(TextUtils.isEmpty(manageResponse.getNextRechargeAmount())) {
                getRechargeWithBinding().setChecked(true);
                rechargeWith.setOptionChecked(RechargeWith.LOW_CREDIT.ordinal(), true);
            } else {
                rechargeWith.setOptionChecked(RechargeWith.AFTER_X_DAYS.ordinal(), true);
            }
            syncRechargeWithFromRadio();
        }

        // Registered only after the initial selection, so onRechargeWithChanged does not run for
        // it.
        rechargeWith.setOnChoiceListener(this::onRechargeWithChanged);
    }

    private void onRechargeWithChanged(RadioButton button) {
        boolean checked = button.isChecked();
        // The button's tag holds the RechargeWith ordinal; the low-credit details expand only
        // while that option is checked.
        int itemId = ((Integer) button.getTag());
        getRechargeWithBinding().setChecked(checked && itemId == RechargeWith.LOW_CREDIT.ordinal());
        syncRechargeWithFromRadio();
        updateSubmitButton();
    }

    private void syncRechargeWithFromRadio() {
        autoRecharge.setRechargeWith(getRechargeWithBinding().choiceGroup.isOptionChecked(RechargeWith.LOW_CREDIT.ordinal()) ? RechargeWith.LOW_CREDIT : RechargeWith.AFTER_X_DAYS);
    }

    /**
     * Does nothing when there are no low-data options or the selected recharge is not a data
     * recharge, so the checkbox is then left without listeners.
     */
    private void initLowDataOptions() {
        lowDataOptions = rechargeModel.getRechargeMatrix().getLowDataAutoRechargeOptions();
        if (lowDataOptions == null || lowDataOptions.isEmpty()
                || !AutoRechargeUtil.RechargeType.DATA.matches(selectedRecharge.getRecharge())) {
            return;
        }

        String[] addOnDescriptions = AutoRechargeUtil.getAddOnDescriptions(lowDataOptions);
        for (int optionIndex = 0; optionIndex < lowDataOptions.size(); optionIndex++) {
            String lowBalanceARUVT = autoRecharge.getLowBalanceARUVT();
            String selectedOption = TextUtils.isEmpty(lowBalanceARUVT) ? manageResponse.getLowBalanceARUVT() : lowBalanceARUVT;
            // The code comes from the working copy, or from the server when the working copy has
            // none, and is matched case-insensitively. Without a local code the add-on counts as
            // enabled because the server already has one.
            if (lowDataOptions.get(optionIndex).getVvType().equalsIgnoreCase(selectedOption)) {
                selectedLowDataIndex = optionIndex;
                autoRecharge.setLowDataEnabled(TextUtils.isEmpty(lowBalanceARUVT) || autoRecharge.isLowDataEnabled());
                autoRecharge.setLowBalanceARUVT(lowDataOptions.get(selectedLowDataIndex).getVvType());
                break;
            }
        }

        // The listener is attached before setChecked, so setting the box refreshes the submit
        // button through onLowDataToggled.
        getLowDataBinding().checkBox.setOnCheckedChangeListener(this::onLowDataToggled);
        getLowDataBinding().setCheckedItem(new CheckedItem(addOnDescriptions[selectedLowDataIndex], selectedRecharge.getRecharge().getAutoRecharge().getLowBalance().getThreshold(), autoRecharge.isLowDataEnabled(), true, addOnDescriptions.length > 1));
        // Turning off view state saving keeps Android from restoring an old checked state over the
        // value taken from the model.
        getLowDataBinding().checkBox.setSaveEnabled(false);
        getLowDataBinding().checkBox.setChecked(autoRecharge.isLowDataEnabled());
        getLowDataBinding().label.setOnClickListener(v -> onLowDataClicked(addOnDescriptions, v));
    }

    private void onLowDataToggled(CompoundButton view, boolean isChecked) {
        updateSubmitButton();
        getLowDataBinding().getCheckedItem().setDataTopUpVisible(isChecked);
    }

    private void onLowDataClicked(String[] addOnDescriptions, @SuppressWarnings("UnusedParameters") View view) {
        showLowDataDialog(addOnDescriptions);
    }

    /**
     * With freq empty it matches the numeric value, for example 14 selects the entry whose second
     * value is 14; otherwise it matches the label, ignoring case. Any miss returns 0, so the first
     * option is the fallback.
     */
    private int findIndexOf(List<DataValue<String, Integer>> autoRechargeIntervalOptions, int frequency, String freq) {
        int index = 0;
        for(int i=0; i < autoRechargeIntervalOptions.size(); i++) {
            DataValue<String, Integer> dataValue = autoRechargeIntervalOptions.get(i);
            if((TextUtils.isEmpty(freq) && dataValue.getSecond() == frequency) || dataValue.getFirst().equalsIgnoreCase(freq)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The dialog preselects the entry whose label matches the binding's subtitle, or the first
     * entry.
     */
    private void showIntervalDialog(List<DataValue<String, Integer>> autoRechargeIntervalOptions) {
        final String[] userIntervals = AutoRechargeUtil.getFrequencyLabels(autoRechargeIntervalOptions);
        DialogInterface.OnClickListener onIntervalSelect = (dialog, which) -> onIntervalSelected(userIntervals, dialog, which);
        DialogInterface.OnClickListener onIntervalCancel = (dialog, which) -> onIntervalCancel(dialog, which);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.text_select_interval)
                .setSingleChoiceItems(userIntervals, findIndexOf(autoRechargeIntervalOptions, 0, getRechargeWithBinding().getSubtitle()), onIntervalSelect)
                .setNegativeButton(R.string.text_cancel, onIntervalCancel)
                .show();
    }

    private void onIntervalSelected(String[] userIntervals, DialogInterface dialog, int which) {
        getRechargeWithBinding().setTitle(userIntervals[which]);
        // Stores the list position, not the interval value, which initFields relies on when it
        // reads the interval back as an index.
        autoRecharge.setAutoRechargeInterval(which);
        updateSubmitButton();
        dialog.dismiss();
    }

    private static void onIntervalCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showLowDataDialog(String[] addOnDescriptions) {
        DialogInterface.OnClickListener onLowDataOptionSelected = (dialog, which) -> onLowDataOptionSelected(addOnDescriptions, dialog, which);
        DialogInterface.OnClickListener onLowDataCancel = (dialog, which) -> onLowDataCancel(dialog, which);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.text_select_interval)
                .setSingleChoiceItems(addOnDescriptions, selectedLowDataIndex, onLowDataOptionSelected)
                .setNegativeButton(R.string.text_cancel, onLowDataCancel)
                .show();
    }

    /**
     * Saves the chosen option's code so hasLowDataChanged and getLowDataSelection both see it.
     */
    private void onLowDataOptionSelected(String[] addOnDescriptions, DialogInterface dialog, int which) {
        selectedLowDataIndex = which;
        autoRecharge.setLowBalanceARUVT(lowDataOptions.get(selectedLowDataIndex).getVvType());
        getLowDataBinding().getCheckedItem().setDataTopUp(addOnDescriptions[which]);
        updateSubmitButton();
        dialog.dismiss();
    }

    private static void onLowDataCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Submit stays disabled only when all of these match the server: the amount text
     * (unsubscribe_message2 around the next amount, or around the low-balance amount), the
     * interval, the low-data option, the checkbox and the recharge-with choice. The working copy
     * needs a non-null amount, which initFields provides.
     */
    protected boolean updateSubmitButton() {
        String formattedAmount = TextFormatter.formatAmount(TextUtils.isEmpty(manageResponse.getNextRechargeAmount()) ? manageResponse.getLowBalanceARAmount() : manageResponse.getNextRechargeAmount());
        String amount = autoRecharge.getNextRechargeAmount();
        boolean hasChanges = true;
        if(amount.equals(AppUtils.getStringRes(R.string.unsubscribe_message2, formattedAmount))
                && !hasIntervalChanged()
                && !hasLowDataChanged()
                && autoRecharge.isLowDataEnabled() == getLowDataBinding().checkBox.isChecked()
                && !hasRechargeWithChanged()) {
            hasChanges = false;
        }

        getSubmitButton().setEnabled(hasChanges);
        return hasChanges;
    }

    /**
     * The server's implied choice is after X days when it has a next amount and low credit
     * otherwise, the same default initRechargeWithSelection uses.
     */
    private boolean hasRechargeWithChanged() {
        RechargeWith rechargeWith = getAutoRecharge().getRechargeWith();
        return !TextUtils.isEmpty(manageResponse.getNextRechargeAmount())
                ? rechargeWith != RechargeWith.AFTER_X_DAYS
                : rechargeWith != RechargeWith.LOW_CREDIT;
    }

    /**
     * A substring test, so it counts as unchanged whenever the subtitle contains the server's
     * interval text; with no server interval it is never a change.
     */
    private boolean hasIntervalChanged() {
        return !TextUtils.isEmpty(manageResponse.getAutoRechargeInterval()) && !getRechargeWithBinding().getSubtitle().contains(manageResponse.getAutoRechargeInterval());
    }

    private boolean hasLowDataChanged() {
        return !TextUtils.isEmpty(manageResponse.getLowBalanceARUVT())
                && !CollectionUtils.isEmptyCollection(lowDataOptions)
                && !manageResponse.getLowBalanceARUVT().equalsIgnoreCase(lowDataOptions.get(selectedLowDataIndex).getVvType());
    }

    /**
     * Returns the add-on's code and amount, or two nulls when the box is unchecked; a checked box
     * needs a non-empty option list.
     */
    protected String[] getLowDataSelection() {
        return new String[]{getLowDataBinding().checkBox.isChecked() ? lowDataOptions.get(selectedLowDataIndex).getVvType() : null,
                getLowDataBinding().checkBox.isChecked() ? lowDataOptions.get(selectedLowDataIndex).getAmount() : null};
    }

    /**
     * Card takes the expiry month, expiry year, number, holder name and CVV in that order.
     */
    CreditCard createCreditCard(CardDetailsView cardDetailsView) {
        Card card = new Card(cardDetailsView.getExpiryValue(), cardDetailsView.getExpiryYear(), cardDetailsView.getCardNumber(), cardDetailsView.getHolderName(), cardDetailsView.getCvv());
        return new CreditCard(card);
    }
}
