package au.com.velnelor.express.moa.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

/**
 * Notification's action callback for both dismiss and the reject action
 * <p>
 * Always cancel the notification when the BroadcastReceiver is received.
 */
public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Cancel notification, no matter dismissed or action button clicked
        PushHelper.cancelNotification(intent.getIntExtra("notificationId", 0));

        String analyticName = intent.getStringExtra("analyticName");
        String notificationType = intent.getStringExtra("notificationType");

        // A push without an analytic name is cancelled but produces no analytics or status update.
        if (!TextUtils.isEmpty(analyticName)) {
            BaseAnalytics.logEventWithLabel(R.string.event_category_push,
                    R.string.event_type_dismissed, analyticName);
            // Only marketing pushes report the dismissed status. Calling equalsIgnoreCase on the
            // constant means a null type is simply no match.
            if (PushHelper.PushType.CATEGORY_MARKETING.getValue().equalsIgnoreCase(notificationType)) {
                PushHelper.updateActivityStatus(analyticName, AppUtils.getStringRes(R.string
                        .can_dismissed));
            }
        }
    }
}
