/*
 * Checks the automatic sign-in of the device's own service. The shared AutoAccountAuth instance
 * authenticates with a callback that records each progress step and keeps the error from any error
 * callback. The test runs the main looper until an error arrives or SERVICE_AUTH_COMPLETED is
 * reported. It then expects no error, the back end's device number as the cached service id and a
 * service token the back end still accepts.
 */
package au.com.velnelor.express.common.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;

import app.session.TestSession;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;
import backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoAccountAuthTest {

    @Test
    public void theSimSessionSignsInTheServiceOfThisDevice() throws Exception {
        Backend backend = TestSession.start();
        List<AutoAccountAuth.Callback.Progress> progress = new ArrayList<>();
        // A one-element array lets the anonymous callback set the error that the wait and the
        // assertion read.
        Throwable[] error = new Throwable[1];

        AutoAccountAuth.Companion.getOrCreate().authenticate(new AutoAccountAuth.Callback() {
            @Override public void onSessionError(Throwable t) { error[0] = t; }
            @Override public void onTokenError(Throwable t) { error[0] = t; }
            @Override public void onProgress(Progress step) { progress.add(step); }
            @Override public void onKeysError(Throwable t) { error[0] = t; }
            @Override public void onLoginComplete(Account account, AuthToken authToken) { }
            @Override public void onProfileLoaded(MultiServiceProfile profile) { }
            @Override public void onAuthError(AuthError e) { error[0] = e; }
            @Override public void onProfileError(Throwable throwable) { error[0] = throwable; }
            @Override public void onNoLinkedAccounts() { }
            @Override public void onLinkedAccountsFound() { }
        });
        // Waiting on either outcome stops the loop at the first error instead of running on to the
        // timeout.
        TestSession.await(() -> error[0] != null
                || progress.contains(AutoAccountAuth.Callback.Progress.SERVICE_AUTH_COMPLETED));

        assertNull(error[0]);
        // the session's tokens arrive encrypted with this app's key and are stored decrypted
        assertEquals(backend.store().deviceMsisdn, CustomerCache.getServiceId());
        assertNotNull(backend.store().valid(TokenManager.getServiceToken()));
    }
}
