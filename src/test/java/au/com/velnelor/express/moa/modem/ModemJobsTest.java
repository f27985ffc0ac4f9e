package au.com.velnelor.express.moa.modem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import android.view.View;
import android.view.ViewGroup;
import app.databinding.DualTextBinding2;
import app.databinding.WifiBoosterStepBinding;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity;
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.moa.setupguide.guide.modems.ModemGuideActivity;
import au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster.WifiBoosterAllSetFragment;
import au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster.WifiBoosterGuideFragmentArgs;
import au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster.WifiBoosterGuideStep;
import au.com.velnelor.express.moa.support.SupportActivity;
import au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest;
import au.com.velnelor.express.moa.onboarding.StartJobsTest;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.serviceswitcher.ServiceListFragment;
import au.com.velnelor.express.moa.settings.SettingsJobsTest;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideJobsTest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.LoginBinding;
import app.databinding.ImageHeaderBinding;
import app.databinding.WifiSettingsBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import com.apptimize.Apptimize;
import au.com.velnelor.express.moa.modem.independent.ModemManagementActivity;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.modem.model.DeviceInfo;
import au.com.velnelor.express.moa.modem.model.ModemResponse;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.ModemEndpoints;


import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Modem management against the modem stand-in on this machine: the log-in and the modem's details,
 * in the home's service tab and as the Wi-Fi booster guide opens it (ModemManagementActivity, no
 * extras), and the Wi-Fi bands, opened as ModemManagementDetailsActivity reads its WIFI_BANDS root
 * (no caller in the tree starts it so, README); and the Wi-Fi booster guide from Support's modem
 * guide entry to its all-set screen, whose modem management, from a home signed in by number only,
 * asks for the My Account sign-in and goes on to the service switcher and modem management.
 */
@RunWith(RobolectricTestRunner.class)
public class ModemJobsTest {

