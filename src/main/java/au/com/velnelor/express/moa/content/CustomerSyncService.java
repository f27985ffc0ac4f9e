/*
 * Bound service that gives the sync framework the binder of a customer sync adapter. One adapter
 * is shared by all service instances and is created under a lock in onCreate, which Android runs
 * before onBind reads it.
 */
package au.com.velnelor.express.moa.content;

import app.sync.CustomerSyncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CustomerSyncService extends Service {
  
  private static final Object lock = new Object();
  private static CustomerSyncAdapter syncAdapter = null;
  
  @Override
  public void onCreate() {
    // The lock makes sure only one adapter is created, even if onCreate runs again or at the same
    // time.
    synchronized (lock) {
      if (syncAdapter == null) {
        syncAdapter = new CustomerSyncAdapter(getApplicationContext(), true);
      }
    }
  }
  
  @Override
  public IBinder onBind(Intent intent) {
    return syncAdapter.getSyncAdapterBinder();
  }
}
