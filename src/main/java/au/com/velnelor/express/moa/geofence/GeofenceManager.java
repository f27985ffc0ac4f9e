package au.com.velnelor.express.moa.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.moa.geofence.receiver.GeofenceAppLinkReceiver;
import au.com.velnelor.express.moa.geofence.receiver.GeofenceOptoutReceiver;
import au.com.velnelor.express.moa.geofence.receiver.GeofenceSwipeRemoveReceiver;
import au.com.velnelor.express.moa.push.PushChannel;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.moa.util.Permission;
import au.com.velnelor.portal.express.mobileapi.model.geofence.Geofence;
import au.com.velnelor.portal.express.mobileapi.model.geofence.GeofenceContent;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;

import app.request.ResultCallback;
import geofencing.GeofenceRequester;
import config.BuildFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that register device geofences from content, remove them, and show offer
 * notifications. Each platform call is skipped without location permission.
 */
public class GeofenceManager {

	/**
	 * Remove the registered geo fences and register those present in the given content.
	 */
	public static void updateGeofences(GeofenceContent content) {
		if (!Permission.isGranted(Permission.LOCATION)) {
			return;
		}

		// Registration runs only from the unregister callback, so the old set is cleared first. If
		// that callback never fires, nothing new is registered.
		removeGeofences(() -> registerContent(content));
	}

	/**
	 * Fetch the cached geo fence content.
	 *
	 * @param callback executed on fetching the content or failure
	 */
	public static void fetchContent(ResultCallback<GeofenceContent> callback) {
		// The content is delivered asynchronously through the callback, not on return.
		CacheManager.getInstance().getByClassAsync(GeofenceContent.class, callback);
	}

	/**
	 * Called on callback to update the content.
	 *
	 * @param content the fetched content
	 */
	private static void registerContent(GeofenceContent content) {
		registerGeofences(content);
	}

	/**
	 * Register all geo fence loaded from API.
	 */
	public static void registerGeofences(GeofenceContent content) {
		if (Permission.isGranted(Permission.LOCATION)) {
			if (!isContentEmpty(content)) {
				// The same receiver class and enter/exit flag are passed when unregistering in
				// removeGeofences.
				GeofenceRequester registerer = new GeofenceRequester(toPlatformGeofences(content.getGeofences())
						, GeofenceUpdateReceiver.class, BuildFlags.ENTER_EXIT_ENABLED);
				registerer.onRegistered(GeofenceManager::markRegistered);
				registerer.register();
			}
		}
	}

	/**
	 * Transform from {@link Geofence} to {@link com.google.android.gms.location.Geofence }
	 *
	 * @param fences the API geo fences
	 * @return transformed geo fences
	 */
	private static List<com.google.android.gms.location.Geofence> toPlatformGeofences(List<Geofence> fences) {
		// Fences whose coordinates fail to parse are skipped and logged to analytics, so the
		// result can be shorter than the input.
		List<com.google.android.gms.location.Geofence> result = new ArrayList<>(fences.size());
		for (Geofence fence : fences) {
			try {
				// The fence ID becomes the request ID, which comes back in the receiver's
				// geofenceIds. The dwell duration is treated as seconds, e.g. 300 becomes a
				// 300,000 ms loitering delay. With the flag off, only dwell transitions fire.
				result.add(new com.google.android.gms.location.Geofence.Builder()
						.setRequestId(fence.getFenceId())
						.setCircularRegion(Double.valueOf(fence.getLatitude()), Double.valueOf(fence.getLongitude())
								, fence.getRadius())
						.setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
						.setTransitionTypes(BuildFlags.ENTER_EXIT_ENABLED
								? com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
								| com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
								| com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL
								: com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL)
						.setLoiteringDelay(fence.getDwellDuration() * 1_000)
						.build());
			} catch (NumberFormatException nfe) {
				BaseAnalytics.logEventWithValues(2131953395, 2131953241, 2131953689);
			}
		}
		return result;
	}

