package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.session.TestSession;
import app.session2.AccountAuthSession;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.account.AccountCallback;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;
import au.com.velnelor.express.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The terms (EULA) screen as LauncherActivity opens it (request 120, a plain intent for
 * EulaActivity) for the signed-in customer: accept records the terms for this customer and
 * answers 4000, going back answers 4001 and records nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EulaJobsTest {

    private ActivityController<EulaActivity> eula;

    @Before
    public void setUp() throws Exception {
        TestSession.start();
        signIn();
        eula = Robolectric.buildActivity(EulaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EulaActivity.class)).setup();
        TestSession.await(() -> true);
    }

    /** Signs the seeded customer in through the app's MyAccountAuth, as the sign-in screen does. */
    static void signIn() throws InterruptedException {
        final MultiServiceProfile[] loaded = new MultiServiceProfile[1];
        final AuthError[] failed = new AuthError[1];
        AccountAuthSession session = new AccountAuthSession("jo.citizen@example.com", "Secret-123");
        session.setMsisdn("0412000001");
        MyAccountAuth.authenticate(new AccountCallback() {
            @Override public void onLoginComplete(Account account, AuthToken authToken) { }
            @Override public void onProfileLoaded(MultiServiceProfile profile) { loaded[0] = profile; }
            @Override public void onAuthError(AuthError error) { failed[0] = error; }
            @Override public void onProfileError(Throwable throwable) { throw new AssertionError(throwable); }
            @Override public void onNoLinkedAccounts() { }
            @Override public void onLinkedAccountsFound() { }
        }, session);
        TestSession.await(() -> loaded[0] != null || failed[0] != null);
        assertNull(failed[0]);
    }

    /** The button showing the given label. */
    static View button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void acceptingTheTermsRecordsThemForTheCustomer() throws Exception {
        assertFalse(TermsManager.hasAcceptedTerms());

        button(eula.get().getWindow().getDecorView(), eula.get().getString(R.string.accept)).performClick();

        assertTrue(eula.get().isFinishing());
        assertEquals(4000, shadowOf(eula.get()).getResultCode());
        assertTrue(TermsManager.hasAcceptedTerms());
    }

    @Test
    public void decliningTheTermsRecordsNothing() throws Exception {
        eula.get().onBackPressed();

        assertTrue(eula.get().isFinishing());
        assertEquals(4001, shadowOf(eula.get()).getResultCode());
        assertFalse(TermsManager.hasAcceptedTerms());
    }
}
