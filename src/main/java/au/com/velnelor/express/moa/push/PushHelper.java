package au.com.velnelor.express.moa.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.DeviceOriginType;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest;
import au.com.velnelor.portal.express.mobileapi.model.push.DeviceNotificationPreferences;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationCategory;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationChannel;
import au.com.velnelor.portal.express.mobileapi.model.push.NotificationPreference;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import api.ApiServiceLocator;

import app.featureflags.FeatureFlags;

import app.logging.CollectionUtils;
import app.logging.DeviceUtils;
import app.logging.Logger;

import model.PushMessage;

import reflect.GsonTypeToken;

public class PushHelper {

    // Notification Push Keys
    private static final String FCM_TYPE = "type";

    static final String ID = "id";
    private static final String TITLE = "title";
    static final String BODY = "body";
    private static final String VALID_FROM = "validFrom";
    private static final String VALID_TO = "validTo";
    private static final String TARGET_URL = "targetUrl";
    private static final String TARGET_LABEL = "targetLabel";
    private static final String TARGET_SCREEN = "targetScreen";
    private static final String ACCEPT_LABEL = "acceptLabel";
    private static final String REJECT_LABEL = "rejectLabel";
    private static final String OPT_OUT_LABEL = "optOutLabel";
    private static final String TRANSACTION_ID = "transactionId";
    private static final String ADDITIONAL_PARAMETERS = "additionalParameters";

    /**
     * The id is kept constant so every live person notification replaces the previous one instead
     * of stacking.
     */
    public static final int LIVE_PERSON_NOTIFICATION_ID = -17973026;

    public static final String MESSAGE_PUSH_NOTIFICATION = "message_push_notification";

    /**
     * Enum to hold different types of values received from the pushObj
     */
    public enum PushType {
        CATEGORY_MARKETING("MARKETING"),
        CATEGORY_SERVICE("SERVICE"),
        CATEGORY_EVDEDEX("EVDEDEX"),
        CATEGORY_DONATE_DATA("DONATE_DATA");

        private String value;

        PushType(String value) {
            this.value = value;
        }

        /**
         * Matching is case-sensitive, while dispatchPush compares ignoring case. A type of
         * "evdedex" is therefore dispatched as live person, but fromValue does not match it.
         */
        public static PushType fromValue(final String search) {
            return CollectionUtils.findFirst(Arrays.asList(values()), pushType ->
                    pushType.value.equals(search));
        }

        public String getValue() {
            return value;
        }
    }

    private static void onResetNotificationsSuccess(Void response) {
        Logger.logInfo("ResetNotifications successfully.");
    }

    private static void onActionOnClickFailure(Throwable t) {
        Logger.logError("Failed to actionOnClick", t);
    }

    private static void onPegaUpdateSuccess(Void response) {
        // Nothing to do
    }

    private static void onPegaUpdateFailure(Throwable error) {
        Logger.logError("Push notification update to Pega failed: ", error);
    }

    /**
     * Update DeviceNotificationPreferences
     */
    private static void updatePreferencesWithToken(DeviceNotificationPreferences preferences, InstanceIdResult instanceIdResult) {
        // The token is also stored locally, as onNewToken does.
        String deviceToken = instanceIdResult.getToken();
        preferences.setDeviceToken(deviceToken);
        DeviceUtils.setCustomId(deviceToken);

        sendNotificationPreferences(preferences);
    }

    private static void onPreferencesUpdated(Void response) {
        // Nothing to do
    }

    private static void onPreferencesUpdateFailure(Throwable t) {
        Logger.logError("Failed to updatePreferences.", t);
    }

