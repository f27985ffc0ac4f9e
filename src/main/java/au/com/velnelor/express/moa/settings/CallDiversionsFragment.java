/*
 * Shows four call-diversion rows and lets the user set each one to off, voice mail or a typed
 * number. showData stores the CallDiversionSettings it receives, and refreshDiversions renders
 * every row from it. While rendering, refreshDiversions also rebuilds updatedSettings so that it
 * mirrors what is on screen. Tapping a row opens a single-choice status dialog, and a new choice
 * goes through applyDiversionStatus, which either saves at once or first opens a number dialog.
 * saveDiversionNumber patches both settings objects and sends updatedSettings through the payment
 * controller, with onSettingsUpdated as the callback that re-renders the rows.
 */
package au.com.velnelor.express.moa.settings;

import fragments.BaseFragment;

import validation.CardFields;

import validation.FieldChangeListener;

import app.databinding.LabelValueListBinding;

import dialogs.InputDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import au.com.velnelor.portal.express.mobileapi.model.common.CallDiversionSettings;
import au.com.velnelor.portal.express.mobileapi.model.common.DiversionNumber;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallDiversionsFragment extends BaseFragment<Serializable, CallDiversionFragment, LabelValueListBinding> implements FieldChangeListener, CardFields {

    /**
     * The declaration order is used as the option index in the status dialog: showStatusDialog
     * checks status.ordinal() and onOptionSelected maps the tapped index back with
     * values()[which]. The constants must therefore stay in the same order as the entries of the
     * string array resource the dialog shows.
     */
    private enum DiversionStatus {
        OFF,
        VOICE_MAIL,
        THIS_NUMBER
    }

    /**
     * The three labels are loaded from string resources in refreshDiversions before any row is
     * rendered, and they stay null until settings first arrive.
     */
    private String voiceMailLabel;
    private String forwardingLabelFormat;
    private String defaultLabel;

    /**
     * Last non-empty number seen for each diversion, used to prefill the number dialog. A refresh
     * only assigns these when a number is present, so turning a diversion off keeps the old number
     * for the next edit.
     */
    private String noAnswerServiceId;
    private String noCoverageServiceId;
    private String onBusyServiceId;
    private String callForwardingServiceId;

    /**
     * Last received settings. saveDiversionNumber also patches this object locally, so the
     * re-render after a save shows the user's choice.
     */
    private CallDiversionSettings settings;
    /**
     * Each status is recomputed on every refresh and is preselected as the checked option when
     * that row's dialog opens.
     */
    private DiversionStatus callForwardingStatus = DiversionStatus.OFF;
    private DiversionStatus noAnswerStatus = DiversionStatus.OFF;
    private DiversionStatus noCoverageStatus = DiversionStatus.OFF;
    private DiversionStatus onBusyStatus = DiversionStatus.OFF;
    /**
     * Request body for updates. Each refresh resets all four diversions in it to match the
     * display, so every save sends all four diversions and not only the one that changed.
     */
    private CallDiversionSettings updatedSettings = new CallDiversionSettings();

    /**
     * Recreated on each showNumberDialog call. onFieldChanged and onNumberConfirmed read it, so
     * they rely on a number dialog having been shown.
     */
    private InputDialog inputDialog;
    private List<ValidatedEditText> inputFields;
    private int validatedFieldCount;
    private Result.ResultType resultType = Result.ResultType.FAILURE;

    /**
     * The label id passed here is also the key that applyDiversionStatus and saveDiversionNumber
     * compare against, so each click handler's id must match the ids in those branches.
     */
    private void onCallForwardingClick(View view) {
        showStatusDialog(2131952533, callForwardingStatus);
    }

    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    private void onOnBusyClick(View view) {
        showStatusDialog(2131952532, onBusyStatus);
    }

    private void onNoAnswerClick(View view) {
        showStatusDialog(2131952531, noAnswerStatus);
    }

    private void onNoCoverageClick(View view) {
        showStatusDialog(2131952544, noCoverageStatus);
    }

    /**
     * The backend result is ignored. The rows are re-rendered from the locally patched settings,
     * and diversion editing is re-enabled through the payment controller.
     */
    private void onSettingsUpdated(Void backendResult) {
        refreshDiversions();
        getPaymentController().setDiversionEnabled(true);
        notifyFragmentDetached();
    }

    /**
     * Passes the raw, formatted dialog text; saveDiversionNumber converts it to compact
     * international form.
     */
    private void onNumberConfirmed(final int labelId, DialogInterface dialog, int which) {
        saveDiversionNumber(labelId, inputDialog.getEditText().getText().toString());
    }

    /**
     * Toggles the keyboard with the same call used when the dialog opened, then closes the dialog
     * without saving.
     */
    private static void onNumberDialogCancelled(DialogInterface dialog, int which) {
        AppUtils.toggleKeyboard(1, 1);
        dialog.dismiss();
    }

    /**
     * Enables the positive button only once every input field has been counted. Example: with the
     * single field, the call made from showNumberDialog has hasFocus true and raises the count
     * from 0 to 1. Since 1 >= 1, isValid() then decides whether the button is enabled.
     */
    @Override
    public void onFieldChanged(ValidatedEditText changedField, boolean hasFocus) {
        if (hasFocus && validatedFieldCount < inputFields.size()) {
            validatedFieldCount++;
        }

        boolean allFieldsValidated = validatedFieldCount >= inputFields.size();
        if (allFieldsValidated) {
            allFieldsValidated = isValid();
            inputDialog.setPositiveEnabled(allFieldsValidated);
        }

        // a number may not be diverted to itself
        if (allFieldsValidated && Service.isSameNumber(changedField.getText().toString(), Service.getServiceId())) {
            inputDialog.setPositiveEnabled(false);
            // Suppression is cleared before the error is set on the field.
            changedField.setSuppressed(false);
            changedField.setError(AppUtils.getStringRes(2131952541));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131957543;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.settings_call_diversions;
    }

    @Override
    public int getTitleResId() {
        return 2131952547;
    }

    /**
     * Posted from showNumberDialog, so it runs after the dialog has been shown and can take focus.
     */
    private static void focusAndShowKeyboard(PhoneEditText editText) {
        AppUtils.toggleKeyboard(1, 1);
        editText.requestFocus();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Example: saving call forwarding with an empty number sends DiversionNumber("") for
     * forwarding, sets the local forwarding to null and sets the other three to
     * DiversionNumber(""). The next refresh then renders all four rows as off. The other branches
     * change only their own diversion, and the rest of the request body keeps the values from the
     * last refresh. An unrecognised label id changes nothing but still sends the request.
     */
    private void saveDiversionNumber(int labelId, String formattedNumber) {
        String number = TextFormatter.toCompactInternational(formattedNumber);
        updatedSettings.setServiceId(Service.getServiceId());
        if (labelId == 2131952533) {
            // an empty number switches call forwarding off and resets the other diversions
            updatedSettings.setCallForwarding(new DiversionNumber(number));
            // Turning forwarding on nulls the other three local diversions, and turning it off
            // resets them to empty numbers. Either way the next refresh shows them with the
            // default label.
            boolean callForwardingOn = !TextUtils.isEmpty(number);
            settings.setCallForwarding(callForwardingOn ? new DiversionNumber(number) : null);
            settings.setOnBusy(callForwardingOn ? null : new DiversionNumber(""));
            settings.setNoAnswer(callForwardingOn ? null : new DiversionNumber(""));
            settings.setNoCoverage(callForwardingOn ? null : new DiversionNumber(""));
        } else if (labelId == 2131952532) {
            updatedSettings.setOnBusy(new DiversionNumber(number));
            settings.setOnBusy(new DiversionNumber(number));
        } else if (labelId == 2131952531) {
            updatedSettings.setNoAnswer(new DiversionNumber(number));
            settings.setNoAnswer(new DiversionNumber(number));
        } else if (labelId == 2131952544) {
            updatedSettings.setNoCoverage(new DiversionNumber(number));
            settings.setNoCoverage(new DiversionNumber(number));
        }
        getPaymentController().updateDiversion(updatedSettings, this::onSettingsUpdated);
    }

    private void refreshCallForwarding() {
        String callForwardingValue = defaultLabel;
        boolean active = true;
        callForwardingStatus = DiversionStatus.OFF;
        // Starts from an empty number so that an off diversion is sent as off. The voice-mail
        // check comes before the number check, and a diversion that is neither counts as OFF.
        updatedSettings.setCallForwarding(new DiversionNumber(""));
        if (settings.getCallForwarding() != null) {
            if (settings.getCallForwarding().isVoiceMail()) {
                active = false;
                callForwardingValue = voiceMailLabel;
                callForwardingStatus = DiversionStatus.VOICE_MAIL;
                updatedSettings.setCallForwarding(new DiversionNumber("61411000321"));
            } else if (!TextUtils.isEmpty(settings.getCallForwarding().getServiceId())) {
                active = false;
                // The label is the format string, a space and the number. For example, a format
                // "L" and number "N" give "L N".
                callForwardingValue = String.format("%s %s", forwardingLabelFormat, settings.getCallForwarding().getServiceId());
                callForwardingServiceId = settings.getCallForwarding().getServiceId();
                callForwardingStatus = DiversionStatus.THIS_NUMBER;
                updatedSettings.setCallForwarding(new DiversionNumber(callForwardingServiceId));
            }
        }
        // active is true only when call forwarding is off, and that value is passed to
        // binding.setVisible.
        binding.setVisible(active);
        binding.thirdRow.setValue(callForwardingValue);
        if (!active) { // other fields will match Call Forwarding
            binding.secondRow.setValue(callForwardingValue);
            binding.firstRow.setValue(callForwardingValue);
            binding.fourthRow.setValue(callForwardingValue);
        }
    }

    /**
     * Follows the same reset-then-classify steps as call forwarding, but only writes the second
     * row.
     */
    private void refreshOnBusy() {
        String onBusyValue = defaultLabel;
        onBusyStatus = DiversionStatus.OFF;
        updatedSettings.setOnBusy(new DiversionNumber(""));
        if (settings.getOnBusy() != null) {
            if (settings.getOnBusy().isVoiceMail()) {
                onBusyValue = voiceMailLabel;
                onBusyStatus = DiversionStatus.VOICE_MAIL;
                updatedSettings.setOnBusy(new DiversionNumber("61411000321"));
            } else if (!TextUtils.isEmpty(settings.getOnBusy().getServiceId())) {
                onBusyValue = String.format("%s %s", forwardingLabelFormat, settings.getOnBusy().getServiceId());
                onBusyServiceId = settings.getOnBusy().getServiceId();
                onBusyStatus = DiversionStatus.THIS_NUMBER;
                updatedSettings.setOnBusy(new DiversionNumber(onBusyServiceId));
            }
        }
        binding.secondRow.setValue(onBusyValue);
    }

    /**
     * Follows the same steps for no answer and writes the first row.
     */
    private void refreshNoAnswer() {
        String noAnswerValue = defaultLabel;
        noAnswerStatus = DiversionStatus.OFF;
        updatedSettings.setNoAnswer(new DiversionNumber(""));
        if (settings.getNoAnswer() != null) {
            if (settings.getNoAnswer().isVoiceMail()) {
                noAnswerValue = voiceMailLabel;
                noAnswerStatus = DiversionStatus.VOICE_MAIL;
                updatedSettings.setNoAnswer(new DiversionNumber("61411000321"));
            } else if (!TextUtils.isEmpty(settings.getNoAnswer().getServiceId())) {
                noAnswerValue = String.format("%s %s", forwardingLabelFormat, settings.getNoAnswer().getServiceId());
                noAnswerServiceId = settings.getNoAnswer().getServiceId();
                noAnswerStatus = DiversionStatus.THIS_NUMBER;
                updatedSettings.setNoAnswer(new DiversionNumber(noAnswerServiceId));
            }
        }
        binding.firstRow.setValue(noAnswerValue);
    }

    /**
     * Follows the same steps for no coverage and writes the fourth row.
     */
    private void refreshNoCoverage() {
        String fourthValue = defaultLabel;
        noCoverageStatus = DiversionStatus.OFF;
        updatedSettings.setNoCoverage(new DiversionNumber(""));
        if (settings.getNoCoverage() != null) {
            if (settings.getNoCoverage().isVoiceMail()) {
                fourthValue = voiceMailLabel;
                noCoverageStatus = DiversionStatus.VOICE_MAIL;
                updatedSettings.setNoCoverage(new DiversionNumber("61411000321"));
            } else if (!TextUtils.isEmpty(settings.getNoCoverage().getServiceId())) {
                fourthValue = String.format("%s %s", forwardingLabelFormat, settings.getNoCoverage().getServiceId());
                noCoverageServiceId = settings.getNoCoverage().getServiceId();
                noCoverageStatus = DiversionStatus.THIS_NUMBER;
                updatedSettings.setNoCoverage(new DiversionNumber(noCoverageServiceId));
            }
        }
        binding.fourthRow.setValue(fourthValue);
    }

    @Override
    public void showData(Serializable data) {
        binding.setVisible(true);
        if (data instanceof CheckPendingOrderStatus) {
            notifyWindowAttached();
            getPaymentController().setDiversionEnabled(false);
        } else if (data instanceof CallDiversionSettings) {
            settings = (CallDiversionSettings) data;
            refreshDiversions();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row mapping: third row is call forwarding, second is on busy, first is no answer and
        // fourth is no coverage. The refresh methods write the rows in the same way.
        binding.thirdRow.setOnClickListener(CallDiversionsFragment.this::onCallForwardingClick);
        binding.secondRow.setOnClickListener(CallDiversionsFragment.this::onOnBusyClick);
        binding.firstRow.setOnClickListener((CallDiversionsFragment.this::onNoAnswerClick));
        binding.fourthRow.setOnClickListener((CallDiversionsFragment.this::onNoCoverageClick));
    }

    /**
     * The container is shown even when settings is still null. The labels must be loaded before
     * the four refreshes because those refreshes read them.
     */
    private void refreshDiversions() {
        binding.container.setVisibility(View.VISIBLE);
        if (settings != null) {
            defaultLabel = AppUtils.getStringRes(2131952543);
            voiceMailLabel = AppUtils.getStringRes(2131952539);
            forwardingLabelFormat = AppUtils.getStringRes(2131952548);

            refreshCallForwarding();
            refreshOnBusy();
            refreshNoAnswer();
            refreshNoCoverage();
        }
    }

    /**
     * Logs one analytics event per status and then acts on it. VOICE_MAIL saves the fixed number
     * this class uses for voice mail, and OFF saves an empty number. THIS_NUMBER opens the number
     * dialog prefilled with the last known number for that diversion, which may be null, and
     * returns without saving; the save then happens in onNumberConfirmed.
     */
    private void applyDiversionStatus(int labelId, DiversionStatus status) {
        switch (status) {
            case OFF:
                BaseAnalytics.logEventWithValues(2131953475, labelId, 2131953576);
                break;
            case VOICE_MAIL:
                BaseAnalytics.logEventWithValues(2131953475, labelId, 2131953578);
                break;
            case THIS_NUMBER:
                BaseAnalytics.logEventWithValues(2131953475, labelId, 2131953577);
                break;
        }

        String number = null;
        if (DiversionStatus.VOICE_MAIL.equals(status)) {
            number = "61411000321";
        } else if (DiversionStatus.THIS_NUMBER.equals(status)) {
            if (labelId == 2131952533) {
                number = callForwardingServiceId;
            } else if (labelId == 2131952532) {
                number = onBusyServiceId;
            } else if (labelId == 2131952531) {
                number = noAnswerServiceId;
            } else if (labelId == 2131952544) {
                number = noCoverageServiceId;
            } else {
                // An unknown label id neither opens a dialog nor saves.
                return; // should not get here
            }
            showNumberDialog(labelId, number);
            return;
        }

        saveDiversionNumber(labelId, number != null ? number : "");
    }

    private void onOptionSelected(DiversionStatus oldStatus, int labeId, DialogInterface dialog, int which) {
        // which is the option index, which equals the ordinal. Example: when the current status is
        // OFF (0), tapping index 1 applies VOICE_MAIL, while tapping index 0 only dismisses.
        // Re-choosing THIS_NUMBER always reopens the number dialog so the number can be edited.
        if (oldStatus.ordinal() != which || DiversionStatus.THIS_NUMBER.equals(oldStatus)) {
            applyDiversionStatus(labeId, DiversionStatus.values()[which]);
        }
        dialog.dismiss();
    }

    private void showNumberDialog(int labelId, String number) {
        inputDialog = new InputDialog(getContext());
        PhoneEditText phoneEditText = new PhoneEditText(getContext(), null, PhoneEditText.PhoneType.CONTACT);
        inputDialog.setInputView(phoneEditText);
        inputDialog.setTitle(AppUtils.getStringRes(labelId));
        inputDialog.setText(number);
        // Moves the cursor to the end of the prefilled number.
        inputDialog.getEditText().setSelection(inputDialog.getEditText().length());
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The lambda captures labelId so the confirmed number is saved to the diversion that
        // opened the dialog.
        inputDialog.setPositiveButton(2131952494, (dialog, which) -> CallDiversionsFragment.this.onNumberConfirmed(labelId, dialog, which));
        inputDialog.setNegativeButton(2131952454, CallDiversionsFragment::onNumberDialogCancelled);
        inputDialog.show();

        phoneEditText.post(() -> focusAndShowKeyboard(phoneEditText));

        // The field list is built only after the dialog is shown. Listeners are registered on it,
        // and then one manual onFieldChanged call sets the positive button's starting state.
        inputFields = new ArrayList<>();
        inputFields.add((ValidatedEditText) inputDialog.getEditText());
        registerFieldListeners(this);
        onFieldChanged((ValidatedEditText) inputDialog.getEditText(), true);
    }

    private void showStatusDialog(int labelId, DiversionStatus status) {
        // Option labels come from a string array resource whose order must match DiversionStatus.
        // No dialog is shown when getSafeContext returns null.
        String[] options = getResources().getStringArray(2130903041);
        Context context = getSafeContext();
        if (context != null) {
            new AlertDialog.Builder(context)
                    .setTitle(AppUtils.getStringRes(labelId))
                    .setSingleChoiceItems(options, status.ordinal(), (dialog, which) -> onOptionSelected(status, labelId, dialog, which))
                    .setNegativeButton(2131952454, CallDiversionsFragment::dismissDialog)
                    .show();
        }
    }

    @Override
    public void handleUnknownError(Throwable e) {
        // Every unknown error is reported as a failure result with fixed title and message
        // resources.
        showFormattedResult(Result.ResultType.FAILURE, 2131952542, 2131952540);
    }

    @Override
    public List<ValidatedEditText> getFields() {
        // Returns null until the first number dialog has been opened.
        return inputFields;
    }

}
