package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.biometric.EnableBiometricFragment;
import app.databinding.BillingAccountCardBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.PinBinding;
import app.databinding.ProgressStateBinding;
import app.databinding.WelcomeBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.R;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.account.LoginFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.serviceswitcher.AccountListFragment;
import au.com.velnelor.express.moa.serviceswitcher.DisplayType;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.serviceswitcher.ServiceListFragment;
import au.com.velnelor.express.moa.settings.PinData;
import au.com.velnelor.express.moa.settings.PinFragment;
import au.com.velnelor.express.moa.settings.SettingsJobsTest;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.express.views.layouts.NumberPinLayout;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;
import backend.Backend;

import com.google.android.material.snackbar.Snackbar;

import network.AuthLockUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * First open with no account: the splash opens AutoAccountActivity; its welcome screen's sign-in
 * button offers the sign-in choices, "Mobile number" asks for the number, the back end sends a
 * one-time code to it; a wrong code leaves the screen for another try, the right one signs the
 * number's account in (an auto account); an app PIN is set, biometrics declined, and
 * LauncherActivity runs the remaining steps (permissions, terms, the service) to the home screen,
 * where the account stays signed in. "My Account" opens LoginActivity instead: a wrong password is
 * refused on the screen, the right one signs the login in and the same steps lead home.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstOpenJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartJobsTest.newInstall();
        MultiServiceUtil.clearSelection();
    }


    private static DialogFragment dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment found = fragment instanceof DialogFragment
                    ? (DialogFragment) fragment : dialog(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next started screen of the given class (a sign-in may also restart the app meanwhile). */
    public static Intent started(ShadowActivity activity, Class<?> screen) {
        for (Intent next = activity.getNextStartedActivity(); next != null; next = activity.getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Types the PIN into the PIN screen once it shows in the mode (its hidden input, the last field of PinLayout). */
    public static void enterPin(FragmentActivity activity, PinData.Mode mode, String pin) throws Exception {
        TestSession.await(() -> {
            PinFragment f = PrepaidJobs.fragment(activity, PinFragment.class);
            return f != null && f.isResumed() && f.getPinMode() == mode;
        });
        PinBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, PinFragment.class));
        EditText input = (EditText) screen.pinLayout.getChildAt(screen.pinLayout.getChildCount() - 1);
        for (int i = 1; i <= pin.length(); i++) {
            input.setText(pin.substring(0, i));
        }
        TestSession.await(() -> true);
    }

    /** Opens the app from the launcher and chooses the sign-in option with the text on its welcome screen. */
    static AutoAccountActivity chooseSignIn(int option) throws Exception {
        AutoAccountActivity auto = Robolectric.buildActivity(AutoAccountActivity.class,
                StartJobsTest.start(StartJobsTest.launcher())).setup().get();
        TestSession.await(() -> true);
        Finger.tap(auto.findViewById(R.id.thirdButton));
        TestSession.await(() -> true);
        View choice = PrepaidJobs.withText(dialog(auto.getSupportFragmentManager()).requireDialog().getWindow().getDecorView(),
                auto.getString(option));
        while (!choice.isClickable()) {
            choice = (View) choice.getParent();
        }
        Finger.tap(choice);
        TestSession.await(() -> true);
        return auto;
    }

    /** Grants the permissions the launcher asks for and accepts the terms it opens next. */
    private static void permissionsAndTerms(LauncherActivity launcher) throws Exception {
        TestSession.await(() -> PrepaidJobs.fragment(launcher, OnboardingPermissionFragment.class) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        Finger.tap(PrepaidJobs.find(PrepaidJobs.fragment(launcher, OnboardingPermissionFragment.class).requireView(), Button.class));
        TestSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);

        // The terms are accepted.
        Intent terms = shadowOf(launcher).getNextStartedActivity();
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, terms).setup().get();
        TestSession.await(() -> true);
        Finger.tap(EulaJobsTest.button(eula.getWindow().getDecorView(), eula.getString(R.string.accept)));
        shadowOf(launcher).receiveResult(terms, shadowOf(eula).getResultCode(), null);
        TestSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
    }

    /**
     * Runs the launcher's remaining onboarding steps for the signed-in account (permissions granted,
     * terms accepted, the prepaid service chosen) and opens the home screen it starts.
     */
    private static LandingActivity launcherToHome(Intent toLauncher) throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, toLauncher).setup().get();
        TestSession.await(() -> true);
        permissionsAndTerms(launcher);

        // The account's services are offered; the prepaid group's row, then the prepaid service's.
        Intent selection = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PaginatedServiceSelectionActivity.class.getName(), selection.getComponent().getClassName());
        PaginatedServiceSelectionActivity switcher = Robolectric.buildActivity(PaginatedServiceSelectionActivity.class, selection).setup().visible().get();
        TestSession.await(() -> {
            AccountListFragment f = PrepaidJobs.fragment(switcher, AccountListFragment.class);
            return f != null && f.getRecyclerView().getAdapter() != null && f.getRecyclerView().getAdapter().getItemCount() == 2
                    && SettingsJobsTest.row(f.getRecyclerView(), 1) != null;
        });
        RecyclerView accounts = PrepaidJobs.fragment(switcher, AccountListFragment.class).getRecyclerView();
        for (int i = 0; i < 2; i++) {
            BillingAccountCardBinding account = SettingsJobsTest.row(accounts, i);
            if (account.getDisplayType() == DisplayType.PREPAID_SERVICES) {
                Finger.tap(account.leftLayout);
            }
        }
        TestSession.await(() -> {
            ServiceListFragment f = PrepaidJobs.fragment(switcher, ServiceListFragment.class);
            return f != null && f.getRecyclerView().getAdapter() != null && f.getRecyclerView().getAdapter().getItemCount() == 1
                    && SettingsJobsTest.row(f.getRecyclerView(), 0) != null;
        });
        ProgressStateBinding service = SettingsJobsTest.row(PrepaidJobs.fragment(switcher, ServiceListFragment.class).getRecyclerView(), 0);
        Finger.tap(service.itemLayout);
        TestSession.await(switcher::isFinishing);
        assertEquals(2000, shadowOf(switcher).getResultCode());
        shadowOf(launcher).receiveResult(selection, 2000, null);
        TestSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);

        // Home is reached, and the service stays signed in once its screens have loaded.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), home.getComponent().getClassName());
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, home).setup().get();
        TestSession.await(() -> PrepaidJobs.screen(landing).contains("Prepaid Starter"));
        return landing;
    }

    @Test
    public void aNumberAndItsOneTimeCodeSignTheServiceIn() throws Exception {
        // The welcome screen's sign-in button offers the choices; the number is chosen.
        AutoAccountActivity auto = chooseSignIn(R.string.login_option_mobile);

        PrepaidJobs.find(auto.getWindow().getDecorView(), PhoneEditText.class).setText("0412000002");
        View next = auto.findViewById(R.id.clear_button);
        assertTrue(next.isEnabled());
        Finger.tap(next);
        TestSession.await(() -> backend.store().pinFor("0412000002") != null);

        // A wrong code first: the screen stays for another try.
        NumberPinLayout code = PrepaidJobs.find(auto.getWindow().getDecorView(), NumberPinLayout.class);
        String sent = backend.store().pinFor("0412000002");
        code.setPin(sent.equals("000000") ? "111111" : "000000");
        TestSession.await(() -> PrepaidJobs.find(auto.getWindow().getDecorView(), Snackbar.SnackbarLayout.class) != null);
        assertFalse(PeriodicSyncSetup.isLoggedIn());
        assertFalse(auto.isFinishing());
        assertTrue(auto.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OtpVerificationFragment);

        code.setPin(sent);
        // Biometric sign-in is declined.
        pinAndBiometrics(auto, false);

        // The screen hands the signed-in service over to the launcher's onboarding steps.
        Intent toLauncher = started(shadowOf(auto), LauncherActivity.class);
        assertNotNull(toLauncher);
        LandingActivity landing = launcherToHome(toLauncher);
        assertTrue(PeriodicSyncSetup.isLoggedIn());
        // still an auto account: the screens that need a My Account password ask for it
        assertTrue(AutoAccountAuth.isAutoAccount());
        assertFalse(landing.isFinishing());
    }

    /** The number's account is signed in: its introduction, then a new app PIN, twice; biometrics offered. */
    private static void pinAndBiometrics(AutoAccountActivity auto, boolean enabled) throws Exception {
        TestSession.await(() -> PrepaidJobs.fragment(auto, AutoAccountIntroductionFragment.class) != null);
        ImageButtonBinding introduction = PrepaidJobs.binding(PrepaidJobs.fragment(auto, AutoAccountIntroductionFragment.class));
        Finger.tap(introduction.actionButton);
        enterPin(auto, PinData.Mode.SETUP, "1357");
        enterPin(auto, PinData.Mode.CONFIRM, "1357");
        TestSession.await(() -> PrepaidJobs.fragment(auto, EnableBiometricFragment.class) != null);
        ButtonTextBinding offer = PrepaidJobs.binding(PrepaidJobs.fragment(auto, EnableBiometricFragment.class));
        Finger.tap(enabled ? offer.enableButton : EulaJobsTest.button(auto.getWindow().getDecorView(), auto.getString(R.string.cancel)));
        TestSession.await(() -> PeriodicSyncSetup.isLoggedIn() && auto.isFinishing());
        // Enable turns biometric unlock on, the other button leaves it off; neither locks the new account out
        assertEquals(enabled, AuthLockUtil.isBiometricEnabled());
        assertFalse(AuthLockUtil.isLockedOut());
    }

    /**
     * A new install opened from the launcher signs in the number (a service with no My Account login)
     * with its one-time code; the launcher's permissions and terms lead to the home it opens.
     */
    public static LandingActivity numberToHome(Backend backend, String number) throws Exception {
        AutoAccountActivity auto = numberAndCode(backend, number);
        TestSession.await(auto::isFinishing);
        LandingActivity landing = launcherToItsHome(auto);
        TestSession.await(() -> PrepaidJobs.screen(landing).contains("Prepaid Starter"));
        return landing;
    }

    /**
     * A new install signs in the number of a My Account login (an auto account) with its one-time code,
     * sets its app PIN and biometric sign-in, and the launcher's permissions and terms lead to the home of its one service.
     */
    public static LandingActivity autoAccountToHome(Backend backend, String number) throws Exception {
        AutoAccountActivity auto = numberAndCode(backend, number);
        pinAndBiometrics(auto, true);
        return launcherToItsHome(auto);
    }

    private static AutoAccountActivity numberAndCode(Backend backend, String number) throws Exception {
        AutoAccountActivity auto = chooseSignIn(R.string.login_option_mobile);
        PrepaidJobs.find(auto.getWindow().getDecorView(), PhoneEditText.class).setText(number);
        Finger.tap(auto.findViewById(R.id.clear_button));
        TestSession.await(() -> backend.store().pinFor(number) != null);
        PrepaidJobs.find(auto.getWindow().getDecorView(), NumberPinLayout.class).setPin(backend.store().pinFor(number));
        return auto;
    }

    private static LandingActivity launcherToItsHome(AutoAccountActivity auto) throws Exception {
        assertTrue(PeriodicSyncSetup.isLoggedIn());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, started(shadowOf(auto), LauncherActivity.class)).setup().get();
        permissionsAndTerms(launcher);
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(LandingActivity.class, home).setup().visible().get();
    }

    @Test
    public void aNumberWithNoLoginReachesAHomeWithItsServiceAndBalance() throws Exception {
        LandingActivity landing = numberToHome(backend, "0412000003");
        assertTrue(PrepaidJobs.screen(landing).contains("AUD 0.00"));
    }

    @Test
    public void theMyServicesLabelOfANumberOnlyHomeOffersSignInAndBackReturnsToTheHome() throws Exception {
        LandingActivity landing = numberToHome(backend, "0412000003");
        View myServices = landing.findViewById(R.id.tvService);
        assertTrue(myServices.isShown());
        Finger.tap(myServices);
        TestSession.await(() -> PrepaidJobs.fragment(landing, LoginFragment.class) != null);
        assertTrue(PrepaidJobs.fragment(landing, LoginFragment.class).requireView().isShown());

        landing.onBackPressed();
        TestSession.await(() -> true);
        MainNavFragment<?, ?> home = PrepaidJobs.fragment(landing, MainNavFragment.class);
        assertNotNull(home);
        assertTrue(home.getBottomNav().isShown());
        assertTrue(PrepaidJobs.screen(landing).contains("Prepaid Starter"));

        // Signing in there returns to the home too.
        Finger.tap(myServices);
        TestSession.await(() -> PrepaidJobs.fragment(landing, LoginFragment.class) != null);
        WelcomeBinding login = PrepaidJobs.binding(PrepaidJobs.fragment(landing, LoginFragment.class));
        login.usernameInput.setText("jo.citizen@example.com");
        login.passwordInput.setText("Secret-123");
        PrepaidJobs.settle();
        assertTrue(login.nextButton.isShown() && login.nextButton.isEnabled());
        Finger.tap(login.nextButton);
        TestSession.await(() -> MyAccountAuth.isLoggedIn() && PrepaidJobs.fragment(landing, LoginFragment.class) == null);
        assertTrue(PrepaidJobs.fragment(landing, MainNavFragment.class).getBottomNav().isShown());
    }

    @Test
    public void theWelcomeScreenOffersMyAccountSignIn() throws Exception {
        AutoAccountActivity auto = chooseSignIn(R.string.login_option_my_account);

        // The My Account sign-in screen opens for its result.
        assertNotNull(started(shadowOf(auto), LoginActivity.class));
        assertFalse(auto.isFinishing());
    }

    /** Types the login ID and password into the sign-in screen and taps its button. */
    public static void logIn(LoginActivity activity, String username, String password) throws Exception {
        WelcomeBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, LoginFragment.class));
        screen.usernameInput.requestFocus();
        screen.usernameInput.setText(username);
        screen.passwordInput.requestFocus();
        screen.passwordInput.setText(password);
        PrepaidJobs.settle();
        assertTrue(screen.nextButton.isEnabled());
        Finger.tap(screen.nextButton);
    }

    /** Types a wrong password for the login ID: the screen warns that the details are wrong and stays. */
    public static void logInRefused(LoginActivity login, String username) throws Exception {
        logIn(login, username, "Wrong-456");
        TestSession.await(() -> PrepaidJobs.find(login.getWindow().getDecorView(), Snackbar.SnackbarLayout.class) != null);
        assertTrue(PrepaidJobs.screen(PrepaidJobs.find(login.getWindow().getDecorView(), Snackbar.SnackbarLayout.class))
                .contains(login.getString(R.string.error_message_credentials)));
        assertFalse(login.isFinishing());
    }

    /** Opens the My Account sign-in screen as the welcome screen's sign-in choice starts it. */
    public static LoginActivity openLogin(Intent toLogin) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(login, LoginFragment.class) != null);
        return login;
    }

    @Test
    public void aLoginIdAndPasswordSignInAfterOneWrongPassword() throws Exception {
        AutoAccountActivity auto = chooseSignIn(R.string.login_option_my_account);
        Intent toLogin = started(shadowOf(auto), LoginActivity.class);
        LoginActivity login = openLogin(toLogin);

        // A wrong password: the screen warns and stays, no one is signed in.
        logInRefused(login, "jo.citizen@example.com");
        assertFalse(MyAccountAuth.isLoggedIn());

        // The right one signs the account in; the screen hands back to the welcome, which goes on
        // to the launcher's steps and home.
        logIn(login, "jo.citizen@example.com", "Secret-123");
        TestSession.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultCode());
        shadowOf(auto).receiveResult(toLogin, LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultIntent());
        TestSession.await(auto::isFinishing);
        LandingActivity landing = launcherToHome(started(shadowOf(auto), LauncherActivity.class));
        assertTrue(MyAccountAuth.isLoggedIn());
        assertFalse(landing.isFinishing());
    }
}
