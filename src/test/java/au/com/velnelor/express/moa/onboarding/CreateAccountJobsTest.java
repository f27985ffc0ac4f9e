package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.auth.biometric.EnableBiometricFragment;
import app.databinding.ButtonTextBinding;
import app.databinding.PasswordFormBinding;
import app.session.Finger;
import app.session.TestSession;
import app.session2.ProfileCache;
import au.com.velnelor.express.moa.content.CmsSyncWorker;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.settings.PinData;
import au.com.velnelor.express.moa.settings.PinFragment;
import backend.Backend;

import network.AuthLockUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Create My Account from its emailed link: the splash hands the link to LauncherActivity, which
 * opens OnboardingActivity with the link's token; the back end verifies the token to the email it
 * was sent to, the customer sets a password (by the CMS's password rule) and date of birth, an app PIN
 * and biometric unlock, and the new login then signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartJobsTest.newInstall();
        // A new install holds no profile of an earlier sign-in in memory (the test JVM outlives a test).
        ProfileCache.clearProfileCache();
        // The app content (the password rule among it) as the CMS sync (CmsSyncWorker) stores it.
        Context app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().build());
        OneTimeWorkRequest sync = OneTimeWorkRequest.from(CmsSyncWorker.class);
        WorkManager.getInstance(app).enqueue(sync);
        TestSession.await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(sync.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theLinkCreatesALoginThatSignsIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The back end emails the customer of 0412000003 (no login yet) a link to set one up.
        String token = backend.store().newRegistration("0412000003");
        Uri link = new Uri.Builder().scheme("https").authority("example.com")
                .appendPath(app.getString(2131954783)).appendQueryParameter("tokenId", token).build();

        Intent onboarding = StartJobsTest.openLink(link);
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        OnboardingActivity screen = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        TestSession.await(() -> PrepaidJobs.fragment(screen, CreateAccountFragment.class) != null);
        PasswordFormBinding form = PrepaidJobs.binding(PrepaidJobs.fragment(screen, CreateAccountFragment.class));
        form.passwordInput.setText("Secret-123");
        form.dateOfBirthEditText.setText("01/01/1980");
        TestSession.await(() -> true);
        assertTrue(form.button.isEnabled());
        Finger.tap(form.button);
        // The account is created and signed in; the app PIN set-up follows, then the biometric offer
        // over it, whose Enable turns biometric unlock on and ends the onboarding.
        TestSession.await(() -> PrepaidJobs.fragment(screen, PinFragment.class) != null);
        assertEquals(PinData.Mode.SETUP, PrepaidJobs.fragment(screen, PinFragment.class).getPinMode());
        FirstOpenJobsTest.enterPin(screen, PinData.Mode.SETUP, "1357");
        FirstOpenJobsTest.enterPin(screen, PinData.Mode.CONFIRM, "1357");
        TestSession.await(() -> PrepaidJobs.fragment(screen, EnableBiometricFragment.class) != null);
        Finger.tap(PrepaidJobs.<ButtonTextBinding>binding(PrepaidJobs.fragment(screen, EnableBiometricFragment.class)).enableButton);
        TestSession.await(screen::isFinishing);
        assertEquals(101, Shadows.shadowOf(screen).getResultCode());
        assertTrue(AuthLockUtil.isBiometricEnabled());

        // The new login signs in.
        TestSession.signIn("sam.lee@example.com", "0412000003");
    }
}
