package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.R;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.push.VelnelorFcmListenerService;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.express.moa.util.VersionCheckUtil;
import au.com.velnelor.express.common.auth.CustomerCache;
import app.session2.AnalyticsTokenManager;
import au.com.velnelor.express.views.layouts.NumberPinLayout;
import backend.Backend;
import backend.SupportEndpoints;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app's start: SplashActivity, opened as the launcher, a link or a notification opens it, runs
 * the start-up work (Firebase among it) and opens the next screen: AutoAccountActivity when no one
 * is signed in, LandingActivity for a signed-in customer whose launcher checks have passed,
 * LauncherActivity otherwise and for every link or notification; there a tampered device is warned
 * first, and a signed-out customer is welcomed and then signed in by the number over mobile data
 * (header enrichment) and, once the terms are accepted, sent home. The splash also asks the back
 * end whether this build is current: home then offers a newer build, or insists on it when the
 * build is below the back end's minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = newInstall();
        MultiServiceUtil.clearSelection();
    }

    /**
     * A new install in a new process: the app's preferences (the stored link among them), the
     * start-up flags held in memory (they live as long as the test JVM) and no account signed in.
     */
    public static Backend newInstall() throws Exception {
        Backend backend = TestSession.start();
        au.com.velnelor.express.general.util.Pref.clearAll();
        android.accounts.AccountManager accounts = android.accounts.AccountManager.get(RuntimeEnvironment.getApplication());
        for (android.accounts.Account account : accounts.getAccounts()) {
            accounts.removeAccountExplicitly(account);
        }
        OnboardingUtil.setLauncherChecksPassed(false);
        OnboardingUtil.setInitialChecksDone(false);
        au.com.velnelor.express.common.auth.CustomerCache.clearCachedCustomer();
        return backend;
    }

    /** Opens the link as the phone does (the splash, then the launcher) and answers the screen the launcher opens. */
    static Intent openLink(Uri link) throws Exception {
        return throughLauncher(start(new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)));
    }

    /** A customer who has given the app its permissions and accepted its terms before. */
    public static void permissionsAndTermsGiven() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        TermsManager.INSTANCE.acceptTermsForCurrentUser();
    }

    /** Opens the launcher with the intent the splash gave it and answers the screen the launcher opens. */
    public static Intent throughLauncher(Intent next) throws Exception {
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(LauncherActivity.class, next).setup().get());
        TestSession.await(() -> launcher.peekNextStartedActivity() != null);
        return launcher.getNextStartedActivity();
    }

    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** Opens the splash with the intent and answers the intent of the screen it opens next. */
    public static Intent start(Intent intent) throws Exception {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        TestSession.await(() -> splash.peekNextStartedActivity() != null);
        return splash.getNextStartedActivity();
    }

    @Test
    public void withNoOneSignedInTheLauncherOpensAutomaticSignIn() throws Exception {
        Intent next = start(launcher());

        assertEquals(AutoAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewUserSeesWhatTheWelcomeButtonsDo() throws Exception {
        AutoAccountActivity welcome = Robolectric.buildActivity(AutoAccountActivity.class, start(launcher())).setup().get();
        TestSession.await(() -> PrepaidJobs.fragment(welcome, WelcomeNewFragment.class) != null);
        View screen = PrepaidJobs.fragment(welcome, WelcomeNewFragment.class).requireView();

        // the button that signs in, the one that activates a SIM and the digital-ID entry
        assertEquals(screen.findViewById(R.id.thirdButton), PrepaidJobs.withText(screen, "Sign in"));
        assertEquals(screen.findViewById(R.id.getPin), PrepaidJobs.withText(screen, "Activate a SIM"));
        assertEquals(screen.findViewById(R.id.fifthButtonDivider), PrepaidJobs.withText(screen, "Digital ID"));
        String shown = PrepaidJobs.screen(screen);
        assertTrue(shown, shown.contains("Sign in\n") && shown.contains("Activate a SIM\n") && shown.contains("Digital ID\n"));
        // no button it shows is blank; the debug menu's is not shown, nor "More options", which no code handles
        assertTrue(shown, !shown.contains("Debug menu") && !shown.contains("More options") && !shown.startsWith("\n") && !shown.contains("\n\n"));
        assertFalse(screen.findViewById(R.id.secondButton).isShown());
    }

    @Test
    public void aSignedInCustomerWhoseChecksPassedGoesHome() throws Exception {
        EulaJobsTest.signIn();
        OnboardingUtil.setLauncherChecksPassed(true);

        Intent next = start(launcher());

        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInCustomerWhoseChecksAreDueGoesToTheLauncherThenHome() throws Exception {
        EulaJobsTest.signIn();

        Intent next = start(launcher());

        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // a customer who has given the app its permissions and accepted its terms before: the home the launcher opens stands
        permissionsAndTermsGiven();
        ActivityController<LandingActivity> home = Robolectric.buildActivity(LandingActivity.class, throughLauncher(next)).setup().visible();
        TestSession.await(() -> PrepaidJobs.fragment(home.get(), MainNavFragment.class) != null);
        assertTrue(PrepaidJobs.fragment(home.get(), MainNavFragment.class).requireView().isShown());
        home.pause().stop().destroy();
    }

    /** Opens the app from the launcher as a signed-in customer and answers the update dialog home shows. */
    private static AlertDialog updateOffered() throws Exception {
        EulaJobsTest.signIn();
        OnboardingUtil.setLauncherChecksPassed(true);
        Robolectric.buildActivity(LandingActivity.class, start(launcher())).setup().visible();
        TestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aBuildBelowTheBackEndsMinimumMustUpdate() throws Exception {
        SupportEndpoints.of(backend).setVersions(108, 108);
        try {
            AlertDialog update = updateOffered();

            assertTrue(update.isShowing());
            assertEquals(SupportEndpoints.of(backend).updateTitle, shadowOf(update).getTitle().toString());
            // Updating is the only choice: no skip button.
            assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.button_update_app),
                    Finger.read(update.getButton(AlertDialog.BUTTON_POSITIVE)));
        } finally {
            SupportEndpoints.of(backend).setVersions(107, 0);
        }
    }

    @Test
    public void aNewerBuildIsOfferedAndCanBeSkipped() throws Exception {
        SupportEndpoints.of(backend).setVersions(108, 0);
        try {
            AlertDialog update = updateOffered();

            Finger.tap(update.getButton(AlertDialog.BUTTON_NEGATIVE));
            TestSession.await(() -> true);
            assertFalse(update.isShowing());
            assertNull(VersionCheckUtil.INSTANCE.getResponseLiveData().getValue());
        } finally {
            SupportEndpoints.of(backend).setVersions(107, 0);
        }
    }

    @Test
    public void aLinkGoesToTheLauncherToOpenIt() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/donate"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);

        Intent next = start(link);

        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("NEEDS_BRANCH_INIT", false));
        assertEquals(link.getData(), next.getData());
    }

    @Test
    public void aLinkToTheCarriersSiteOpensTheAppHomeAtItsTarget() throws Exception {
        EulaJobsTest.signIn();
        OnboardingUtil.setLauncherChecksPassed(true);
        android.content.Context app = RuntimeEnvironment.getApplication();
        String target = app.getString(R.string.deep_link_bill);
        Uri link = new Uri.Builder().scheme("https").authority("www.carrier.example").appendPath(target).build();
        // the phone finds the screen for the link in the app's manifest
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);

        permissionsAndTermsGiven();
        Intent home = openLink(link);
        assertEquals(LandingActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(target, ((ActivityNavAction) home.getSerializableExtra(DataView.Arg.FIRST.name())).getArgs()[0]);
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, home).setup();
        TestSession.await(() -> true);
        assertEquals(R.id.billFragment, PrepaidJobs.fragment(landing.get(), MainNavFragment.class).getBottomNav().getSelectedItemId());
        landing.pause().stop().destroy();
    }

    @Test
    public void signedOutTheLauncherWelcomesThenSignsInTheNumberOverMobileDataAndGoesHome() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/donate"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start(link)).setup().get();
        TestSession.await(() -> true);

        // The welcome screen's sign-in button, then the permissions (granted), then header enrichment:
        // the network names the phone's number and texts it a one-time code, typed here; the terms
        // are accepted and the launcher opens home.
        Finger.tap(PrepaidJobs.fragment(launcher, WelcomeNewFragment.class).requireView().findViewById(R.id.thirdButton));
        TestSession.await(() -> PrepaidJobs.fragment(launcher, OnboardingPermissionFragment.class) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        Finger.tap(PrepaidJobs.find(PrepaidJobs.fragment(launcher, OnboardingPermissionFragment.class).requireView(), Button.class));
        TestSession.await(() -> PrepaidJobs.fragment(launcher, HeaderEnrichFragment.class) != null);

        TestSession.await(() -> backend.store().pinFor(backend.store().deviceMsisdn) != null);
        PrepaidJobs.find(launcher.getWindow().getDecorView(), NumberPinLayout.class).setPin(backend.store().pinFor(backend.store().deviceMsisdn));
        TestSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent terms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EulaActivity.class.getName(), terms.getComponent().getClassName());
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, terms).setup().get();
        TestSession.await(() -> true);
        Finger.tap(EulaJobsTest.button(eula.getWindow().getDecorView(), eula.getString(R.string.accept)));
        shadowOf(launcher).receiveResult(terms, shadowOf(eula).getResultCode(), shadowOf(eula).getResultIntent());
        TestSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // Signed in as the phone's number (a service with no My Account login): its own analytics
        // token came with the service token, not an account token ("Bearer null", 401, sign-out).
        assertTrue(PeriodicSyncSetup.isLoggedIn());
        assertEquals("0412000003", CustomerCache.getServiceId());
        assertEquals(backend.store().analyticsToken("0412000003"), AnalyticsTokenManager.getAnalyticsTokenForService("0412000003"));
    }

    @Test
    public void aNotificationGoesToTheLauncherToOpenIt() throws Exception {
        VelnelorFcmListenerService messaging = Robolectric.setupService(VelnelorFcmListenerService.class);
        messaging.onMessageReceived(new RemoteMessage.Builder("sender")
                .addData("title", "Your bill").addData("body", "Your bill is ready").build());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);

        Intent next = start(shadowOf(notification.contentIntent).getSavedIntent());

        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("NEEDS_BRANCH_INIT", false));
    }

    @Test
    public void aTamperedDeviceIsWarnedBeforeTheLinkOpens() throws Exception {
        ShadowBuild.setTags("test-keys");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/donate"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);

        Intent next = start(link);
        assertTrue(next.getBooleanExtra("rootDetection", false));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        TestSession.await(() -> true);

        Fragment warning = launcher.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TamperedDeviceFragment).findFirst().orElse(null);
        assertNotNull(warning);
        // Its extra text opens the information about the warning.
        Finger.tap(warning.requireView().findViewById(R.id.textView));
        TestSession.await(() -> true);
    }
}
