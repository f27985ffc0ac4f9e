/*
 * Checks during sync whether the saved session can still be restored. When it cannot, it wipes the
 * auth state, preferences and cache. SyncAdapterBase decides whether performSync runs, using the
 * interval returned here.
 */
package app.sync;

import android.accounts.Account;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import app.session.AppSession;
import au.com.velnelor.express.common.auth.service.ServiceAuth;
import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;

public class CustomerSyncAdapter extends SyncAdapterBase {

  public CustomerSyncAdapter(Context context, boolean autoInitialize) {
    super(context, autoInitialize);
  }

  @Override
  protected void performSync(Account account, SyncResult syncResult,
      Bundle bundle) {
    long start = System.currentTimeMillis();
    // If the session can be restored, nothing is cleared. Otherwise the auth state, all
    // preferences and the cache manager are reset, in that order.
    boolean wasSuccesful = ServiceAuth.canRestoreSession();
    String.format("Sync Customer took: %s", (System.currentTimeMillis() - start));

    if (!wasSuccesful) {
      AppSession.getConfigProvider().resetAuthState();
      Pref.clearAll();
      CacheManager.getInstance().clearAll();
    }
  }

  @Override
  protected int getSyncIntervalSeconds() {
    // integer resource holding the sync interval in seconds
    return AppUtils.getInteger(2131427475);
  }
}
