package au.com.velnelor.express.moa.checkupgrade;

import static org.junit.Assert.assertFalse;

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
    }
}
