package au.com.velnelor.express.moa.geofence;

import provider.ContentSyncProviderBase;

/**
 * Sync provider definition for geofence sync api
 */
public class GeofenceContentSyncProvider extends ContentSyncProviderBase {
}
