/*
 * Drives the auto recharge screen under Robolectric, opened from the home's auto recharge link,
 * and checks both what the test back end stores for the account and what the screen shows next.
 * Each test taps through recharge selection. It then goes to either the new-card form or the
 * stored-card confirmation, waits on the account's autoRecharge map changing, and expects the auto
 * recharge summary afterwards. Back-end state the tests set is put back in finally blocks, so a
 * later test starts with no auto recharge on the account and card payments off.
 */
package au.com.velnelor.express.moa.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AccountDetailsBinding;
import app.databinding.CardDetailsBinding6;
import app.databinding.ContentHeaderBinding;
import app.databinding.RechargeBinding4;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeActivity;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSummaryFragment;
import au.com.velnelor.express.moa.recharge.autorecharge.NewCardAutoRechargeFragment;
import au.com.velnelor.express.moa.recharge.autorecharge.StoredCardAutoRechargeFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionFragment;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import backend.Backend;
import backend.BillingEndpoints;
import backend.RechargeEndpoints;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting up auto recharge from the home's auto recharge link, with a new card and with the stored card; its summary follows. */
@RunWith(RobolectricTestRunner.class)
public class AutoRechargeSetupTest {

    /**
     * Depth-first search of the view tree for the first view whose data binding is an
     * AccountDetailsBinding, used here as a recharge row. Children are visited in index order, so
     * the first row in layout order wins, and null means no such row is bound yet.
     */
    private static AccountDetailsBinding firstRecharge(View view) {
        Object b = DataBindingUtil.getBinding(view);
        if (b instanceof AccountDetailsBinding) {
            return (AccountDetailsBinding) b;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AccountDetailsBinding found = firstRecharge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The auto recharge screen as the home opens it for its auto recharge link (as LauncherActivity hands the link on). */
    private static AutoRechargeActivity fromTheHomesLink() throws Exception {
        String target = au.com.velnelor.express.moa.util.AppLink.AUTO_RECHARGE.getLink();
        // The home gets the link twice, as an ActivityNavAction under FIRST and as a URI under
        // SECOND, and is expected to start the auto recharge activity from it.
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome(
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), au.com.velnelor.express.moa.main.LandingActivity.class)
                        .putExtra(au.com.velnelor.express.general.ui.DataView.Arg.FIRST.name(), new au.com.velnelor.express.moa.navigation.ActivityNavAction(null, target))
                        .putExtra(au.com.velnelor.express.general.ui.DataView.Arg.SECOND.name(), "velnelor://app/" + target));
        // The home starts the next activity only after the test has opened it, so wait until
        // Robolectric has recorded it; getNextStartedActivity then takes that intent off the
        // queue.
        TestSession.await(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // The intercepted intent is built into a real AutoRechargeActivity and brought to the
        // visible state so its fragments inflate and lay out.
        return org.robolectric.Robolectric.buildActivity(AutoRechargeActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void autoRechargeWithANewCardIsPutInForce() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // Card payments are approved only for this test; the finally block turns them back off.
        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        // The account's back-end record: its autoRecharge map stays null until a setup is saved,
        // and the test polls it directly rather than going through the app.
        RechargeEndpoints.Prepaid account = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID);
        try {
            AutoRechargeActivity activity = fromTheHomesLink();
            TestSession.await(() -> PrepaidJobs.fragment(activity, RechargeSelectionFragment.class) != null);
            // Settling after the fragment appears lets its list bind before the tree is searched
            // for a row.
            PrepaidJobs.settle();
            AccountDetailsBinding recharge = firstRecharge(activity.getWindow().getDecorView());
            assertNotNull("a recharge on offer", recharge);
            // Tapping the first recharge's subtitle picks that recharge and moves on to the
            // new-card form.
            Finger.tap(recharge.subtitleView);
            TestSession.await(() -> PrepaidJobs.fragment(activity, NewCardAutoRechargeFragment.class) != null);
            PrepaidJobs.settle();
            CardDetailsBinding6 card = PrepaidJobs.binding(PrepaidJobs.fragment(activity, NewCardAutoRechargeFragment.class));
            List<ValidatedEditText> fields = card.cardDetails.getFields();
            // Fields are filled by index in getFields order; the number's last four digits, 1111,
            // are what paymentDescription must end with below.
            fields.get(0).setText("4111111111111111");
            fields.get(1).setText("12/30");
            fields.get(2).setText("123");
            // Settling lets field validation run, which is what enables the submit button checked
            // next.
            PrepaidJobs.settle();
            assertTrue("a valid card enables the setup", card.submitButton.isEnabled());
            Finger.tap(card.submitButton);
            TestSession.await(() -> account.autoRecharge != null);
            Map<String, Object> ar = account.autoRecharge;
            assertEquals("WAIT_NEXT", ar.get("autoRechargeStatus"));
            assertTrue("paid by the new card: " + ar, String.valueOf(ar.get("paymentDescription")).endsWith("1111"));
            // the interval is read back from its label: the recharge's 28 days
            assertEquals("28", ar.get("autoRechargeInterval"));
            // the amount of the recharge chosen (UVT40: $40)
            assertEquals("UVT40", ar.get("nextRechargeUVT"));
            // The amount comes back as the string form of a double, 40.0, not as the 40 of the
            // recharge's label.
            assertEquals("40.0", ar.get("nextRechargeAmount"));
            // the summary of the auto recharge now in force follows
            TestSession.await(() -> PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class) != null);
            // The summary must show the amount after a space, matching the $40 recharge chosen.
            assertTrue(PrepaidJobs.screen(PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class).requireView()).contains(" 40"));
        } finally {
            // Puts back what the test changed even on failure: payments refused again and no auto
            // recharge on the account.
            BillingEndpoints.of(backend).setCardPaymentsApproved(false);
            account.autoRecharge = null;
        }
    }

    @Test
    public void autoRechargeWithTheStoredCardIsPutInForce() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        RechargeEndpoints.Prepaid account = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID);
        // an auto recharge already in force, paid by the card it keeps
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("autoRechargeID", "ar-1");
        stored.put("autoRechargeStatus", "WAIT_NEXT");
        stored.put("paymentMethod", "CREDIT_CARD");
        stored.put("paymentDescription", "XXXX-XXXX-XXXX-4444");
        stored.put("nextRechargeAmount", "30");
        stored.put("autoRechargeInterval", "28");
        // With this map in place before the activity opens, the screen starts on the summary
        // rather than on recharge selection.
        account.autoRecharge = stored;
        try {
            AutoRechargeActivity activity = fromTheHomesLink();
            TestSession.await(() -> PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class) != null);
            PrepaidJobs.settle();
            // change its amount from its summary: a recharge is chosen, then paid by the stored card
            RechargeBinding4 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class));
            // On this summary the cancel button carries the Change amount action, so its label is
            // checked before it is tapped.
            assertTrue(summary.cancelButton.isShown());
            assertEquals("Change amount", Finger.read(summary.cancelButton));
            Finger.tap(summary.cancelButton);
            TestSession.await(() -> PrepaidJobs.fragment(activity, RechargeSelectionFragment.class) != null);
            PrepaidJobs.settle();
            // Unlike the first test, the row is not null-checked here; a missing row fails with a
            // NullPointerException.
            Finger.tap(firstRecharge(activity.getWindow().getDecorView()).subtitleView);
            TestSession.await(() -> PrepaidJobs.fragment(activity, StoredCardAutoRechargeFragment.class) != null);
            PrepaidJobs.settle();
            ContentHeaderBinding card = PrepaidJobs.binding(PrepaidJobs.fragment(activity, StoredCardAutoRechargeFragment.class));
            // Confirming on the stored-card screen saves the change without any card details being
            // entered.
            Finger.tap(card.actionButton);
            // Compares references: the wait ends only when the back end puts a different map in
            // place, so an in-place edit of stored would never end it.
            TestSession.await(() -> account.autoRecharge != stored);
            assertEquals("WAIT_NEXT", account.autoRecharge.get("autoRechargeStatus"));
            // The stored card's masked description carries over unchanged to the new setup.
            assertEquals("XXXX-XXXX-XXXX-4444", account.autoRecharge.get("paymentDescription"));
            // the amount is read back from its label: the recharge chosen (UVT40: $40), not the $30 in force
            assertEquals("UVT40", account.autoRecharge.get("nextRechargeUVT"));
            assertEquals("40.0", account.autoRecharge.get("nextRechargeAmount"));
            TestSession.await(() -> PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class) != null);
        } finally {
            // Clears the auto recharge so the seeded one does not leak into later tests.
            account.autoRecharge = null;
        }
    }
}
