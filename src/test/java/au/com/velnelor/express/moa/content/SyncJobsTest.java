package au.com.velnelor.express.moa.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.session.TestSession;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.onboarding.SplashActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.util.Pref;

import backend.Backend;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/**
 * The syncs: the customer sync (CustomerSyncService's adapter, started as the sync framework starts
 * it through the service's binder) keeps a signed-in customer's session; the CMS sync (CmsSyncWorker,
 * queued by the app's start and run by WorkManager) stores the app content the back end holds, so
 * CMS answers its new values.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    private static WorkInfo.State state(WorkManager work) {
        try {
            return work.getWorkInfosForUniqueWork("CMS_SYNC").get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAppsStartSyncsTheContentOfTheBackEnd() throws Exception {
        Backend backend = TestSession.start();
        backend.store().content.put(CmsKey.NETWORK_OUTAGE_SCREEN_TITLE.id(), "Outages near you");
        // WorkManager as the app's start sets it up (the manifest's startup provider).
        Robolectric.setupContentProvider(InitializationProvider.class);
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        TestSession.await(() -> state(work).isFinished());

        assertEquals(WorkInfo.State.SUCCEEDED, state(work));
        assertEquals("Outages near you", CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_TITLE));
    }

    @Test
    public void theCustomerSyncKeepsASignedInCustomersSession() throws Exception {
        PrepaidJobs.signIn();
        IBinder adapter = Robolectric.setupService(CustomerSyncService.class)
                .onBind(new Intent("android.content.SyncAdapter"));
        // The framework's ISyncAdapter.startSync, told when the sync has finished.
        Method startSync = null;
        for (Method method : adapter.getClass().getMethods()) {
            if (method.getName().equals("startSync")) {
                startSync = method;
            }
        }
        AtomicBoolean finished = new AtomicBoolean();
        Class<?> syncContext = startSync.getParameterTypes()[0];
        Object context = Proxy.newProxyInstance(syncContext.getClassLoader(), new Class<?>[] {syncContext},
                (proxy, method, args) -> {
                    if (method.getName().equals("onFinished")) {
                        finished.set(true);
                    }
                    return null;
                });
        // Only the system may start a sync.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        startSync.invoke(adapter, context, RuntimeEnvironment.getApplication().getString(R.string.sync_connect_to_web), new Account("jo.citizen@example.com", "account"), new Bundle());
        TestSession.await(finished::get);

        assertTrue(Pref.getSyncTimestamp("CustomerSyncAdapter") > 0);
        assertTrue(MyAccountAuth.isLoggedIn());
    }
}
