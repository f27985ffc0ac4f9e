package au.com.velnelor.express.moa.push;

import core.AppContext;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.util.MessagingUtil;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.onboarding.SplashActivity;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;

import app.logging.DeviceUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.util.Map;

import model.PushMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Service to handle incoming Firebase Cloud Messaging (FCM) payloads and display notifications
 * based on the payload
 */
public class VelnelorFcmListenerService extends FirebaseMessagingService {
    private static final String TAG = VelnelorFcmListenerService.class.getSimpleName();
    /**
     * This matches a literal "|" followed by digits starting 04 or 614. For example, "promo|6141"
     * becomes "promo".
     */
    private static final String PHONE_NUMBER_PATTERN = String.format("%s%s", "\\|", "((04|614)[0-9]+)");

    /**
     * Creates an intent to track that the user dismissed the notification
     *
     * @param notificationId the id associated with the notification deleted
     */
    private PendingIntent createDismissIntent(int notificationId, String analyticName, String type) {
        Intent intent = new Intent(AppUtils.getContext(), NotificationDismissReceiver.class);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("analyticName", analyticName);
        intent.putExtra("notificationType", type);

        // The notification id is the request code. Intents that differ only in extras would
        // otherwise share one PendingIntent. The fixed live person id always maps to the same one.
        return PendingIntent.getBroadcast(AppUtils.getContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates an intent to handle onClick event of the notification by routing them back to the
     * app through the splash screen
     *
     * @param notificationId the id of the notification that has been tapped
     * @return {@link PendingIntent} for onClick action of the notification
     */
    private PendingIntent createContentIntent(PushMessage pushMessage, int notificationId, String analyticName) {
        // Open the app through the splash screen, with the push details as extras
        Intent intent = new Intent(AppContext.get(), SplashActivity.class);

        String targetUrl;
        if (PushHelper.PushType.fromValue(pushMessage.getType()) == PushHelper.PushType.CATEGORY_EVDEDEX) {
            // The target screen in app for the notification message.
            targetUrl = AppLink.LIVE_PERSON.getLink();
            intent.putExtra("RESTART", true);

        } else {
            // Use the target screen, falling back to the target URL
            targetUrl = pushMessage.getTargetScreen();
            // A blank target screen, or "none" in any case with surrounding spaces, falls back to
            // targetUrl, which may itself be null.
            if (targetUrl == null || TextUtils.isEmpty(targetUrl.trim()) || "none".equalsIgnoreCase(targetUrl.trim())) {
                targetUrl = pushMessage.getTargetUrl();
            }
        }

        // isNetworkUrl rejects null and non-http(s) values, so those keep the splash intent.
        if (URLUtil.isNetworkUrl(targetUrl)) {
            String targetHost = Uri.parse(targetUrl).getHost();
            // The host is substring-matched against the two host resources, so subdomains also
            // match.
            if (!TextUtils.isEmpty(targetHost) && (targetHost.contains(AppUtils.getStringRes(R.string.host_youtube)) || targetHost.contains(AppUtils.getStringRes(R.string.host_vimeo)))) {
                // The replacement intent drops RESTART and every extra set earlier. The extras
                // below are added to whichever intent is current.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            }
        }
        // The four positional slots carry type, target, notification id and analytic name. Readers
        // must use the same slots.
        intent.putExtra(DataView.Arg.FIRST.name(), pushMessage.getType());
        intent.putExtra(DataView.Arg.SECOND.name(), targetUrl);
        intent.putExtra(DataView.Arg.THIRD.name(), notificationId);
        intent.putExtra(DataView.Arg.FOURTH.name(), analyticName);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);

        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The unread counter must be incremented before showNotification, which reads it to build the
     * inbox style. The fixed id makes each live person message replace the previous notification.
     */
    private void handleEvdeDexPush(PushMessage pushObj) {
        String analyticName = pushObj.getTransactionId();
        Pref.setInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT,
                Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT) + 1);
        showNotification(PushHelper.LIVE_PERSON_NOTIFICATION_ID, pushObj,
                createContentIntent(pushObj, PushHelper.LIVE_PERSON_NOTIFICATION_ID, "EVDEDEX"), analyticName,
                PushChannel.LIVE_PERSON, true);
        // Broadcast back
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(PushHelper.MESSAGE_PUSH_NOTIFICATION));
    }

