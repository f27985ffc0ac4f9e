package app.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import au.com.velnelor.express.moa.util.Pref;

import app.logging.Logger;

public abstract class SyncAdapterBase extends AbstractThreadedSyncAdapter {

  /**
   * Backoff multipliers by intervals elapsed since the app was opened. The first six are 1, then
   * they grow, and the last entry caps the factor at 34.
   */
  private static final int TIME_SEQUENCE[] = new int[] {1, 1, 1, 1, 1, 1, 2, 3, 5, 8, 13, 21, 34};
  protected final String logTag;

  public SyncAdapterBase(Context context, boolean autoInitialize) {
    super(context, autoInitialize);
    logTag = this.getClass().getSimpleName();
  }

  protected abstract void performSync(Account account, SyncResult syncResult,
      Bundle bundle);

  @Override
  public void onPerformSync(Account account, Bundle bundle, String authority,
      ContentProviderClient contentProviderClient,
      SyncResult syncResult) {

    // The required wait is never below 43200000 ms (12 h). For example, a 3600 s interval with
    // factor 2 needs only 7200000 ms, so the floor applies.
    long now = System.currentTimeMillis();
    // The last run time is stored under the subclass's simple name, so each adapter throttles
    // independently.
    long period = now - Pref.getSyncTimestamp(logTag);
    // the elapsed time only needs to reach about 91% of the required interval
    if (period * 1.1 < Math.max(43200000, getSyncIntervalMillis() * getBackoffFactor(now))) {
      return;
    }
    // Stamped before performSync, so a sync that fails or throws still counts as a run.
    Pref.setSyncTimestamp(logTag, now);

    performSync(account, syncResult, bundle);
  }

  private int getSyncIntervalMillis() {
    return getSyncIntervalSeconds() * 1000;
  }

  protected abstract int getSyncIntervalSeconds();

  /**
   * Calculates the sync interval factor from {@link #TIME_SEQUENCE}, indexed by the number of
   * sync intervals that have passed since the app was opened.
   *
   * @param now When checking if this {@link SyncAdapterBase} need syncing
   * @return The factor to multiply with {@link SyncAdapterBase#getSyncIntervalMillis()} to get the
   * required interval.
   */
  private int getBackoffFactor(long now) {
    int factor = 1;
    try {
      long difference = now - au.com.velnelor.express.general.util.Pref.getLong(Pref.Key.APP_OPENED);
      // A negative difference gives a negative index, which throws and falls back to factor 1. A
      // zero interval throws ArithmeticException, which is not caught.
      int index = (int) (difference / getSyncIntervalMillis());
      factor = TIME_SEQUENCE[Math.min(index, TIME_SEQUENCE.length - 1)];
    } catch (ArrayIndexOutOfBoundsException e) {
      Logger.logWarning("Invalid TIME_SEQUENCE's index: " + e);
    }
    return factor;
  }

}
