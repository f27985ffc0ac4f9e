/*
 * Hosts one process-wide GeofenceSyncAdapter, built once in onCreate and exposed to the system
 * through the binder returned by onBind.
 */
package au.com.velnelor.express.moa.geofence;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Sync service class which provides Geofence sync adapter
 */
public class GeofenceContentSyncService extends Service {

    private static final Object syncLock = new Object();
    private static GeofenceSyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        // The static lock keeps two service instances from each creating their own adapter.
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new GeofenceSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
