package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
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
    static void signIn() throws Exception {
        TestSession.signIn("jo.citizen@example.com", "0412000001");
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

        Finger.tap(button(eula.get().getWindow().getDecorView(), eula.get().getString(R.string.accept)));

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
