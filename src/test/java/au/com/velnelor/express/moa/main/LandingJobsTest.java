package au.com.velnelor.express.moa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.session.TestSession;
import app.session2.AccountAuthSession;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.account.AccountCallback;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.model.AuthToken;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.fragment.ServiceFragment;
import au.com.velnelor.express.moa.usage.PrepaidUsageFragment2;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen: after signing in the seeded customer jo.citizen@example.com through
 * MyAccountAuth, LandingActivity opens as the launcher opens it, with its bottom navigation and the
 * start tab of the selected service's type.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {

    private static final String POSTPAID = "0412000001";
    private static final String PREPAID = "0412000002";

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    private static void signInTo(String serviceId) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        AccountAuthSession session = new AccountAuthSession("jo.citizen@example.com", "Secret-123");
        session.setMsisdn(serviceId);
        MyAccountAuth.authenticate(new AccountCallback() {
            @Override public void onLoginComplete(Account account, AuthToken authToken) { }
            @Override public void onProfileLoaded(MultiServiceProfile profile) { outcome.set(profile); }
            @Override public void onAuthError(AuthError error) { outcome.set(error); }
            @Override public void onProfileError(Throwable throwable) { outcome.set(throwable); }
            @Override public void onNoLinkedAccounts() { }
            @Override public void onLinkedAccountsFound() { }
        }, session);
        TestSession.await(() -> outcome.get() != null);
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof MultiServiceProfile);
        MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById(serviceId), false);
        TestSession.await(() -> true);
    }

    private static LandingActivity openHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        TestSession.await(() -> true);
        return activity;
    }

    private static Fragment findFragment(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : findFragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static BottomNavigationView findBottomNav(View view) {
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BottomNavigationView found = findBottomNav(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPostpaidCustomerStartsOnTheBillHomeWithItsTabs() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();

        assertEquals(R.id.fragmentBillHome, activity.getNavController().getCurrentDestination().getId());
        BottomNavigationView nav = findBottomNav(activity.getWindow().getDecorView());
        assertNotNull(nav);
        assertTrue(nav.getMenu().size() > 0);
    }

    @Test
    public void aPrepaidCustomerStartsOnTheUsageHomeWithItsTabs() throws Exception {
        signInTo(PREPAID);
        LandingActivity activity = openHome();

        assertEquals(R.id.fragmentUsageHome, activity.getNavController().getCurrentDestination().getId());
        BottomNavigationView nav = findBottomNav(activity.getWindow().getDecorView());
        assertNotNull(nav);
        assertTrue(nav.getMenu().size() > 0);
        // the home tab's service card holds the prepaid usage (credit and data) of the service
        Fragment home = findFragment(activity.getSupportFragmentManager(), ServiceFragment.class);
        assertNotNull(home);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PrepaidUsageFragment2);
    }
}
