/*
 * Exercises TokenManager's refresh of account tokens against the test back end under Robolectric.
 * setUp starts the session, empties the static pendingCallbacks queue, fetches an account token
 * from the public auth service, adds an account if none is selected and stores the tokens through
 * MyAccountAuth, so each test begins signed in. The tests then expire or reject tokens through the
 * back end's store and check that a call retries with a new token, that a blocking call fails, and
 * that a refused or missing refresh token reaches the error callback.
 */
package au.com.velnelor.express.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.request.ModelHolder;
import app.request.ObservableModel;
import app.session.TestSession;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import backend.Backend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        // a refresh that an earlier test started and whose answer went to that test's looper
        // would keep later refreshes queued behind it: each test starts with none pending
        java.lang.reflect.Field pending = TokenManager.class.getDeclaredField("pendingCallbacks");
        pending.setAccessible(true);
        ((java.util.Collection<?>) pending.get(null)).clear();
        AtomicReference<AuthToken> token = new AtomicReference<>();
        Factory.enqueue(Factory.getPublicAuthService().accountAuthToken("jo.citizen@example.com", "Secret-123",
                "ACCOUNT", "install"), token::set, Throwable::printStackTrace);
        TestSession.await(() -> token.get() != null);
        // storeTokens follows, so an account must be selected first; one is added only when none
        // is.
        if (!Auth.hasSelectedAccount()) {
            Auth.addAccount(app.session.AppSession.getAccountFor("jo.citizen@example.com"));
        }
        MyAccountAuth.storeTokens(token.get());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRunsAgain() throws Exception {
        // The current token is kept to prove later that the refresh replaced it.
        String before = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        // With every issued access token expired, the call below meets a refused token and has to
        // refresh before it can succeed.
        backend.store().expireAccessTokens();
        AtomicReference<Customer> customer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        Factory.enqueueWithListener(Factory.getDefaultAccountsService().customerByMsisdnV2("0412000001"),
                new ObservableModel<Customer>() {
                    @Override public void onSuccess(Customer model) { customer.set(model); }
                    @Override public void onError(Throwable throwable) { error.set(throwable); }
                });
        // Either callback ends the wait, so a failure stops it early; the assertions below then
        // require the success path.
        TestSession.await(() -> customer.get() != null || error.get() != null);

        assertEquals("0412000001", customer.get().getServiceId());
        String after = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        // A refresh took place only if the stored token changed, and the back end must still
        // accept the new one.
        assertNotEquals(before, after);
        assertNotNull(backend.store().valid(after));
    }

    @Test
    public void aWaitedCallTheBackEndRefusesAfterEachRefreshEndsInAnError() throws Exception {
        // each token the back end issues has expired as it is issued
        backend.store().accessSeconds = 0;
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Factory.execute blocks, so it runs on its own thread while this thread runs the main
        // looper with await until that thread ends.
        Thread call = new Thread(() -> {
            try {
                Factory.execute(Factory.getDefaultAccountsService().customerByMsisdnV2("0412000001"));
            } catch (Throwable t) {
                error.set(t);
            }
        });
        try {
            backend.store().expireAccessTokens();
            call.start();
            TestSession.await(() -> !call.isAlive());
        } finally {
            // Restored in finally because the back end is shared by later tests in the same JVM,
            // which expect tokens that last 3600 seconds.
            backend.store().accessSeconds = 3600;
        }
        assertNotNull(error.get());
    }

    @Test
    public void aRefreshTheBackEndRefusesReachesTheErrorCallback() throws Exception {
        // A refresh token the back end does not know makes the refresh request come back with
        // status 400.
        TokenManager.setToken("not-a-refresh-token", TokenManager.Type.REFRESH_ACCOUNT);
        AtomicReference<Throwable> error = new AtomicReference<>();

        TokenManager.refreshTokenWithError(result -> { }, error::set);
        TestSession.await(() -> error.get() != null);

        RestException refused = (RestException) error.get();
        assertEquals(400, refused.getStatusCode());
        assertTrue(refused.getErrorMessage().contains("invalid refresh token"));
        // a refused refresh signs out: once the revoke is answered, the app restarts to sign in again
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        AtomicReference<Intent> restart = new AtomicReference<>();
        // getNextStartedActivity removes each intent it returns, so updateAndGet keeps the first
        // one found instead of losing it on the next poll.
        TestSession.await(() -> restart.updateAndGet(started -> started != null ? started : application.getNextStartedActivity()) != null);
        assertTrue(restart.get().getBooleanExtra("RESTART", false));
    }

    @Test
    public void withoutARefreshTokenTheErrorCallbackIsToldAtOnce() {
        TokenManager.invalidateToken(TokenManager.Type.REFRESH_ACCOUNT);
        TokenManager.setToken(null, TokenManager.Type.REFRESH_ACCOUNT);
        AtomicReference<Throwable> error = new AtomicReference<>();

        // No await follows, so refreshTokenWithError must report the error before it returns.
        TokenManager.refreshTokenWithError(result -> { }, error::set);

        assertNotNull(error.get());
    }
}
