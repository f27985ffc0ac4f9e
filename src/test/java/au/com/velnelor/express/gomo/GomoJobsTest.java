/*
 * Runs under MyGomoApp as the application. One test checks that the session's config provider is
 * an AuthConfig. The other signs in a prepaid account, opens the marketing preferences and turns
 * the email toggle off. It then polls until the back end records email as disabled, while SMS
 * stays enabled. Each step waits with TestSession.await rather than asserting at once.
 */
package au.com.velnelor.express.gomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import app.auth.AuthConfig;
import app.session.AppSession;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.gomo.marketing.MarketingPreferenceActivity;
import au.com.velnelor.express.gomo.marketing.MarketingPreferenceFragment;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.geofence.GeofenceOfferJobsTest;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.GomoEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The second brand: MyGomoApp starts with its own session set-up; its marketing preferences
 * (MarketingPreferenceActivity) switch email marketing off at the back end (the port-in runs from
 * the activation: ActivationJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyGomoApp.class)
public class GomoJobsTest {

    @Test
    public void theSecondBrandStartsWithItsOwnSessionSetUp() throws Exception {
        assertTrue(AppSession.getConfigProvider() instanceof AuthConfig);
    }

    @Test
    public void switchingEmailMarketingOffIsKeptByTheBackEnd() throws Exception {
        // The sign-in returns the back end whose stored preferences are read at the end.
        Backend backend = GeofenceOfferJobsTest.signInWithPin(PrepaidJobs.PREPAID);
        ActivityController<MarketingPreferenceActivity> prefs =
                Robolectric.buildActivity(MarketingPreferenceActivity.class, PrepaidJobs.intent(MarketingPreferenceActivity.class)).setup();
        // Waits until the preference fragment is attached; it is fetched again below because the
        // lambda cannot hand it out.
        TestSession.await(() -> PrepaidJobs.fragment(prefs.get(), MarketingPreferenceFragment.class) != null);
        MarketingPreferenceFragment screen = PrepaidJobs.fragment(prefs.get(), MarketingPreferenceFragment.class);
        // The switch is searched for only inside the email toggle's container, so other toggles on
        // the screen are not picked up.
        CompoundButton email = PrepaidJobs.find(screen.requireView().findViewById(R.id.email_toggle_container), CompoundButton.class);
        // Waits until the switch is shown and checked, so the tap below turns email off rather
        // than on.
        TestSession.await(() -> email.getVisibility() == View.VISIBLE && email.isChecked());

        Finger.tap(email);

        // Boolean.FALSE.equals also accepts a missing key or a null while polling, so the wait
        // simply goes on until the back end holds false for the PREPAID entry.
        TestSession.await(() -> Boolean.FALSE.equals(GomoEndpoints.preferences(backend).get(PrepaidJobs.PREPAID).get("isEmailEnabled")));
        // The SMS preference must be left unchanged by the email tap.
        assertEquals(Boolean.TRUE, GomoEndpoints.preferences(backend).get(PrepaidJobs.PREPAID).get("isSmsEnabled"));
        // Ends the activity's lifecycle so the screen does not outlive the test.
        prefs.pause().stop().destroy();
    }
}
