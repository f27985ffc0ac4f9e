/*
 * Drives a settings screen that shows either app settings or notification settings, chosen by the
 * SettingsType argument that onViewCreated binds. For APP it wires the notice dialog, the PIN
 * section and the version text, and asks the server for PIN status when needed. For NOTIFICATION,
 * onResume syncs the marketing toggle and the service channel from stored preferences. Toggling
 * marketing opens a confirm dialog, and confirming builds and sends DeviceNotificationPreferences.
 * On success onPreferencesSaved stores the values and refreshes the WalkMe attributes; cancelling,
 * dismissing or onError put the toggle back to the stored value. The steps share
 * notificationChannel, notificationCategory and the first toggle's checked state.
 */
package au.com.velnelor.express.moa.settings;

import app.databinding.SettingsToggleBinding;

import fragments.BaseFragment;

import network.AuthLockUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.service.model.CheckPinStatusResponse;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.analytics.WalkMeAnalytics;
import au.com.velnelor.express.moa.analytics.WalkMeAttribute;
import au.com.velnelor.express.moa.push.PushChannel;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.sandbox.SandBoxEnv;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.DeviceOriginType;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType;
import au.com.velnelor.portal.express.mobileapi.model.push.DeviceNotificationPreferences;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationCategory;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationChannel;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationPreference;

import app.logging.DeviceUtils;

import alert.AlertHelper;

import config.BuildFlags;

import java.io.Serializable;

public class SettingsFragment extends BaseFragment<Serializable, SettingsRepository, SettingsToggleBinding> {

    /**
     * Holds the selected service channel, PUSH until onResume or onError rederives it from the
     * stored service notification string. saveNotificationPreferences and onPreferencesSaved both
     * read it.
     */
    private NotificationChannel notificationChannel = NotificationChannel.PUSH;
    /**
     * Picks which branch saveNotificationPreferences builds; onMarketingCheckedChanged sets it to
     * MARKETING.
     */
    private NotificationCategory notificationCategory = NotificationCategory.MARKETING;
    private SettingsAction action = SettingsAction.NONE;

    /**
     * Logs one analytics event whose value follows the second toggle's current checked state. It
     * stores no preference and ignores the isChecked parameter.
     */
    private void onAppMarketingToggled(View view, boolean isChecked) {
        BaseAnalytics.logEventWithValues(2131953475, 2131953336, binding.secondToggle.isChecked() ? 2131953884 : 2131953883);
    }

    private void setupAppSettings() {
        // Notice dialog
        binding.iconView.setOnClickListener(this::showNoticeDialog);

        // PIN settings - Only for registered users
        boolean isRegisteredUser = TokenManager.hasToken(TokenManager.Type.ACCOUNT);
        // The server is asked only when no PIN is enabled locally and an account token exists.
        // onPinStatusLoaded stores the answer, so once a PIN is known the call is skipped.
        if (!AuthLockUtil.isPinEnabled() && isRegisteredUser) {
            getPaymentController().checkPinStatus(Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME), this::onPinStatusLoaded, this::onPinStatusError);
        }
        // The PIN section is visible only to registered users and starts expanded when a PIN is
        // already enabled locally. A later server result can still expand it.
        binding.setVisible(isRegisteredUser);
        binding.setExpanded(AuthLockUtil.isPinEnabled());

        binding.headerView.setOnClickListener(this::onDetailsClicked);

