package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.databinding.FormBinding2;
import app.databinding.WelcomeBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.account.ForgotPasswordFragment;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.account.LoginFragment;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.AccountEndpoints;
import backend.Backend;

import com.google.android.material.snackbar.Snackbar;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reset password from its emailed link: the splash hands the link to LauncherActivity, which opens
 * ResetPasswordActivity with the link's token; the back end verifies the token to the login it
 * was sent to, and the new-password screen follows. The reset is asked for from the sign-in
 * screen's forgot-password link (ForgotPasswordFragment): the login and its date of birth.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartJobsTest.newInstall();
    }

    /** Asks the back end for a reset of the login (as the forgot-password screen does) and reads the emailed token. */
    private String emailedResetToken(String login) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String base = "http://127.0.0.1:" + backend.getPort();
        http.send(HttpRequest.newBuilder(URI.create(base + "/api/moa/acc/accounts/password/forgot"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"loginEmail\":\"" + login + "\",\"dateOfBirth\":\"1980/01/01\"}"))
                .build(), HttpResponse.BodyHandlers.discarding());
        String body = http.send(HttpRequest.newBuilder(URI.create(base + "/stand-in/password/token/" + login)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        return body.replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    @Test
    public void theLinkOpensTheNewPasswordScreenForItsLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = emailedResetToken("jo.citizen@example.com");
        // The reset link as the app matches it: its last path segment names the reset, tokenId the token.
        Uri link = new Uri.Builder().scheme("https").authority("example.com")
                .appendPath(app.getString(2131954843)).appendQueryParameter("tokenId", token).build();

        Intent reset = StartJobsTest.openLink(link);
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        TestSession.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof ResetPasswordFragment));

        ResetPasswordFragment newPassword = (ResetPasswordFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ResetPasswordFragment).findFirst().get();
        assertEquals("jo.citizen@example.com", newPassword.requireArguments().getSerializable("1"));
        assertNotNull(screen.findViewById(R.id.onboardingPassword));
    }

    /** Fills the forgot-password form with the login and the date of birth and sends it. */
    private static void askForReset(LoginActivity login, String dateOfBirth) throws Exception {
        FormBinding2 form = PrepaidJobs.binding(PrepaidJobs.fragment(login, ForgotPasswordFragment.class));
        form.emailField.setText("jo.citizen@example.com");
        form.dateOfBirthField.setText(dateOfBirth);
        PrepaidJobs.settle();
        Finger.tap(form.submitButton);
    }

    @Test
    public void theForgotPasswordScreenHasTheResetEmailSentAfterAWrongDateOfBirth() throws Exception {
        AutoAccountActivity auto = FirstOpenJobsTest.chooseSignIn(R.string.login_option_my_account);
        LoginActivity login = FirstOpenJobsTest.openLogin(FirstOpenJobsTest.started(shadowOf(auto), LoginActivity.class));
        WelcomeBinding loginScreen = PrepaidJobs.binding(PrepaidJobs.fragment(login, LoginFragment.class));
        // the link reads what its tap opens
        assertEquals(login.getString(R.string.forgot_password_label), Finger.read(loginScreen.skipText));
        Finger.tap(loginScreen.skipText);
        TestSession.await(() -> PrepaidJobs.fragment(login, ForgotPasswordFragment.class) != null);

        AccountEndpoints.Credentials jo = AccountEndpoints.of(backend).of("jo.citizen@example.com");
        String earlier = jo.resetToken;
        // A date of birth the login does not have: the screen says so and no reset is made.
        askForReset(login, "02/02/1981");
        TestSession.await(() -> PrepaidJobs.find(login.getWindow().getDecorView(), Snackbar.SnackbarLayout.class) != null);
        assertTrue(PrepaidJobs.screen(PrepaidJobs.find(login.getWindow().getDecorView(), Snackbar.SnackbarLayout.class))
                .contains(login.getString(R.string.error_title_dob_not_match)));
        assertEquals(earlier, jo.resetToken);

        // The login's own date of birth: the back end makes the reset token it emails to the login.
        askForReset(login, "01/01/1980");
        TestSession.await(() -> jo.resetToken != null && !jo.resetToken.equals(earlier));
        // The screen confirms it: check the inbox of the (masked) login.
        TestSession.await(() -> PrepaidJobs.fragment(login, ResultFragment.class) != null);
        ResultFragment sent = PrepaidJobs.fragment(login, ResultFragment.class);
        assertEquals(Result.ResultType.SUCCESS, sent.getResultType());
        assertTrue(sent.requireView().isShown());
        assertTrue(PrepaidJobs.screen(sent.requireView()).contains(login.getString(R.string.INFO_TITLE_CHECK_YOUR_INBOX)));
        assertTrue(PrepaidJobs.screen(sent.requireView()).contains("@example.com"));
    }
}
