package au.com.velnelor.express.moa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import app.databinding.WelcomeBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.moa.common.UserDataKey;
import au.com.velnelor.express.moa.main.LandingActivity;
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
 * AppLifecycleListener) locks the account until the PIN is entered again. Back in the app, a
 * locked screen (BaseNavActivity.onResume, LockoutGate) opens LoginActivity; signing in there
 * again unlocks the account and returns to the screen.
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

    @Test
    public void theLockedHomeScreenAsksForTheSignInAgainAndComesBack() throws Exception {
        PrepaidJobs.signIn();
        AuthLockUtil.markLockedOut(Boolean.TRUE);
        ActivityController<LandingActivity> home = Robolectric.buildActivity(LandingActivity.class,
                PrepaidJobs.intent(LandingActivity.class)).setup().visible();
        TestSession.await(() -> true);
        shadowOf(home.get()).clearNextStartedActivities();

        // Away longer than the lock-out time (locked as the test above shows), then back: the home
        // screen asks for the sign-in.
        home.pause().stop();
        Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, Boolean.TRUE.toString());
        home.restart().start().resume();
        TestSession.await(() -> true);
        Intent toLogin = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(login, LoginFragment.class) != null);
        WelcomeBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(login, LoginFragment.class));
        // The signed-in login is filled in; the password is asked for.
        assertEquals("jo.citizen@example.com", Finger.read(screen.usernameInput));
        screen.passwordInput.requestFocus();
        screen.passwordInput.setText("Secret-123");
        PrepaidJobs.settle();
        Finger.tap(screen.nextButton);
        TestSession.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultCode());

        // Back on the home screen, unlocked.
        shadowOf(home.get()).receiveResult(toLogin, LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultIntent());
        TestSession.await(() -> true);
        assertFalse(AuthLockUtil.isLockedOut());
        assertFalse(home.get().isFinishing());
        home.pause().resume();
        TestSession.await(() -> true);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        home.pause().stop().destroy();
    }
}