        // Fills the version template with the company name and a fixed build label. When sandbox
        // builds are enabled it also adds the selected sandbox environment name; otherwise that
        // slot is an empty string.
        binding.setText(AppUtils.getStringRes(R.string.settings_content_text_version_template, AppUtils.getStringRes(R.string.res_company_name), BuildFlags.sandboxEnabled ? SandBoxEnv.loadSelected() : "", "1.7.8-gomo"));
    }

    private void setupNotificationSettings() {

    }

    /**
     * Writing to AuthLockUtil makes later setupAppSettings and onResume calls see the PIN state
     * without asking the server again.
     */
    private void onPinStatusLoaded(CheckPinStatusResponse result) {
        boolean isPinSet = result.isPinSet();
        AuthLockUtil.setPinEnabled(isPinSet);
        binding.setExpanded(isPinSet);
    }

    private void onPinStatusError(Throwable error) {

    }

    /**
     * Logs the tap, then passes the host activity to AppUtils.openNotificationSettings.
     */
    private void onDetailsClicked(View view) {
        BaseAnalytics.logEventWithValues(2131954557, 2131953348, 2131954561);

        AppUtils.openNotificationSettings(getHostActivity());
    }

    /**
     * Logs the first toggle's state, then sends the preferences. The stored MARKETING_NOTIFICATION
     * flag changes only after the save succeeds in onPreferencesSaved.
     */
    private void onMarketingDialogConfirmed(DialogInterface dialog, int which) {
        BaseAnalytics.logEventWithValues(2131953475, 2131953335, binding.firstToggle.isChecked() ? 2131953884 : 2131953883);

        saveNotificationPreferences();
    }

    private void onMarketingDialogCancelled(DialogInterface dialog, int which) {
        // revert the toggle state if it is cancelled
        binding.firstToggle.setCheckedSilently(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION));
    }

    private void onMarketingDialogDismissed(DialogInterface dialog) {
        // revert the toggle state if it is dismissed with no choice (a confirmed change is kept)
        binding.firstToggle.setCheckedSilently(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION));
    }


    /**
     * With no safe context no dialog is shown, so nothing is saved or reverted for that change.
     */
    private void showMarketingConfirmDialog(@StringRes int messageId) {
        Context context = getSafeContext();
        if (context != null) {
            // Positive saves and negative reverts. Cancelling via back or an outside touch also
            // reverts, through the cancel listener.
            new AlertHelper.AlertBuilder(context)
                    .setTitle(R.string.dialog_title_settings)
                    .setMessage(messageId)
                    .setPositiveButton(2131952494, this::onMarketingDialogConfirmed)
                    .setNegativeButton(2131952454, this::onMarketingDialogCancelled)
                    .setPopupCallback(BaseAnalytics.popupCallback(2131953475))
                    .setOnCancelListener(this::onMarketingDialogDismissed).show();
        }
    }

    private void showNoticeDialog(View view) {
        new AlertHelper.AlertBuilder(view.getContext())
                .setTitle(R.string.dialog_title_settings_notice)
                .setMessage(R.string.dialog_message_settings_notice)
                .setPositiveButton(2131952494)
                .setPopupCallback(BaseAnalytics.popupCallback(2131953475))
                .show();
    }

    /**
     * Stores the settings type and the name as fragment arguments. onViewCreated reads the type
     * back from DataView.Arg.FIRST.
     */
    public static SettingsFragment newInstance(SettingsType tabType, String name) {
        return (SettingsFragment) new SettingsFragment().withArguments(tabType, name);
    }

    /**
     * MARKETING sends one push preference that mirrors the first toggle. SERVICE sends a push
     * entry and an SMS entry, each enabled only when it matches notificationChannel; for example,
     * SMS gives push=false and SMS=true. Every request also carries the service id, device type,
     * OS type, UUID and push token.
     */
    private void saveNotificationPreferences() {
        DeviceNotificationPreferences deviceNotificationPreferences = new DeviceNotificationPreferences();
        NotificationPreference notificationPreference;
        switch (notificationCategory) {
            case MARKETING:
                notificationPreference = PushHelper.createNotificationPreference(binding.firstToggle.isChecked(), NotificationCategory.MARKETING, NotificationChannel.PUSH);
                deviceNotificationPreferences.addNotificationPreference(notificationPreference);
                break;
            case SERVICE:
                notificationPreference = PushHelper.createNotificationPreference(notificationChannel == NotificationChannel.PUSH, NotificationCategory.SERVICE, NotificationChannel.PUSH);
                deviceNotificationPreferences.addNotificationPreference(notificationPreference);

                notificationPreference = PushHelper.createNotificationPreference(notificationChannel == NotificationChannel.SMS, NotificationCategory.SERVICE, NotificationChannel.SMS);
                deviceNotificationPreferences.addNotificationPreference(notificationPreference);
                break;
        }

        // add other notification data
        deviceNotificationPreferences.setServiceId(Service.getServiceId());
        deviceNotificationPreferences.setDeviceType(DeviceOriginType.SMARTPHONE);
        deviceNotificationPreferences.setOsType(OSType.ANDROID);
        deviceNotificationPreferences.setDeviceUUID(DeviceUtils.getUuid());
        deviceNotificationPreferences.setDeviceToken(PushHelper.getDeviceToken());
        // Only the success callback persists anything, so local preferences stay unchanged until
        // the server accepts the update.
        getPaymentController().updateNotificationPreferences(deviceNotificationPreferences, this::onPreferencesSaved);
    }

    /**
     * Saves the first toggle as the marketing choice and stores the channel as a display string:
     * PUSH maps to choice2, SMS to choice1. It then refreshes the sub-header and recomputes the
     * WalkMe attributes from the newly stored values.
     */
    private void onPreferencesSaved(Void result) {
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.MARKETING_NOTIFICATION, binding.firstToggle.isChecked());

        switch (notificationChannel) {
            case PUSH:
                Pref.setServiceNotification(AppUtils.getStringRes(R.string.settings_option2_choice2));
                break;
            case SMS:
                Pref.setServiceNotification(AppUtils.getStringRes(R.string.settings_option2_choice1));
                break;
        }
        binding.subHeaderView.setTitle(AppUtils.getStringRes(R.string.settings_option2_sub_header_template, Pref.getServiceNotification()));
        updateWalkMeNotificationAttributes();
    }

    /**
     * Update WalkMe attributes based on notification setting
     */
    private void updateWalkMeNotificationAttributes() {
        //The user is opted into receiving notifications and have push enabled for marketing
        boolean yesMarketingEnabled = PushHelper.isChannelEnabled(PushChannel.MARKETING) && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION);
        WalkMeAnalytics.setBooleanAttribute(WalkMeAttribute.YES_MARKETING_ENABLED, yesMarketingEnabled);

        //The user is opted into receiving notifications and have push enabled for service
        boolean serviceMessagesPushEnabled = PushHelper.isChannelEnabled(PushChannel.SERVICE) && Pref.getServiceNotification().equals(AppUtils.getStringRes(R.string.settings_option2_choice2));
        WalkMeAnalytics.setBooleanAttribute(WalkMeAttribute.SERVICE_MESSAGES_PUSH_ENABLED, serviceMessagesPushEnabled);
    }

    /**
     * Logs on or off, targets the MARKETING category and shows a dialog whose message depends on
     * the new state. Nothing is persisted until the dialog is confirmed.
     */
    public void onMarketingCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String toggleState = AppUtils.getStringRes(R.string.settings_analytic_switch, isChecked ? "on" : "off");
        BaseAnalytics.logEventWithLabel(2131953472, 2131953347, toggleState);

        notificationCategory = NotificationCategory.MARKETING;
        action = SettingsAction.MARKETING_MESSAGES;
        showMarketingConfirmDialog(isChecked ? R.string.dialog_message_enable_marketing_notification : R.string.dialog_message_disable_marketing_notification);
    }

    @Override
    public int getLayoutId() {
        // Any settings type other than APP gets the second resource id.
        return SettingsType.APP.equals(binding.getSettingsType()) ? 2131957903 : 2131957904;
    }

    @Override
    public int getBadgeCount() {
        return 2131955563;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.settings_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Set the toggle state the same as the previous and set the notification channel.
        binding.firstToggle.setCheckedSilently(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION));
        binding.subHeaderView.setTitle(AppUtils.getStringRes(R.string.settings_option2_sub_header_template, Pref.getServiceNotification()));
        // Rederives the channel from the stored string: it is PUSH only for an exact match with
        // choice2, and any other value gives SMS.
        notificationChannel = Pref.getServiceNotification().equals(AppUtils.getStringRes(R.string.settings_option2_choice2)) ? NotificationChannel.PUSH : NotificationChannel.SMS;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so toggles and channel are re-synced from stored state each time
        // the screen returns. Each toggle's state is set before its listener is attached here.
        switch (binding.getSettingsType()) {
            case APP:
                binding.secondToggle.setChecked(false);
                binding.secondToggle.setOnCheckedChangeListener(this::onAppMarketingToggled);
                binding.setExpanded(AuthLockUtil.isPinEnabled());
                break;
            case NOTIFICATION:
                binding.firstToggle.setChecked(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION));
                binding.firstToggle.setOnCheckedChangeListener(this::onMarketingCheckedChanged);
                // Upper-cases the stored string and matches it to a NotificationChannel constant
                // name. By Enum.valueOf rules, a string matching no constant throws
                // IllegalArgumentException.
                notificationChannel = NotificationChannel.valueOf(Pref.getServiceNotification().toUpperCase());
                binding.subHeaderView.setTitle(AppUtils.getStringRes(R.string.settings_option2_sub_header_template, Pref.getServiceNotification()));
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the settings type before anything else, since the switch below, onResume,
        // getLayoutId and getDefaultMessage all read it from the binding.
        binding.setSettingsType((SettingsType) getArgument(DataView.Arg.FIRST));
        binding.setChecked(Service.isMultiService());
        binding.setEnabled(true);


        switch (binding.getSettingsType()) {
            case APP:
                setupAppSettings();
                break;
            case NOTIFICATION:
                setupNotificationSettings();
                break;
        }
    }

    @Override
    public int getDefaultMessage() {
        // APP selects the restart-app message resource; every other type gets the settings error
        // resource.
        return SettingsType.APP.equals(binding.getSettingsType()) ? R.string.error_please_restart_app_message : R.string.error_settings_message;
    }
}