    private static final String FIXED = "0398765432";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    /** The innermost fragment shown. */
    static Fragment shown(FragmentManager manager) {
        Fragment last = null;
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible()) {
                last = f;
            }
        }
        if (last == null) {
            return null;
        }
        Fragment inner = shown(last.getChildFragmentManager());
        return inner == null ? last : inner;
    }

    static Object binding(Object fragment) throws Exception {
        java.lang.reflect.Field field = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(fragment);
    }

    /** Signs in the seeded fixed-service customer through MyAccountAuth and picks the service. */
    public static void signIn() throws Exception {
        TestSession.signIn("pat.home@example.com", FIXED);
    }

    /** The modem's last reply that the screen's view model posted. */
    static ModemResponse<?> reply(Object fragment) {
        try {
            java.lang.reflect.Field vm = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("viewModel");
            vm.setAccessible(true);
            java.lang.reflect.Field data = au.com.velnelor.express.general.ui.BaseViewModel.class.getDeclaredField("data");
            data.setAccessible(true);
            return (ModemResponse<?>) ((androidx.lifecycle.LiveData<?>) data.get(vm.get(fragment))).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into a field as a user does: focus, text, then the field's validation delay. */
    static void type(android.widget.EditText field, String text) throws Exception {
        field.requestFocus();
        field.setText(text);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void aWrongPasswordIsRefusedThenTheRightOneLogsIn() throws Exception {
        ModemEndpoints.modem(backend).password = "Modem123x";
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModemManagementActivity.class);
        ModemManagementActivity activity = Robolectric.buildActivity(ModemManagementActivity.class, intent).setup().get();
        TestSession.await(() -> true);
        ModemLoginFragment login = (ModemLoginFragment) shown(activity.getSupportFragmentManager());
        LoginBinding form = (LoginBinding) binding(login);
        // the forgotten password link opens the modem's password help, which a tap closes
        Finger.tap(form.forgotText);
        android.app.Dialog help = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.modem_forgot_password_help), Finger.read(help.findViewById(R.id.label)));
        Finger.tap(help.findViewById(R.id.label));
        assertFalse(help.isShowing());

        // the two fields say what they take: a tap on each, its hint
        Finger.tap(form.usernameField);
        assertEquals(activity.getString(R.string.word_username), form.usernameField.getHint().toString());
        Finger.tap(form.passwordField);
        assertEquals(activity.getString(R.string.password), form.passwordField.getHint().toString());
        type(form.usernameField, "admin");
        type(form.passwordField, "Wrong123x");
        form.usernameField.requestFocus();
        TestSession.await(() -> true);
        assertTrue(form.loginButton.isEnabled());
        Finger.tap(form.loginButton);
        TestSession.await(() -> reply(login) != null);

        assertEquals("XMO_AUTHENTICATION_ERR", reply(login).getReply().getError().getDescription());

        assertFalse(activity.isFinishing());
        assertNotEquals(Boolean.TRUE, ModemStateHolder.INSTANCE.getState().getValue());

        type(form.passwordField, "Modem123x");
        form.usernameField.requestFocus();
        Finger.tap(form.loginButton);
        TestSession.await(() -> Boolean.TRUE.equals(ModemStateHolder.INSTANCE.getState().getValue()));

        // the modem tab's screen (as in the home's service tab) stays open and shows the modem's details
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        TestSession.await(() -> shown(activity.getSupportFragmentManager()) instanceof ModemDetailsFragment);
        PrepaidJobs.settle();
        // signed in, the details no longer offer the modem's sign-in
        app.databinding.DeviceInfoBinding details = (app.databinding.DeviceInfoBinding) binding(shown(activity.getSupportFragmentManager()));
        assertFalse(details.loginRequired.isShown());
        // Restart modem, once confirmed, restarts the modem; the snackbar that follows shows at the
        // foot of the screen, below Modem details and Log out
        Finger.tap(details.manage);
        Finger.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        View decor = activity.getWindow().getDecorView();
        TestSession.await(() -> ModemEndpoints.modem(backend).reboots == 1
                && PrepaidJobs.find(decor, com.google.android.material.snackbar.Snackbar.SnackbarLayout.class) != null);
        PrepaidJobs.settle();
        android.graphics.Rect bar = new android.graphics.Rect();
        android.graphics.Rect logout = new android.graphics.Rect();
        assertTrue(PrepaidJobs.find(decor, com.google.android.material.snackbar.Snackbar.SnackbarLayout.class).getGlobalVisibleRect(bar));
        assertTrue(details.logout.getGlobalVisibleRect(logout));
        assertTrue(bar + " " + logout, bar.top >= logout.bottom && bar.bottom <= decor.getHeight());
        // its Modem details button opens the modem's band steering details
        assertEquals(activity.getString(R.string.word_modem_details), Finger.read(details.navigate));
        Finger.tap(details.navigate);
        TestSession.await(() -> shown(activity.getSupportFragmentManager()) instanceof BandSteeringInfoFragment);
        android.view.ViewGroup info = (android.view.ViewGroup) ((androidx.databinding.ViewDataBinding) binding(shown(activity.getSupportFragmentManager()))).getRoot();
        assertEquals(activity.getString(R.string.band_steering_info_body), Finger.read((android.widget.TextView) info.getChildAt(0)));
    }

    /** The broadband customer logs in to the modem in the home's service tab: the home stays open. */
    @Test
    public void loggingInFromTheServiceTabsModemTabKeepsTheHome() throws Exception {
        Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT.getFeatureFlag(), true);
        try {
            ModemEndpoints.modem(backend).password = "Modem123x";
            signIn();
            LandingActivity home = LandingJobsTest.openHome();
            // a fixed service's home shows its usage tips first; the customer reads them through
            app.session.UsageTips.readThrough();
            ServiceAddonSettingFragment tabs = LandingJobsTest.serviceTab(home, 2);
            TestSession.await(() -> shown(tabs.getChildFragmentManager()) instanceof ModemLoginFragment);
            // the modem tab's title shows whole within its tab
            android.widget.TextView modemTab = ((com.google.android.material.tabs.TabLayout) tabs.requireView().findViewById(R.id.tabLayout))
                    .getTabAt(2).getCustomView().findViewById(R.id.title);
            assertEquals(home.getString(R.string.tab_title_manage_modem), Finger.read(modemTab));
            android.graphics.Rect modemTabBox = new android.graphics.Rect();
            modemTab.getGlobalVisibleRect(modemTabBox);
            assertEquals(modemTab.getHeight(), modemTabBox.height());
            LoginBinding form = (LoginBinding) binding(shown(tabs.getChildFragmentManager()));
            // the help link reads what its tap opens: the forgotten password help
            assertTrue(form.forgotText.isShown());
            assertEquals(home.getString(R.string.forgot_password_label), Finger.read(form.forgotText));
            type(form.usernameField, "admin");
            type(form.passwordField, ModemEndpoints.modem(backend).password);
            form.usernameField.requestFocus();
            TestSession.await(() -> true);
            assertTrue(form.loginButton.isEnabled());
            Finger.tap(form.loginButton);
            TestSession.await(() -> Boolean.TRUE.equals(ModemStateHolder.INSTANCE.getState().getValue()));
            assertFalse(home.isFinishing());
            // the tab moves on to the modem's details
            TestSession.await(() -> shown(tabs.getChildFragmentManager()) instanceof ModemDetailsFragment);
            ModemEndpoints.Modem modem = ModemEndpoints.modem(backend);
            String screen = PrepaidJobs.screen(shown(tabs.getChildFragmentManager()).requireView());
            assertTrue(screen, screen.contains(modem.modelName) && screen.contains(modem.macAddress) && screen.contains(modem.softwareVersion));
        } finally {
            LandingJobsTest.closeHome();
            ModemStateHolder.INSTANCE.getState().setValue(null);
            Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT.getFeatureFlag(), false);
        }
    }

    /**
     * The Wi-Fi booster guide, offered while its flag is on, from Support's modem guide entry: its
     * overview, get started, its five steps (the first from the guide's graph), then the last
     * step's finish link to the all-set screen.
     */
    @Test
    public void theWifiBoosterGuideIsFollowedToTheAllSetScreen() throws Exception {
        Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_WIFI_BOOSTER_GUIDE.getFeatureFlag(), true);
        Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT.getFeatureFlag(), true);
        try {
            // a home signed in by number only: no My Account sign-in yet
            backend = StartJobsTest.newInstall();
            MultiServiceUtil.clearSelection();
            LandingActivity home = FirstOpenJobsTest.numberToHome(backend, "0412000003");
            assertFalse(MyAccountAuth.isLoggedIn());
            SupportActivity support = LandingJobsTest.openSupport(home);
            Finger.tap(LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.MODEM_INSTALLATION_GUIDE));
            TestSession.await(() -> true);
            BroadbandSetupGuidesActivity guides = Robolectric.buildActivity(BroadbandSetupGuidesActivity.class,
                    Shadows.shadowOf(support).getNextStartedActivity()).setup().get();
            TestSession.await(() -> true);
            // the modem list's row of the Wi-Fi booster
            ViewGroup modems = (ViewGroup) field(binding(guides.getCurrentFragment()), DualTextBinding2.class, "secondContainer");
            String booster = guides.getString(ModemType.SAGEMCOM_WIFI_BOOSTER.getNameRes());
            View row = null;
            for (int i = 0; i < modems.getChildCount(); i++) {
                row = PrepaidJobs.screen(modems.getChildAt(i)).contains(booster) ? modems.getChildAt(i) : row;
            }
            Finger.tap(row);
            TestSession.await(() -> true);
            Intent overviewIntent = Shadows.shadowOf(guides).getNextStartedActivity();
            assertEquals(SetupGuideType.WIFI_BOOSTER, overviewIntent.getSerializableExtra("FIRST"));
            Intent guideIntent = SetupGuideJobsTest.throughOverview(guides, overviewIntent);
            assertEquals(ModemGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
            assertEquals(SetupGuideType.WIFI_BOOSTER, guideIntent.getSerializableExtra("FIRST"));

            // the guide opens at its first step; each step's button opens the next, up to the last
            ModemGuideActivity guide = Robolectric.buildActivity(ModemGuideActivity.class, guideIntent).setup().get();
            TestSession.await(() -> true);
            for (WifiBoosterGuideStep expected : WifiBoosterGuideStep.values()) {
                Fragment step = shown(guide.getSupportFragmentManager());
                assertEquals(expected, WifiBoosterGuideFragmentArgs.fromBundle(step.requireArguments()).getWifiBoosterGuideStep());
                // the test step's own part shows on that step alone
                assertEquals(expected == WifiBoosterGuideStep.STEP_5, ((WifiBoosterStepBinding) binding(step)).stepProgress.getRoot().isShown());
                if (expected != WifiBoosterGuideStep.STEP_5) {
                    Finger.tap(((WifiBoosterStepBinding) binding(step)).actionButton);
                    TestSession.await(() -> true);
                }
            }
            // the last step's link reads what it does and finishes the guide: the all-set screen
            WifiBoosterStepBinding last = (WifiBoosterStepBinding) binding(shown(guide.getSupportFragmentManager()));
            assertEquals(guide.getString(R.string.wifi_booster_finish_guide), Finger.read(last.titleText));
            Finger.tap(last.titleText);
            TestSession.await(() -> shown(guide.getSupportFragmentManager()) instanceof WifiBoosterAllSetFragment);

            // its button asks for the My Account sign-in first, as it says; signed in, modem management opens
            app.databinding.ToggleActionBinding allSet = (app.databinding.ToggleActionBinding) binding(shown(guide.getSupportFragmentManager()));
            assertEquals(guide.getString(R.string.string_7f131bfd), Finger.read(allSet.actionButton));
            assertEquals(guide.getString(R.string.wifi_booster_finish_guide), Finger.read(allSet.titleView));
            Finger.tap(allSet.actionButton);
            TestSession.await(() -> Shadows.shadowOf(guide).peekNextStartedActivity() != null);
            LoginActivity login = FirstOpenJobsTest.openLogin(
                    FirstOpenJobsTest.started(Shadows.shadowOf(guide), LoginActivity.class));
            FirstOpenJobsTest.logIn(login, "pat.home@example.com", "Secret-123");
            TestSession.await(login::isFinishing);
            TestSession.await(() -> Shadows.shadowOf(guide).peekNextStartedActivity() != null);
            // the number's service is no broadband: the service switcher, where the customer picks the broadband service
            Intent toSwitcher = Shadows.shadowOf(guide).getNextStartedActivity();
            assertEquals(PaginatedServiceSelectionActivity.class.getName(), toSwitcher.getComponent().getClassName());
            PaginatedServiceSelectionActivity switcher = Robolectric.buildActivity(
                    PaginatedServiceSelectionActivity.class, toSwitcher).setup().visible().get();
            TestSession.await(() -> {
                ServiceListFragment f = PrepaidJobs.fragment(switcher, ServiceListFragment.class);
                return f != null && f.getRecyclerView().getAdapter() != null && SettingsJobsTest.row(f.getRecyclerView(), 0) != null;
            });
            androidx.recyclerview.widget.RecyclerView services = PrepaidJobs.fragment(switcher, ServiceListFragment.class).getRecyclerView();
            // under its billing account's number, in groups of four
            String accountServices = PrepaidJobs.screen(switcher);
            assertTrue(accountServices, accountServices.contains("9000 0000 2") && accountServices.contains("Home Internet 500GB"));
            Finger.tap(((app.databinding.ProgressStateBinding) SettingsJobsTest.row(services, 0)).itemLayout);
            TestSession.await(() -> switcher.isFinishing() && guide.isFinishing());
            assertEquals(ModemManagementActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_WIFI_BOOSTER_GUIDE.getFeatureFlag(), false);
            Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT.getFeatureFlag(), false);
        }
    }

    public static Object field(Object owner, Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theWifiNameOfABandChanges() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Logged in to the modem before, as the log-in screen stores it.
        TokenManager.setModemCredentials("admin", ModemEndpoints.modem(backend).password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModemManagementDetailsActivity.class)
                .putExtra("FIRST", ModemManagementRoot.WIFI_BANDS).putExtra("SECOND", true);
        ModemManagementDetailsActivity activity = Robolectric.buildActivity(ModemManagementDetailsActivity.class, intent).setup().get();
        TestSession.await(() -> true);
        WifiBandsFragment bands = (WifiBandsFragment) shown(activity.getSupportFragmentManager());
        TestSession.await(() -> reply(bands) != null);
        ImageHeaderBinding summary = (ImageHeaderBinding) binding(bands);
        Finger.tap(summary.imageOne);
        TestSession.await(() -> shown(activity.getSupportFragmentManager()) instanceof WifiBandDetailsFragment);
        WifiBandDetailsFragment details = (WifiBandDetailsFragment) shown(activity.getSupportFragmentManager());
        TestSession.await(() -> reply(details) != null);
        WifiSettingsBinding settings = (WifiSettingsBinding) binding(details);
        assertEquals("Velnelor-0001", Finger.read(settings.ssidInput));

        type(settings.ssidInput, "Home-Wifi");
        // a passphrase of 20 characters, within the field's 8 to 63
        type(settings.passwordInput, "Home-Wifi-Pass-2026x");
        settings.ssidInput.requestFocus();
        TestSession.await(() -> true);
        // the button that reads Save is the binding's cancelButton, as the screen wires it
        assertEquals("Save", Finger.read(settings.cancelButton));
        assertTrue(settings.cancelButton.isEnabled());
        Finger.tap(settings.cancelButton);
        android.widget.Button save = ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Save", Finger.read(save));
        Finger.tap(save);
        TestSession.await(() -> shown(activity.getSupportFragmentManager()) instanceof WifiBandUpdatedFragment);

        assertEquals("Home-Wifi", ModemEndpoints.modem(backend).ssids.get("WL_PRIV"));
        assertEquals("Home-Wifi-Pass-2026x", ModemEndpoints.modem(backend).passphrases.get("PRIV0"));
    }
}
