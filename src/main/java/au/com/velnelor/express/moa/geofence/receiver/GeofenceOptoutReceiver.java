package au.com.velnelor.express.moa.geofence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.moa.geofence.GeofenceManager;
import au.com.velnelor.express.moa.push.PushHelper;

/**
 * Opt-out receiver which unregisters geo fences and opt out from the offers.
 */
public class GeofenceOptoutReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Cancel the offer notification
		PushHelper.cancelNotification(intent.getIntExtra("geo_fence_notification_id", 0));

		// Unregister Geo-fences and set the opt out preference
		GeofenceManager.stopGeofencing();
		// stopGeofencing returns early without location permission, but the preference is still
		// set. Later syncs and offer notifications are then skipped.
		Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.GEO_FENCE_OPT_OUT, true);

		BaseAnalytics.logEventWithLabel(2131953400, 2131953243, intent.getStringExtra("geo_fence_location"));
	}
}
