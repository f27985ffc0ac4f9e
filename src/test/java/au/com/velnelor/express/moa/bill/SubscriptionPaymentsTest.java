/*
 * Robolectric tests that sign a subscription customer in before each test, then drive the app by
 * tapping views and polling with TestSession.await until each screen or back-end change appears.
 * The first test goes from the landing activity's More tab to the payments activity and checks the
 * estimate. It then opens the payment history and takes the first payment out of the account's
 * list so the receipt lookup fails, restoring it afterwards. The second test starts direct debit
 * with no arguments, picks the one saved card, accepts the terms and checks the account's debit
 * fields. Both tests reach the account through BillingEndpoints, from the store of the back end
 * that setUp keeps.
 */
package au.com.velnelor.express.moa.bill;

import static au.com.velnelor.express.moa.bill.BillJobsTest.awaitText;
import static au.com.velnelor.express.moa.bill.BillJobsTest.click;
import static au.com.velnelor.express.moa.recharge.PrepaidJobs.fragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderContentBinding7;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.fragment.MoreFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.subscription.payments.PaymentsActivity;
import au.com.velnelor.express.moa.subscription.payments.PaymentsMainFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitActivity;
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitFragment;
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitTermsFragment;
import backend.Backend;
import backend.BillingEndpoints;

import java.util.function.Supplier;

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

    /**
     * Set by setUp before every test; the tests look up the signed-in service's billing account in
     * its store.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The session is started first and its back end kept; the sign-in then picks the
        // subscription service whose home the first test expects.
        backend = TestSession.start();
        TestSession.signIn("kim.subs@example.com", "0412000050");
    }

    @Test
    public void theSubscriptionHomesPaymentsShowTheNextEstimatedCharge() throws Exception {
        LandingActivity landing = BillJobsTest.openHome();
        // Checks that the sign-in led to the subscription balance home before its More tab is
        // used.
        assertEquals(R.id.fragmentSubsBalanceHome, landing.getNavController().getCurrentDestination().getId());

        // The More tab's payment entry.
        Finger.tap(fragment(landing, MainNavFragment.class).getBottomNav().findViewById(R.id.moreFragment));
        // The tab swap is asynchronous, so both the fragment and its view are awaited; getView
        // stays null until the view is created.
        TestSession.await(() -> fragment(landing, MoreFragment.class) != null && fragment(landing, MoreFragment.class).getView() != null);
        String payment = landing.getString(R.string.label_payment);
        awaitText(() -> fragment(landing, MoreFragment.class).getView(), payment);
        click(fragment(landing, MoreFragment.class).getView(), payment);

        // Robolectric records the started activity instead of running it, so the test checks its
        // class and then builds PaymentsActivity from that same intent, extras included.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
        // The waits that follow guard against a null fragment, because the activity may not have
        // added it yet when first polled.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, next).setup().get();
        // The estimate is the current bill's charges.
        awaitText(() -> fragment(activity, PaymentsMainFragment.class) == null ? null
                : fragment(activity, PaymentsMainFragment.class).getView(), "85.40");

        // The payment history, and a payment whose receipt the back end no longer has: a warning says so.
        BillingEndpoints.Account account = BillingEndpoints.of(backend)
                .account(backend.store().services.get("0412000050").billingAccountNumber);
        // Taps the binding's third card; the wait that follows shows it to be the payment history,
        // with its $79.00 payment.
        Finger.tap(((app.databinding.PaymentsMainBinding) PrepaidJobs.binding(fragment(activity, PaymentsMainFragment.class))).thirdCard.contentView);
        awaitText(() -> activity.getWindow().getDecorView(), "$79.00");
        // Removed only after the $79.00 row is on screen, so the row can still be tapped while the
        // back end no longer holds that payment and finds no receipt for it.
        java.util.Map<String, Object> paid = account.payments.remove(0);
        try {
            click(activity.getWindow().getDecorView(), "$79.00");
            awaitText(() -> fragment(activity, ResultFragment.class) == null ? null
                    : fragment(activity, ResultFragment.class).getView(), activity.getString(R.string.payment_history_no_record));
        } finally {
            // Puts the payment back at index 0 whether or not the wait passed, leaving the
            // account's list in its earlier order.
            account.payments.add(0, paid);
        }
    }

    /**
     * Direct debit as the subscription home opens it (no arguments): the saved cards, the one
     * chosen goes to the terms, accepted; the back end debits the account from that card and the
     * success is shown.
     */
    @Test
    public void directDebitIsSetUpOnASavedCard() throws Exception {
        // Fetched before the activity starts; its debit fields are polled at the end.
        BillingEndpoints.Account account = BillingEndpoints.of(backend)
                .account(backend.store().services.get("0412000050").billingAccountNumber);
        SubscriptionDirectDebitActivity activity = Robolectric.buildActivity(SubscriptionDirectDebitActivity.class,
                PrepaidJobs.intent(SubscriptionDirectDebitActivity.class)).setup().get();
        // Resolves the fragment afresh on each call and returns null until both the fragment and
        // its view exist, so the waits can call it repeatedly.
        Supplier<View> cards = () -> fragment(activity, SubscriptionDirectDebitFragment.class) == null ? null
                : fragment(activity, SubscriptionDirectDebitFragment.class).getView();
        TestSession.await(() -> cards.get() != null);
        // The saved card's row (its texts read strings by numbers that name other strings here).
        RecyclerView list = BillJobsTest.first(cards.get(), RecyclerView.class);
        // Exactly one row is expected, the one saved card, and tapping it goes on to the terms.
        TestSession.await(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));

        TestSession.await(() -> fragment(activity, SubscriptionDirectDebitTermsFragment.class) != null
                && fragment(activity, SubscriptionDirectDebitTermsFragment.class).getView() != null);
        HeaderContentBinding7 terms = PrepaidJobs.binding(fragment(activity, SubscriptionDirectDebitTermsFragment.class));
        // The box is ticked first; the debit the test waits for follows the later tap on the
        // binding's cancelButton.
        Finger.tap(terms.checkBox);
        Finger.tap(terms.cancelButton);

        // Polled because the set-up reaches the back end asynchronously; the type becomes "CC" for
        // a card.
        TestSession.await(() -> "CC".equals(account.directDebitType));
        // The means id joins "CC" and the billing account number, so an account numbered 123 would
        // give "CC123".
        assertEquals("CC" + account.billingAccountNumber, account.directDebitMeans.get("id"));
        // Last, the result screen must appear.
        TestSession.await(() -> fragment(activity, ResultFragment.class) != null);
    }
}
