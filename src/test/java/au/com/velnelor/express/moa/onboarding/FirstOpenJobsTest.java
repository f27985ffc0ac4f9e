package au.com.velnelor.express.moa.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.session.TestSession;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.express.views.layouts.NumberPinLayout;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;
import backend.Backend;

import com.google.android.material.snackbar.Snackbar;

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
 * service in, and the screen hands over to LauncherActivity for the remaining onboarding steps.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstOpenJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        au.com.velnelor.express.general.util.Pref.clearAll();
        OnboardingUtil.setLauncherChecksPassed(false);
        OnboardingUtil.setInitialChecksDone(false);
    }

    /** The first view of the given type under the view. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing the given text. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
    private static Intent started(ShadowActivity activity, Class<?> screen) {
        for (Intent next = activity.getNextStartedActivity(); next != null; next = activity.getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aNumberAndItsOneTimeCodeSignTheServiceIn() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        TestSession.await(() -> splash.peekNextStartedActivity() != null);
        AutoAccountActivity auto = Robolectric.buildActivity(AutoAccountActivity.class, splash.getNextStartedActivity()).setup().get();
        TestSession.await(() -> true);

        // The welcome screen's sign-in button offers the choices; the number is chosen.
        auto.findViewById(R.id.thirdButton).performClick();
        TestSession.await(() -> true);
        View choice = withText(dialog(auto.getSupportFragmentManager()).requireDialog().getWindow().getDecorView(),
                auto.getString(R.string.login_option_mobile));
        while (!choice.isClickable()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        TestSession.await(() -> true);

        find(auto.getWindow().getDecorView(), PhoneEditText.class).setText("0412000002");
        View next = auto.findViewById(R.id.clear_button);
        assertTrue(next.isEnabled());
        next.performClick();
        TestSession.await(() -> backend.store().pinFor("0412000002") != null);

        // A wrong code first: the screen stays for another try.
        NumberPinLayout code = find(auto.getWindow().getDecorView(), NumberPinLayout.class);
        String sent = backend.store().pinFor("0412000002");
        code.setPin(sent.equals("000000") ? "111111" : "000000");
        TestSession.await(() -> find(auto.getWindow().getDecorView(), Snackbar.SnackbarLayout.class) != null);
        assertFalse(PeriodicSyncSetup.isLoggedIn());
        assertFalse(auto.isFinishing());
        assertTrue(auto.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OtpVerificationFragment);

        code.setPin(sent);
        TestSession.await(() -> PeriodicSyncSetup.isLoggedIn() && auto.isFinishing());

        // The screen hands the signed-in service over to the launcher's onboarding steps.
        assertNotNull(started(shadowOf(auto), LauncherActivity.class));
    }
}
