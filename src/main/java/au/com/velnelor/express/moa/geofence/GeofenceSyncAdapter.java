package au.com.velnelor.express.moa.geofence;

import android.accounts.Account;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.portal.express.mobileapi.model.geofence.GeofenceContent;

import app.logging.Logger;
import app.sync.SyncAdapterBase;
import api.ApiServiceLocator;

/**
 * Custom sync adapter for geo fencing. It queries the back-end to fetch content at the interval
 * configured in CMS. It also updates the geo fence offers on the device. It caches the fetched content
 * automatically which are used later to show offers based on user proximity. If the user has
 * opted out of geo fencing then no request is initiated.
 */
public class GeofenceSyncAdapter extends SyncAdapterBase {

	/**
	 * Creates a new instance of {@link GeofenceSyncAdapter}
	 */
	public GeofenceSyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
	}

	@Override
	protected void performSync(Account account, SyncResult syncResult, Bundle extras) {
		// The account and extras are ignored, so framework-triggered syncs and direct calls run
		// the same path.
		performSync();
	}

	@Override
	protected int getSyncIntervalSeconds() {
		// The same CMS value is also passed as the cache lifetime in cacheContent, so changing
		// this key changes both.
		return CMS.getInt(au.com.velnelor.express.general.util.CmsKey.SYNC_INTERVAL_GEOFENCE);
	}

	/**
	 * Updates the cached object and geo fence offers.
	 */
	public static void performSync() {
		// If user has opted out then no further sync is done
		if (Pref.getBoolean(au.com.velnelor.express.moa.util.Pref.Key.GEO_FENCE_OPT_OUT)) {
			// Opted-out users send no request, so the cached content and registered fences stay as
			// they are.
			return;
		}

		// Query the back-end
		Factory.enqueue(ApiServiceLocator.provideGeofenceContentServiceCdn().getGeofenceContent()
				, content -> cacheContent(content), error -> logSyncError(error));
	}

	/**
	 * Save the item in the cache and update geo fence offers registration.
	 *
	 * @param content the fetched content from back-end
	 */
	private static void cacheContent(GeofenceContent content) {
		// Cache the content
		CacheManager.getInstance().putObject(content, CMS.getInt(au.com.velnelor.express.general.util.CmsKey.SYNC_INTERVAL_GEOFENCE));

		// Update the geo fence offers
		GeofenceManager.updateGeofences(content);
	}

	private static void logSyncError(Throwable error) {
		// Failures are only logged, and the cache and registered fences are left untouched until a
		// later sync.
		Logger.logVerbose("Sync GeoFenceContent failed." + error);
	}
}
