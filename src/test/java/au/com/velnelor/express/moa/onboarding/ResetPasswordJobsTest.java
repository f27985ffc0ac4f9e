package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.session.TestSession;
import au.com.velnelor.express.R;
import backend.Backend;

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
 * was sent to, and the new-password screen follows.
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
                .POST(HttpRequest.BodyPublishers.ofString("{\"loginEmail\":\"" + login + "\",\"dateOfBirth\":\"01/01/1980\"}"))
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
}