    /**
     * Parses the GSON object for the additional params and returns a map of the parsed values.
     *
     * @param additionalParamStr JSON string that contains the additional parameters
     * @return a more consumable map instead of JSON string values
     */
    private static Map<String, String> parseAdditionalParameters(String additionalParamStr) {
        // A parse failure is logged and yields null instead of throwing.
        Map<String, String> parsedAdditionalParameters = null;
        try {
            Gson gson = new Gson();
            parsedAdditionalParameters = gson.fromJson(additionalParamStr, new GsonTypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception ex) {
            Logger.logError("Failed to parse additionalParameters", ex);
        }

        return parsedAdditionalParameters;
    }

    /**
     * Builds a pushObj object based on the given data payload sent by the FCM service.  The
     * pushObj object may contain the keys below:
     * <pre>
     * "id"
     * "type"                    // MARKETING, SERVICE, EVDEDEX, DONATE_DATA
     * "title"
     * "body"
     * "validFrom"
     * "validTo"
     * "acceptLabel"
     * "rejectLabel"
     * "optOutLabel"
     * "targetUrl"
     * "targetScreen"
     * "targetLabel"
     * "transactionId"
     * "additionalParameters"    // JSON object of string values
     * </pre>
     *
     * @param data representing all the data contained within the FCM payload
     * @return the parsed PushMessage based on the {@code data} given
     */
    static PushMessage buildPushMessage(Map data) {
        PushMessage pushMessage = new PushMessage();

        // Missing keys leave the matching fields null. Each value is cast to String.
        pushMessage.setId((String) data.get(ID));
        pushMessage.setBody((String) data.get(BODY));
        pushMessage.setTitle((String) data.get(TITLE));
        pushMessage.setValidTo((String) data.get(VALID_TO));
        pushMessage.setValidFrom((String) data.get(VALID_FROM));
        pushMessage.setType((String) data.get(FCM_TYPE));
        pushMessage.setTargetUrl((String) data.get(TARGET_URL));
        pushMessage.setTargetScreen((String) data.get(TARGET_SCREEN));
        pushMessage.setTargetLabel((String) data.get(TARGET_LABEL));
        pushMessage.setAcceptLabel((String) data.get(ACCEPT_LABEL));
        pushMessage.setRejectLabel((String) data.get(REJECT_LABEL));
        pushMessage.setOptOutLabel((String) data.get(OPT_OUT_LABEL));
        pushMessage.setTransactionId((String) data.get(TRANSACTION_ID));

        // Only a present key is parsed. toString accepts whatever value type the map holds.
        if (data.containsKey(ADDITIONAL_PARAMETERS)) {
            pushMessage.setAdditionalParameters(parseAdditionalParameters(data.get(ADDITIONAL_PARAMETERS)
                    .toString()));
        }

        return pushMessage;
    }

    /**
     * Reports the status of a marketing push notification to Pega
     *
     * @param analyticName the unique identifier for tracking within Pega
     * @param description  the status of how far the delivery of notification got
     */
    public static void updateActivityStatus(String analyticName, String description) {
        UpdateActivityRequest body = new UpdateActivityRequest();
        body.setId(analyticName);
        body.setStatus(description);
        // The status date is the time of this call, not the time of delivery.
        body.setStatusDate(DateUtil.formatPegaDate(new Date()));

        /*
         * Fire and forget; failures are only logged.
         */
        Factory.enqueue(ApiServiceLocator.providePegaUpdateService()
                        .pegaUpdateAnalytics(body),
                PushHelper::onPegaUpdateSuccess,
                PushHelper::onPegaUpdateFailure
        );
    }

    /**
     * The cached service id wins. An auto account id is used only when the cached one is empty. A
     * null id skips the sync entirely.
     */
    public static void syncDeviceNotificationPreferences() {
        String serviceId = CustomerCache.getServiceId();

        // check if the AutoAccount is autoaccount
        if (TextUtils.isEmpty(serviceId) && AutoAccountAuth.isAutoAccount()) {
            serviceId = AutoAccountAuth.getServiceId();
        }

        // check if the serviceId is available
        if (serviceId != null) {
            final DeviceNotificationPreferences notificationPreferences = buildDevicePreferences(serviceId);
            // check if the device token is available
            if (notificationPreferences.getDeviceToken() != null) {
                //send payload to the Device Notification Preferences endpoint
                sendNotificationPreferences(notificationPreferences);
            } else {
                // With no stored token, it is fetched asynchronously and the request is sent from
                // the success listener. If the fetch fails, nothing is sent.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(instanceIdResult -> {
                            //send device token with payload
                            updatePreferencesWithToken(notificationPreferences, instanceIdResult);
                        });
            }
        }
    }

    private static void sendNotificationPreferences(DeviceNotificationPreferences notificationPreferences) {
        Factory.enqueue(ApiServiceLocator.provideNotificationsService()
                        .notificationsPreference(notificationPreferences),
                PushHelper::onPreferencesUpdated,
                PushHelper::onPreferencesUpdateFailure);
    }

    public static void acknowledgePush(String analyticName) {
        // The service id comes from Service.getServiceId, not from CustomerCache.
        Factory.enqueue(ApiServiceLocator.provideNotificationsService()
                        .notificationsAcknowledge(Service.getServiceId(), analyticName),
                PushHelper::onAcknowledgeSuccess,
                PushHelper::onAcknowledgeFailure);
    }

    private static void onAcknowledgeSuccess(Void response) {
        // return nothing
    }

    private static void onAcknowledgeFailure(Throwable response) {
        Logger.logError("Failed to acknowledge push.", response);
    }


    /**
     * Helper to reset notifications
     */
    public static void resetNotifications(String type) {
        Pref.Key preferenceKey;
        // The server reset is called only if a service push arrived since the last reset. The flag
        // is removed once the call is enqueued, whatever its outcome.
        if (PushHelper.PushType.CATEGORY_SERVICE.getValue().equals(type)) {
            preferenceKey = Pref.Key.SERVICE_NOTIFICATION_RECEIVED;
            Boolean isReceived = au.com.velnelor.express.general.util.Pref.getBoolean(preferenceKey);
            if (isReceived != null && isReceived) {
                Factory.enqueue(ApiServiceLocator.provideNotificationsService()
                                .notificationsReset(Service.getServiceId()),
                        PushHelper::onResetNotificationsSuccess,
                        PushHelper::onActionOnClickFailure);

            } else {
                return;
            }
        } else if (PushHelper.PushType.CATEGORY_MARKETING.getValue().equals(type)) {
            // Marketing only clears its local flag and makes no server call.
            preferenceKey = Pref.Key.MARKETING_NOTIFICATION_RECEIVED;
        } else {
            // An unknown or null type returns without changes. Matching here is case-sensitive.
            return;
        }

        au.com.velnelor.express.general.util.Pref.remove(preferenceKey);
    }

    /**
     * Cancels an already posted notification
     *
     * @param notificationId the id of the notification to be deleted
     */
    public static void cancelNotification(Integer notificationId) {
        // Callers holding a boxed id may pass null. In that case nothing is cancelled.
        if (notificationId != null) {
            PushHelper.getNotificationManager().cancel(notificationId);
        }
    }

    /**
     * Builds the device notification preferences for the given service.
     */
    private static DeviceNotificationPreferences buildDevicePreferences(String serviceId) {
        DeviceNotificationPreferences notificationPreferences = new DeviceNotificationPreferences();

        // marketing
        final Pref.Key marketingNotificationPreferenceKey = Pref.Key.MARKETING_NOTIFICATION;
        final Boolean isMarketingEnabled = au.com.velnelor.express.general.util.Pref.getBoolean(marketingNotificationPreferenceKey);
        // A null value means the setting was never stored. It is treated as enabled and saved as
        // true, so later reads agree with what is sent.
        if (isMarketingEnabled == null) {
            au.com.velnelor.express.general.util.Pref.setBoolean(marketingNotificationPreferenceKey, true);
        }

        notificationPreferences.addNotificationPreference(createNotificationPreference(
                isMarketingEnabled == null || isMarketingEnabled,
                NotificationCategory.MARKETING,
                NotificationChannel.PUSH
        ));

        // valueOf throws IllegalArgumentException when the stored channel is not a
        // NotificationChannel constant name. Otherwise at most one of the service PUSH and SMS
        // preferences is opted in.
        final NotificationChannel notificationChannel = NotificationChannel.valueOf(Pref.getServiceNotification().toUpperCase());
        // service Push
        notificationPreferences.addNotificationPreference(createNotificationPreference(
                notificationChannel == NotificationChannel.PUSH,
                NotificationCategory.SERVICE,
                NotificationChannel.PUSH
        ));

        // service SMS
        notificationPreferences.addNotificationPreference(createNotificationPreference(
                notificationChannel == NotificationChannel.SMS,
                NotificationCategory.SERVICE,
                NotificationChannel.SMS
        ));

        notificationPreferences.setServiceId(serviceId);
        notificationPreferences.setDeviceType(DeviceOriginType.SMARTPHONE);
        notificationPreferences.setOsType(OSType.ANDROID);
        notificationPreferences.setDeviceUUID(DeviceUtils.getUuid());
        // The token may be null here. syncDeviceNotificationPreferences then fetches it before
        // sending.
        notificationPreferences.setDeviceToken(getDeviceToken());

        return notificationPreferences;
    }

    /**
     * Removes the donate data channel when that feature is off.
     */
    public static void removeDonateDataChannel() {
        // Channel deletion exists only from Oreo onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !app.donate.DonateReminder.isDonateFeatureEnabled()) {
            getNotificationManager().deleteNotificationChannel(PushChannel.DONATE_DATA.getId());
        }
    }

    /**
     * Creates a single notification preference.
     *
     * @param isOn                is the device able to accept push?
     * @param category            the notification category, e.g. MARKETING or SERVICE
     * @param notificationChannel the delivery channel, e.g. PUSH or SMS
     * @return a NotificationPreference object containing all the above
     */
    public static NotificationPreference createNotificationPreference(boolean isOn, NotificationCategory category,
                                                                      NotificationChannel notificationChannel) {
        NotificationPreference notificationPreferences = new NotificationPreference();
        notificationPreferences.setOptIn(isOn);
        notificationPreferences.setCategory(category);
        notificationPreferences.setChannel(notificationChannel);

        return notificationPreferences;
    }

    /**
     * Finds whether or not a channel is enabled on this device.
     *
     * @param pushChannel The channel you want to know about.
     * @return A description of that channel.
     */
    public static String describeChannelStatus(PushChannel pushChannel) {
        StringBuilder channelStatus = new StringBuilder();
        String statusDescription;
        android.app.NotificationChannel channel =
                PushHelper.getNotificationManager().getNotificationChannel(pushChannel.getId());
        // A missing channel, or one with importance NONE, reads as off. This needs API 26, and
        // both callers check the SDK first.
        if (channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
            statusDescription = AppUtils.getStringRes(R.string.notification_state_on);
        } else {
            statusDescription = AppUtils.getStringRes(R.string.notification_state_off);
        }

        // For example, category "Marketing" with an on text "On" gives "Marketing:On".
        channelStatus.append(pushChannel.getCategory()).append(":").append(statusDescription);

        return channelStatus.toString();

    }

    /**
     * @return the stored push token
     */
    public static String getDeviceToken() {
        return DeviceUtils.getCustomId();
    }

    /**
     * @return an auto incremented notification id
     */
    public static int nextNotificationId() {
        Pref.Key preferenceKey = Pref.Key.NOTIFICATION_ID;
        // A stored 5 makes this return 6 and store 6.
        int notificationId = au.com.velnelor.express.general.util.Pref.getInt(preferenceKey) + 1;
        au.com.velnelor.express.general.util.Pref.setInt(preferenceKey, notificationId);
        return notificationId;
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates a {@link String} that describes all the notification channels for this app in brief.
     *
     * @return a {@link String} that describes all the channels.
     */
    public static String describeAllChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the marketing and service channels are described. Live person and donate data
            // are left out.
            return describeChannelStatus(PushChannel.MARKETING) + " | " +
                    describeChannelStatus(PushChannel.SERVICE);
        } else {
            // Prior to Android Oreo Notification Channels (Android 8.0) not existing, we can use
            // the Android Compatibility Library which makes checking whether notifications are
            // enabled possible, so do that.
            String notificationsOn =
                    NotificationManagerCompat.from(AppUtils.getContext())
                            .areNotificationsEnabled() ?
                            AppUtils.getStringRes(R.string.notification_state_on) :
                            AppUtils.getStringRes(R.string.notification_state_off);
            return notificationsOn;
        }
    }

    /**
     * This method builds a basic notification.
     *
     * @param channel The notification channel.
     * @return A {@link NotificationCompat.Builder} that can be added to before it completes
     * building a notification.
     */
    public static NotificationCompat.Builder buildNotificationBuilder(PushChannel channel, String title, String body) {
        return new NotificationCompat.Builder(AppUtils.getContext(), channel.getId())
                .setSmallIcon(R.drawable.ic_app_notification)
                .setLargeIcon(AppUtils.loadBitmap(R.drawable.push_launch_icon_new))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body));
    }

    /**
     * This method creates the various notification channels needed by the app.
     */
    public static void createNotificationChannels() {
        // Notification Channels are new with Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getNotificationManager();
            // Recreating an existing channel does not reset an importance the user has changed.
            android.app.NotificationChannel marketingPushChannel = new android.app.NotificationChannel(
                    PushChannel.MARKETING.getId(),
                    PushChannel.MARKETING.getCategory(),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            marketingPushChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(marketingPushChannel);

            android.app.NotificationChannel servicePushChannel = new android.app.NotificationChannel(
                    PushChannel.SERVICE.getId(),
                    PushChannel.SERVICE.getCategory(),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            servicePushChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(servicePushChannel);

            // IMPORTANCE_NONE means donate data notifications are blocked unless the user turns
            // the channel on.
            android.app.NotificationChannel donatePushChannel = new android.app.NotificationChannel(
                    PushChannel.DONATE_DATA.getId(),
                    PushChannel.DONATE_DATA.getCategory(),
                    NotificationManager.IMPORTANCE_NONE
            );
            donatePushChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(donatePushChannel);

            // remove old deprecated push channel
            notificationManager.deleteNotificationChannel(AppUtils.getStringRes(R.string.notification_channel));

            // add a new push channel for live person
            android.app.NotificationChannel liveTrackPushChannel = new android.app.NotificationChannel(
                    PushChannel.LIVE_PERSON.getId(),
                    PushChannel.LIVE_PERSON.getCategory(),
                    NotificationManager.IMPORTANCE_HIGH
            );
            // The live person channel alone has high importance and a badge.
            liveTrackPushChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(liveTrackPushChannel);
        }
    }

    /**
     * Used to check on the status of push in general.
     *
     * @return true if push is enabled, false otherwise.
     */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(AppUtils.getContext())
                .areNotificationsEnabled();
    }

    public static boolean isChannelEnabled(PushChannel pushChannel) {
        boolean isEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String pushStatus = describeChannelStatus(pushChannel);
            // This relies on the on text appearing in the description. It holds only while neither
            // the category nor the off text contains that text.
            isEnabled = pushStatus.contains(AppUtils.getStringRes(R.string.notification_state_on));
        } else {
            isEnabled = NotificationManagerCompat.from(AppUtils.getContext())
                    .areNotificationsEnabled();
        }
        return isEnabled;
    }
}
