package au.com.velnelor.express.moa.bill;

import static au.com.velnelor.express.moa.bill.BillJobsTest.awaitText;
import static au.com.velnelor.express.moa.bill.BillJobsTest.click;
import static au.com.velnelor.express.moa.recharge.PrepaidJobs.fragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.session.TestSession;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.fragment.MoreFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.subscription.payments.PaymentsActivity;
import au.com.velnelor.express.moa.subscription.payments.PaymentsMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The subscription customer kim.subs@example.com (service 0412000050): the subscription home and
 * its payments, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentsTest {

    @Before
    public void setUp() throws Exception {
        TestSession.start();
        TestSession.signIn("kim.subs@example.com", "0412000050");
    }

    @Test
    public void theSubscriptionHomesPaymentsShowTheNextEstimatedCharge() throws Exception {
        LandingActivity landing = BillJobsTest.openHome();
        assertEquals(R.id.fragmentSubsBalanceHome, landing.getNavController().getCurrentDestination().getId());

        // The More tab's payment entry.
        fragment(landing, MainNavFragment.class).getBottomNav().setSelectedItemId(R.id.moreFragment);
        TestSession.await(() -> fragment(landing, MoreFragment.class) != null && fragment(landing, MoreFragment.class).getView() != null);
        String payment = landing.getString(R.string.label_payment);
        awaitText(() -> fragment(landing, MoreFragment.class).getView(), payment);
        click(fragment(landing, MoreFragment.class).getView(), payment);

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, next).setup().get();
        // The estimate is the current bill's charges.
        awaitText(() -> fragment(activity, PaymentsMainFragment.class) == null ? null
                : fragment(activity, PaymentsMainFragment.class).getView(), "85.40");
    }
}
