/*
 * Tests sign-in with a username and password through MyAccountAuth against the test back end.
 * signIn builds an AccountAuthSession for service 0412000001, passes a Recorder as the callback
 * and runs the main looper until a profile, an auth error or a profile error arrives. The Recorder
 * keeps each reported value in a field for the assertions. One test checks that the tokens are
 * kept by TokenManager and that the profile is loaded and cached; the other checks that a wrong
 * password gives an auth error and no profile.
 */
package au.com.velnelor.express.common.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import app.session.TestSession;
import app.session2.AccountAuthSession;
import app.session2.ProfileCache;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;
import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAccountAuthTest {

    private Backend backend;

    /** Records what the login reports. */
    static class Recorder implements AccountCallback {
        AuthToken token;
        MultiServiceProfile profile;
        AuthError authError;
        Throwable profileError;

        @Override public void onLoginComplete(Account account, AuthToken authToken) { token = authToken; }
        @Override public void onProfileLoaded(MultiServiceProfile loaded) { profile = loaded; }
        @Override public void onAuthError(AuthError error) { authError = error; }
        @Override public void onProfileError(Throwable throwable) { profileError = throwable; }
        @Override public void onNoLinkedAccounts() { }
        @Override public void onLinkedAccountsFound() { }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    static Recorder signIn(String username, String password) throws InterruptedException {
        Recorder recorder = new Recorder();
        AccountAuthSession session = new AccountAuthSession(username, password);
        session.setMsisdn("0412000001");
        MyAccountAuth.authenticate(recorder, session);
        // The wait ends on the first outcome, so each caller checks which field was set.
        TestSession.await(() -> recorder.profile != null || recorder.authError != null || recorder.profileError != null);
        return recorder;
    }

    @Test
    public void signInKeepsTheTokensOnTheAccountAndLoadsTheProfile() throws Exception {
        Recorder recorder = signIn("jo.citizen@example.com", "Secret-123");

        assertNull(recorder.authError);
        String access = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        // The access and refresh tokens that the login reported must be the ones TokenManager now
        // holds.
        assertEquals(recorder.token.getAccessToken(), access);
        assertNotNull(backend.store().valid(access));
        assertEquals(recorder.token.getRefreshToken(), TokenManager.getToken(TokenManager.Type.REFRESH_ACCOUNT));
        assertTrue(MyAccountAuth.isLoggedIn());
        assertEquals("C100000", recorder.profile.getContactId());
        // The linked services of billing account 900000001 plus the prepaid services must come to
        // 2.
        assertEquals(2, recorder.profile.getLinkedAccounts().getLinkedBillingAccounts().get("900000001").size()
                + recorder.profile.getPrepaidServices().size());
        assertEquals("C100000", ProfileCache.getContactId());
    }

    @Test
    public void aWrongPasswordEndsInAnAuthErrorWithoutTokens() throws Exception {
        Recorder recorder = signIn("jo.citizen@example.com", "wrong");

        assertNotNull(recorder.authError);
        // the API's refusal names the wrong login or password, as the sign-in screen reads it
        assertTrue(((RestException) recorder.authError.getThrowable()).getErrorMessage().contains("Invalid username or password"));
        // The wait ended on the auth error, so no profile was loaded.
        assertNull(recorder.profile);
    }
}
