package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import app.session.Finger;
import app.session.TestSession;
import app.databinding.DateOfBirthBindingBase;
import app.databinding.EsimOnboardingBinding;
import app.databinding.ImageContentBinding4;
import app.databinding.TabPagerBinding2;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.onboarding.esim.EsimActivity;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.onboarding.esim.EsimDownloadSuccessFragment;
import au.com.velnelor.express.moa.onboarding.esim.EsimErrorFragment;
import au.com.velnelor.express.moa.onboarding.esim.EsimLandingFragment;
import au.com.velnelor.express.moa.onboarding.esim.EsimGetStartedFragment;
import au.com.velnelor.express.moa.onboarding.esim.EsimPlanListFragment;
import au.com.velnelor.express.moa.onboarding.esim.EsimVerifyDOBFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.EsimEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEuiccManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * An eSIM order from its emailed link: the splash hands the link to LauncherActivity, which opens
 * EsimActivity with the link's token; the order is activated, its guide leads to the date-of-birth
 * check (a wrong date is refused with its message), and the verified order's pending eSIM is listed for download; on Wi-Fi it is prepared,
 * downloaded through EuiccManager and, once the eUICC reports it, the order is completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EsimJobsTest.Euicc.class)
public class EsimJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartJobsTest.newInstall();
        Euicc.subscription = null;
        Euicc.callback = null;
    }

    @Test
    public void theLinkOpensItsOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An eSIM-capable phone.
        shadowOf(app.getSystemService(EuiccManager.class)).setIsEnabled(true);
        EsimEndpoints.addOrder(backend, "e5im0rder", "0412000003", "19800101", "Prepaid Starter");
        Uri link = new Uri.Builder().scheme("https").authority("example.com")
                .appendPath(app.getString(2131954790)).appendQueryParameter("tokenId", "e5im0rder").build();

        Intent esim = StartJobsTest.openLink(link);
        assertEquals(EsimActivity.class.getName(), esim.getComponent().getClassName());
        EsimActivity screen = Robolectric.buildActivity(EsimActivity.class, esim).setup().get();

        // The link's order is activated and its guide shown; "Next" through the guide leads to
        // the date-of-birth check, whose one field and button are the ones shown.
        throughTheGuide(screen, EsimVerifyDOBFragment.class);
        DateOfBirthBindingBase dob = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimVerifyDOBFragment.class));
        assertSame(dob.dateOfBirthEditText, PrepaidJobs.find(dob.getRoot(), au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText.class));
        assertSame(dob.button, PrepaidJobs.find(dob.getRoot(), android.widget.Button.class));
        assertTrue(dob.dateOfBirthEditText.isShown());
        assertTrue(dob.button.isShown());
        // A wrong date first: the order stays unverified and the screen says why.
        dob.dateOfBirthEditText.setText("02/01/1980");
        TestSession.await(() -> true);
        assertTrue(dob.button.isEnabled());
        Finger.tap(dob.button);
        TestSession.await(() -> dob.dobError.isShown());
        assertEquals(screen.getString(au.com.velnelor.express.R.string.esim_dob_not_matched_message), Finger.read(dob.dobError));
        assertFalse(EsimEndpoints.orders(backend).get("e5im0rder").verified);
        dob.dateOfBirthEditText.setText("01/01/1980");
        // a date typed over one of the same length is checked after the field's pause (validation_delay), as a user waits for Continue
        org.robolectric.shadows.ShadowLooper.idleMainLooper(screen.getResources().getInteger(au.com.velnelor.express.R.integer.validation_delay), java.util.concurrent.TimeUnit.MILLISECONDS);
        Finger.tap(dob.button);
        TestSession.await(() -> PrepaidJobs.fragment(screen, EsimPlanListFragment.class) != null);

        // The order's pending eSIM is offered for download.
        assertTrue(EsimEndpoints.orders(backend).get("e5im0rder").verified);
        assertTrue(PrepaidJobs.screen(screen).contains("0412 000 003"));

        // On Wi-Fi, "Next" and "Continue" prepare the download; EuiccManager's result completes the order.
        download(screen);
        EsimEndpoints.Order order = EsimEndpoints.orders(backend).get("e5im0rder");
        assertTrue(order.downloaded);
        assertEquals(order.activationCode, Euicc.subscription.getEncodedActivationCode());

        // The eUICC reports the profile downloaded: the order is completed and success shown.
        Euicc.callback.send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, null);
        TestSession.await(() -> PrepaidJobs.fragment(screen, EsimDownloadSuccessFragment.class) != null);
        assertTrue(order.completed);
    }

    /**
     * The link on a phone without eSIM, nobody signed in: the eSIM screen's set-up asks for a
     * sign-in first; a wrong password is refused with its message and the log-in stays, the right
     * one signs in and the set-up goes on to its guide.
     */
    @Test
    public void theLinkOnAPhoneWithoutEsimSignsInAndTheSetUpGoesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EsimEndpoints.addOrder(backend, "e5im0rder", "0412000003", "19800101", "Prepaid Starter");
        // the customer who signs in has an eSIM of their own service pending
        EsimEndpoints.addOrder(backend, "j0esim", "0412000001", "19800101", "Mobile Plus");
        Uri link = new Uri.Builder().scheme("https").authority("example.com")
                .appendPath(app.getString(2131954790)).appendQueryParameter("tokenId", "e5im0rder").build();
        EsimActivity screen = Robolectric.buildActivity(EsimActivity.class, StartJobsTest.openLink(link)).setup().visible().get();
        PrepaidJobs.settle();
        ImageContentBinding4 landing = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimLandingFragment.class));
        Finger.tap(landing.thirdItem);
        TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        LoginActivity login = FirstOpenJobsTest.openLogin(FirstOpenJobsTest.started(shadowOf(screen), LoginActivity.class));

        FirstOpenJobsTest.logInRefused(login, "jo.citizen@example.com");
        assertFalse(MyAccountAuth.isLoggedIn());

        FirstOpenJobsTest.logIn(login, "jo.citizen@example.com", "Secret-123");
        TestSession.await(login::isFinishing);
        assertTrue(MyAccountAuth.isLoggedIn());
        // the set-up's guide of the customer's pending eSIM
        TestSession.await(() -> PrepaidJobs.fragment(screen, EsimGetStartedFragment.class) != null);
        TabPagerBinding2 guide = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimGetStartedFragment.class));
        TestSession.await(() -> guide.contentLayout.isShown());
        assertFalse(screen.isFinishing());
    }

    /**
     * A signed-in customer's eSIM from the More tab: the eSIM screen's tiles read what they open;
     * setting up the eSIM of the customer's own service lists its pending order (no date of birth
     * asked: the customer signed in), which downloads.
     */
    @Test
    public void theMoreTabSetsUpTheEsimOfTheCustomersService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(EuiccManager.class)).setIsEnabled(true);
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        EsimEndpoints.Order order = EsimEndpoints.addOrder(backend, "j0esim", "0412000001", "19800101", "Mobile Plus");
        LandingActivity home = LandingJobsTest.openHome();
        try {
            Finger.tap(LandingJobsTest.menuRow(LandingJobsTest.moreTab(home), Menu.E_SIM));
            TestSession.await(() -> true);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(EsimActivity.class.getName(), opened.getComponent().getClassName());
            EsimActivity screen = Robolectric.buildActivity(EsimActivity.class, opened).setup().get();
            PrepaidJobs.settle();
            ImageContentBinding4 landing = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimLandingFragment.class));
            assertTrue(PrepaidJobs.screen(landing.secondItem).contains(screen.getString(au.com.velnelor.express.R.string.word_esim_compatibility)));
            assertEquals(screen.getString(au.com.velnelor.express.R.string.word_esim_phones), Finger.read(landing.footerText));
            assertTrue(landing.thirdItem.isShown());
            assertTrue(PrepaidJobs.screen(landing.thirdItem).contains(screen.getString(au.com.velnelor.express.R.string.word_esim_set_up)));
            Finger.tap(landing.thirdItem);
            throughTheGuide(screen, EsimPlanListFragment.class);
            assertTrue(PrepaidJobs.screen(screen).contains("0412 000 001"));
            download(screen);
            assertTrue(order.downloaded);
            assertEquals(order.activationCode, Euicc.subscription.getEncodedActivationCode());
        } finally {
            LandingJobsTest.closeHome();
        }
    }

    /** "Next" through the eSIM guide the screen shows, until the step it leads to opens. */
    private static void throughTheGuide(EsimActivity screen, Class<? extends androidx.fragment.app.Fragment> next) throws Exception {
        TestSession.await(() -> PrepaidJobs.fragment(screen, EsimGetStartedFragment.class) != null);
        TabPagerBinding2 guide = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimGetStartedFragment.class));
        TestSession.await(() -> guide.contentLayout.isShown());
        for (int page = 0; page < 6 && PrepaidJobs.fragment(screen, next) == null; page++) {
            Finger.tap(guide.subtitleText);
            TestSession.await(() -> true);
        }
        TestSession.await(() -> PrepaidJobs.fragment(screen, next) != null);
    }

    /** On Wi-Fi, the eSIM list's "Next" and the dialog's "Continue" prepare the download and hand it to the eUICC. */
    private static void download(EsimActivity screen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        EsimOnboardingBinding list = PrepaidJobs.binding(PrepaidJobs.fragment(screen, EsimPlanListFragment.class));
        assertTrue(list.nextButton.isShown() && list.nextButton.isEnabled());
        Finger.tap(list.nextButton);
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestSession.await(() -> Euicc.callback != null || PrepaidJobs.fragment(screen, EsimErrorFragment.class) != null);
        assertNull(PrepaidJobs.screen(screen), PrepaidJobs.fragment(screen, EsimErrorFragment.class));
    }

    /**
     * The phone's eUICC controller, which Robolectric lacks (ShadowEuiccManager answers only
     * isEnabled, getEid and createForCardId): a download request is kept for the test to report
     * its result through the request's own PendingIntent, as the system does.
     */
    @Implements(value = EuiccManager.class, minSdk = 28)
    public static class Euicc extends ShadowEuiccManager {
        static DownloadableSubscription subscription;
        static PendingIntent callback;

        @Implementation
        protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload, PendingIntent callback) {
            Euicc.subscription = subscription;
            Euicc.callback = callback;
        }
    }
}