	/**
	 * Update preference that geo fences have been registered with Google.
	 */
	private static void markRegistered(Void v) {
		// This is set only once the platform confirms registration.
		Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.GEO_FENCE_REGISTERED, true);
	}

	/**
	 * When geofences are removed successfully update the state in shared preference and execute the
	 * callback if it exists.
	 *
	 * @param callback executed after geo fences are removed
	 * @param v the {@link Void} object passed to callback
	 */
	private static void markUnregistered(Runnable callback, Void v) {
		// The flag is cleared before the callback runs, so a registration that follows leaves it
		// true.
		Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.GEO_FENCE_REGISTERED, false);
		if (callback != null) {
			callback.run();
		}
	}

	/**
	 * Remove existing geofences on the device.
	 */
	public static void stopGeofencing() {
		// A null callback means nothing is re-registered afterwards.
		removeGeofences(null);
	}

	private static void removeGeofences(Runnable callback) {
		if (!Permission.isGranted(Permission.LOCATION)) {
			return;
		}
		// Unregistering needs no fence list, only the receiver class and flag.
		GeofenceRequester unregister = new GeofenceRequester(null, GeofenceUpdateReceiver.class, BuildFlags.ENTER_EXIT_ENABLED);
		unregister.onUnregistered(code -> markUnregistered(callback, code));
		unregister.unregister();
	}

	/**
	 * Returns true if content is null or 0 geofences returned in content.
	 *
	 * @param content API response containing
	 * @return true or false
	 */
	static boolean isContentEmpty(GeofenceContent content) {
		// Null content, a null list and an empty list all count as empty.
		return content == null || content.getGeofences() == null || content.getGeofences().size() == 0;
	}

	/**
	 * Creates an intent for displaying the app link.
	 *
	 * @param notificationId ID of the notification
	 * @param item containing app link details
	 * @return an intent to fire once the push is clicked
	 */
	private static PendingIntent createAppLinkIntent(int notificationId, AppOfferItem item) {
		Intent intent = new Intent(AppUtils.getContext(), GeofenceAppLinkReceiver.class);
		intent.putExtra("geo_fence_target_screen", item.getTargetScreen());
		intent.putExtra("geo_fence_location", item.getFenceName());
		intent.putExtra("geo_fence_update_id", item.getId());
		// The notification id is the request code, so each offer's intents carry its own extras.
		return PendingIntent.getBroadcast(AppUtils.getContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Creates an intent for the opting-out of geo fencing.
	 *
	 * @param notificationId ID of the notification
	 * @param item containing app link details
	 * @return an intent to fire once the user opts out
	 */
	private static PendingIntent createOptOutIntent(int notificationId, AppOfferItem item) {
		Intent intent = new Intent(AppUtils.getContext(), GeofenceOptoutReceiver.class);
		intent.putExtra("geo_fence_notification_id", notificationId);
		intent.putExtra("geo_fence_location", item.getFenceName());
		return PendingIntent.getBroadcast(AppUtils.getContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Creates an intent for receiving swipe-remove events.
	 *
	 * @param notificationId ID of the notification
	 * @param item containing push details
	 * @return an intent to fire once the notification is swipe-removed
	 */
	private static PendingIntent createSwipeRemoveIntent(int notificationId, AppOfferItem item) {
		Intent intent = new Intent(AppUtils.getContext(), GeofenceSwipeRemoveReceiver.class);
		intent.putExtra("geo_fence_update_id", item.getId());
		return PendingIntent.getBroadcast(AppUtils.getContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Construct and display a notification containing geofence offer.
	 *
	 * @param item containing offer from API
	 */
	static void showOfferNotification(AppOfferItem item) {
		// Opt-out is checked again at display time because it may be set after the request was
		// sent. Offers whose target screen doesn't resolve are dropped silently.
		if (!Pref.getBoolean(au.com.velnelor.express.moa.util.Pref.Key.GEO_FENCE_OPT_OUT))
			if (AppLink.resolveTarget(item.getTargetScreen()) != null) {
				// A fresh ID is taken per offer and also passed to the opt-out intent, so that
				// receiver can cancel this notification.
				int notificationId = PushHelper.nextNotificationId();
				NotificationCompat.Builder builder = PushHelper.buildNotificationBuilder(PushChannel.MARKETING, item.getTitle(), item.getBody());

				builder.setContentIntent(createAppLinkIntent(notificationId, item))
						.setDeleteIntent(createSwipeRemoveIntent(notificationId, item))
						.addAction(new NotificationCompat.Action(0, !TextUtils.isEmpty(item.getOptOutLabel()) ? item.getOptOutLabel() : AppUtils.getStringRes(2131954481), createOptOutIntent(notificationId, item)));

				PushHelper.getNotificationManager().notify(notificationId, builder.build());

				BaseAnalytics.logEventWithLabel(2131953400, 2131953244, item.getFenceName());
			}
	}
}
