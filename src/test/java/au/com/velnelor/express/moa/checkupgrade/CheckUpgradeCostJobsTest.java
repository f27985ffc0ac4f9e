package au.com.velnelor.express.moa.checkupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.databinding.PlanSelectionBinding;
import app.session.Finger;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.plan.PlanActivity;
import au.com.velnelor.express.moa.plan.PlanDeviceRepaymentsFragment;
import au.com.velnelor.express.moa.plan.PlanMainFragment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.UpgradeEndpoints;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Check upgrade cost: CheckUpgradeCostActivity (nothing in the app's code starts it; it is opened
 * here by its intent, as the manifest declares it) loads the signed-in postpaid service's upgrade
 * eligibility from the back end and shows what paying the contract out early costs.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpgradeCostJobsTest {

    @Test
    public void aPostpaidCustomerSeesWhatUpgradingNowCosts() throws Exception {
        Backend backend = TestSession.signIn("jo.citizen@example.com", "0412000001");
        // 24 months at $40 a month that began 20 months ago: 4 months ($160) are left to pay.
        UpgradeEndpoints.of(backend).setContract("0412000001", LocalDate.now().withDayOfMonth(1).minusMonths(20),
                24, new BigDecimal("40.00"), new BigDecimal("5.00"));

        CheckUpgradeCostActivity activity = Robolectric.buildActivity(CheckUpgradeCostActivity.class,
                PrepaidJobs.intent(CheckUpgradeCostActivity.class)).setup().visible().get();
        // The repayments left to pay out before upgrading now.
        TestSession.await(() -> PrepaidJobs.screen(activity).contains("$160.00"));
        assertFalse(activity.isFinishing());
        // the footer, beside the caption, says what a contract begun after the cutoff leaves to pay
        String screen = PrepaidJobs.screen(activity);
        assertTrue(screen, screen.contains(activity.getString(R.string.string_7f130409))
                && screen.contains(activity.getString(R.string.string_7f13040d)));
    }

    /**
     * The plan from the home's More tab: the handset under contract is listed, and its cost to
     * cancel opens the repayments left on it.
     */
    @Test
    public void thePlanFromTheMoreTabShowsTheHandsetAndItsRepaymentsLeft() throws Exception {
        Backend backend = TestSession.signIn("jo.citizen@example.com", "0412000001");
        // 24 months at $40 a month that began 20 months ago: 4 months ($160) are left to repay.
        UpgradeEndpoints.of(backend).setContract("0412000001", LocalDate.now().withDayOfMonth(1).minusMonths(20),
                24, new BigDecimal("40.00"), new BigDecimal("5.00")).device = "Phone X 128GB";

        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        TestSession.await(() -> PrepaidJobs.fragment(home, MainNavFragment.class) != null);
        MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.moreFragment));
        TestSession.await(() -> main.findChildFragment(R.id.moreFragment) != null && main.findChildFragment(R.id.moreFragment).getView() != null);
        Finger.tap(LandingJobsTest.menuRow(main.findChildFragment(R.id.moreFragment).getView(), Menu.PLAN));
        TestSession.await(() -> true);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), next.getComponent().getClassName());
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, next).setup().visible().get();

        // the handset's rows (the device section): its name, then its cost to cancel
        TestSession.await(() -> PrepaidJobs.fragment(plan, PlanMainFragment.class) != null
                && PrepaidJobs.fragment(plan, PlanMainFragment.class).getView() != null
                && PrepaidJobs.withText(PrepaidJobs.fragment(plan, PlanMainFragment.class).requireView(), "Phone X 128GB") != null);
        PlanSelectionBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(plan, PlanMainFragment.class));
        View cancel = null;
        for (int i = 1; i < screen.rootLayout.getChildCount() && cancel == null; i++) {
            if (PrepaidJobs.withText(screen.rootLayout.getChildAt(i - 1), "Phone X 128GB") != null) {
                cancel = PrepaidJobs.withText(screen.rootLayout.getChildAt(i), plan.getString(R.string.costToCancel));
            }
        }
        while (!cancel.hasOnClickListeners()) {
            cancel = (View) cancel.getParent();
        }
        Finger.tap(cancel);
        TestSession.await(() -> PrepaidJobs.fragment(plan, PlanDeviceRepaymentsFragment.class) != null
                && PrepaidJobs.fragment(plan, PlanDeviceRepaymentsFragment.class).getView() != null
                && PrepaidJobs.withText(PrepaidJobs.fragment(plan, PlanDeviceRepaymentsFragment.class).requireView(), "$160.00") != null);
    }
}
