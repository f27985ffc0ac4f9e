package au.com.velnelor.express.moa.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.startup.InitializationProvider;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.moa.common.UserDataKey;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import java.time.Duration;

import network.AuthLockUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app lock: with a PIN set, the app that stays in the background longer than the lock-out
 * time (the process lifecycle, started by the manifest's startup provider as on a phone, tells
 * AppLifecycleListener) locks the account until the PIN is entered again.
 */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {

    @Test
    public void theAppLocksAfterTheLockOutTimeInTheBackground() throws Exception {
        // the app's start on a phone (Robolectric creates no provider of the manifest by itself)
        Robolectric.setupContentProvider(InitializationProvider.class);
        PrepaidJobs.signIn();
        // a PIN set as the PIN screen sets it
        Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, Boolean.FALSE.toString());
        AuthLockUtil.markLockedOut(Boolean.TRUE);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        screen.pause().stop();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(4));
        assertFalse(AuthLockUtil.isLockedOut());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(2));
        assertTrue(AuthLockUtil.isLockedOut());
        screen.destroy();
    }
}
