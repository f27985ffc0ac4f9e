/*
 * Handles a tap on a geofence offer: it logs the tap with the fence name, reports the offer's
 * status under its update id, then relaunches the app from the splash screen with the target
 * screen.
 */
package au.com.velnelor.express.moa.geofence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.onboarding.SplashActivity;
import au.com.velnelor.express.moa.push.PushHelper;

/**
 * Receiver responsible for launching the app if geofence offer is clicked or tapped and send push
 * status update analytics.
 */
public class GeofenceAppLinkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseAnalytics.logEventWithLabel(2131953400, 2131953242, intent.getStringExtra("geo_fence_location"));

		PushHelper.updateActivityStatus(intent.getStringExtra("geo_fence_update_id"), AppUtils.getStringRes(2131956587));

		// FIRST carries the service push type and SECOND carries the screen to open.
		Intent mainActivity = new Intent(AppUtils.getContext(), SplashActivity.class);
		mainActivity.putExtra(DataView.Arg.FIRST.name(), PushHelper.PushType.CATEGORY_SERVICE.getValue());
		mainActivity.putExtra(DataView.Arg.SECOND.name(), intent.getStringExtra("geo_fence_target_screen"));
		// NEW_TASK is required when a receiver starts an activity, and CLEAR_TASK drops any
		// existing task so the app starts fresh.
		mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(mainActivity);
	}
}