    private void handleMarketingPush(PushMessage pushObj) {
        Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.MARKETING_NOTIFICATION_RECEIVED, true);

        int notificationId = PushHelper.nextNotificationId();
        String body = pushObj.getId();
        String marketingText = body;
        if (!TextUtils.isEmpty(body)) {
            // The marketing analytic name is the id with any "|number" suffix removed. The same
            // value is used for the content extra and the dismiss tracking.
            marketingText = body.replaceAll(PHONE_NUMBER_PATTERN, "");
        }
        showNotification(notificationId, pushObj, createContentIntent(pushObj, notificationId, marketingText),
                marketingText, PushChannel.MARKETING, false);
    }

    private void handleServicePush(PushMessage pushObj) {
        Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.SERVICE_NOTIFICATION_RECEIVED, true);

        // The counter is persisted, so ids keep increasing across restarts.
        int notificationId = PushHelper.nextNotificationId();
        // Service pushes use the transaction id as their analytic name.
        String body = pushObj.getTransactionId();

        showNotification(notificationId, pushObj, createContentIntent(pushObj, notificationId, body),
                body, PushChannel.SERVICE, false);
    }

    /**
     * A payload counts as live person only when it has an empty or missing "id", exactly two
     * values, and a first value that parses as JSON with the sandbox brand. Malformed JSON or any
     * other shape returns false.
     */
    private boolean isEvdeDexMessage(Map<String, String> payload) {
        if (payload != null && TextUtils.isEmpty(payload.get(PushHelper.ID)) && payload.values().size() == 2) {
            Object obj = payload.values().toArray()[0];
            String jsonStr = (String) obj;
            try {
                EvdeDexPush liveObj = new Gson().fromJson(jsonStr, EvdeDexPush.class);
                return SandBox.getProperty(SandBox.Key.LIVE_PERSON_BRAND).equals(liveObj.getBrandId());
            } catch (JsonSyntaxException e) {
                // Do nothing
            }
        }

        return false;
    }

    /**
     * The type is compared case-insensitively. Anything that is not marketing or live person,
     * including a null or DONATE_DATA type, is handled as a service push.
     */
    private void dispatchPush(PushMessage pushObj) {
        String body = pushObj.getTransactionId();

        if (PushHelper.PushType.CATEGORY_MARKETING.getValue().equalsIgnoreCase(pushObj.getType())) {
            handleMarketingPush(pushObj);
        } else if (PushHelper.PushType.CATEGORY_EVDEDEX.getValue().equalsIgnoreCase(pushObj.getType())) {
            handleEvdeDexPush(pushObj);
        } else {
            handleServicePush(pushObj);
        }

        // Acknowledgement happens after display and only when there is a transaction id. The live
        // person object built in onMessageReceived never sets one.
        if (!TextUtils.isEmpty(body)) {
            PushHelper.acknowledgePush(body);
        }
    }
    /**
     * Shows notification based on parsed pushObj object received from the FCM payload.  The
     * PendingIntent is used to link actions taking place within the notification outside of the
     * app.
     *
     * @param notificationId the notification id of the notification
     * @param pushObj        parsed notification data
     * @param pendingIntent  the call to action when the body of the notification is tapped
     * @param analyticName   push identifier for analytics
     * @param channel        marketing, service or live person notification channel
     */
    private void showNotification(int notificationId, PushMessage pushObj,
                                  PendingIntent pendingIntent, String analyticName,
                                  PushChannel channel, boolean isEvdeDex) {
        // Push type
        String type = pushObj.getType();
        // Default notification sound
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This intent also backs the reject button below, so rejecting and swiping away both end
        // in NotificationDismissReceiver.
        PendingIntent dismissPendingIntent = createDismissIntent(notificationId, analyticName, type);

        NotificationCompat.Builder builder = PushHelper.buildNotificationBuilder(channel, pushObj.getTitle(), pushObj.getBody())
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setSound(sound);

        // Accept reuses the tap intent and reject reuses the dismiss intent. Labels come from the
        // payload, falling back to string resources when empty.
        if (!isEvdeDex) {
            builder.addAction(new NotificationCompat.Action(0, !TextUtils.isEmpty(pushObj.getAcceptLabel()) ? pushObj.getAcceptLabel() :
                    AppUtils.getStringRes(R.string.can_accept), pendingIntent))
                    .addAction(new NotificationCompat.Action(0, !TextUtils.isEmpty(pushObj.getRejectLabel()) ? pushObj.getRejectLabel() :
                            AppUtils.getStringRes(R.string.can_reject), dismissPendingIntent));
        } else {
            // if live person push message, apply style
            int count = Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT);
            // With a single unread message, the big-text style from buildNotificationBuilder is
            // kept.
            if (count > 1) {
                // more than 1, bigger style
                NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                builder.setStyle(style.setBigContentTitle(AppUtils.getStringRes(R.string.live_person_notification_title, count)));
                while (count-- > 0) {
                    style.addLine(pushObj.getBody());
                }
            }

            // Only set on devices before Oreo
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setPriority(1)
                        .setColor(Color.WHITE);
            }
        }

        // Show notification
        PushHelper.getNotificationManager().notify(notificationId, builder.build());

        // Record Notification delivered Event
        BaseAnalytics.logEventWithLabel(R.string.event_category_push,
                R.string.event_type_delivered, AppUtils.getStringRes(
                        R.string.event_notification_delivered, pushObj.getTitle(), pushObj.getType(), analyticName));

        // Notify Pega for push-personalisation
        if (!TextUtils.isEmpty(analyticName) && !isEvdeDex && PushHelper.PushType.CATEGORY_MARKETING
                .getValue().equalsIgnoreCase(type)) {
            // The sent status is reported only for marketing pushes with an analytic name, which
            // pairs it with the dismissed status in NotificationDismissReceiver.
            PushHelper.updateActivityStatus(analyticName,
                    AppUtils.getStringRes(R.string.can_sent));
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The live person check has to run first, because that payload does not follow the key
        // layout that buildPushMessage reads.
        boolean isEvdeDex = isEvdeDexMessage(remoteMessage.getData());

        if (isEvdeDex) {
            // do not create push payload object for live person because the structure is different
            if (MyAccountAuth.isLoggedIn()) {
                BaseAnalytics.logEventWithValues(R.string.event_category_live_person,
                        R.string.event_type_message, R.string.event_label_received);
                PushMessage pushObj = new PushMessage();
                // Index 1 is the second map value. isEvdeDexMessage has already required
                // exactly two values, with the first holding the brand JSON.
                pushObj.setBody((String) remoteMessage.getData().values().toArray()[1]);
                pushObj.setType(PushHelper.PushType.CATEGORY_EVDEDEX.getValue());
                // dispatch the incoming live person push message
                dispatchPush(pushObj);
            }
        } else {
            // normal push notification, dispatch directly
            dispatchPush(PushHelper.buildPushMessage(remoteMessage.getData()));
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is stored before syncing because buildDevicePreferences reads it back through
        // getDeviceToken.
        super.onNewToken(token);

        // Keep the new token on the device
        DeviceUtils.setCustomId(token);

        // Also update Device Notifications Preferences
        PushHelper.syncDeviceNotificationPreferences();

        // Depending on whether user is signed in or not register with the appropriate server
        if (PeriodicSyncSetup.isLoggedIn()) {
            MyAccountAuth.isLoggedIn();
            // The registration path depends on PeriodicSyncSetup.isLoggedIn, not on MyAccountAuth.
            MessagingUtil.registerPushWithToken();
        } else {
            //When token needs to be registered before login
            MessagingUtil.registerEvdeDexPush();
        }
    }
}
