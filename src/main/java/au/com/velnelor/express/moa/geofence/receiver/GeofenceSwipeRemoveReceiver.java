package au.com.velnelor.express.moa.geofence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.push.PushHelper;

/**
 * Receiver responsible for sending push status update analytics if a geofence offer is swipe-removed
 * by the user.
 */
public class GeofenceSwipeRemoveReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String updateId = intent.getStringExtra("geo_fence_update_id");
		// This only records the dismissal status against the offer ID. No geofence or preference
		// state changes.
		PushHelper.updateActivityStatus(updateId, AppUtils.getStringRes(2131956591));
	}
}
