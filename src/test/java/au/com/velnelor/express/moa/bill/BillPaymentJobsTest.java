/*
 * Robolectric tests that drive the bill and payment screens by taps and then check both what the
 * screens show and what the fake back end recorded. Most flows follow one path: open the home, tap
 * the bill tab, wait for a text, click it, take the intent Robolectric recorded, check its target
 * and build that activity from it. Each test gets a new session and signed-in account from setUp.
 * Tests change that account's records before acting, and some undo the change in finally. Remote
 * variables and feature flags are switched on around a test and reset in finally. The private
 * helpers search view trees for bindings, texts, icons and colours.
 */
package au.com.velnelor.express.moa.bill;

import static au.com.velnelor.express.moa.bill.BillJobsTest.awaitText;
import static au.com.velnelor.express.moa.bill.BillJobsTest.click;
import static au.com.velnelor.express.moa.bill.BillJobsTest.first;
import static au.com.velnelor.express.moa.recharge.PrepaidJobs.fragment;
import static au.com.velnelor.express.moa.bill.BillJobsTest.intent;
import static au.com.velnelor.express.moa.bill.BillJobsTest.root;
import static au.com.velnelor.express.moa.bill.BillJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.session.Finger;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.navigation.Menu;
import android.widget.CalendarView;
import app.databinding.TextButtonLayoutBinding;
import app.databinding.CalendarBinding;
import app.databinding.HeaderContentBinding2;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionNotesFragment;
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionSelectDateFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import org.robolectric.shadows.ShadowDialog;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import api.ApiServiceLocator;
import app.databinding.AbstractPlanSummaryBinding;
import app.databinding.HeaderFormBinding;
import app.databinding.PaymentBinding;
import app.databinding.ProfileHeaderBinding2;
import app.session.TestSession;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.apptimize.ApptimizeVars;
import au.com.velnelor.express.moa.bill.details.BillingDetailActivity;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitActivity;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitTermsFragment;
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail;
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionActivity;
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionFragment;
import au.com.velnelor.express.moa.bill.paymenthistory.PaymentHistoryActivity;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest;
import au.com.velnelor.express.moa.onboarding.StartJobsTest;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import backend.Backend;
import backend.BillingEndpoints;
import com.apptimize.Apptimize;
import app.databinding.AccountNumberFormBinding;
import android.content.DialogInterface;
import au.com.velnelor.express.moa.bill.payment.PayOtherActivity;
import au.com.velnelor.express.moa.bill.payment.PaymentFragment;
import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;
import au.com.velnelor.express.views.widgets.edittexts.CardExpiryEditText;
import au.com.velnelor.express.views.widgets.edittexts.CreditCardEditText;
import cards.NewCardFragment;
import fragments.ReceiptFragment;
import java.math.BigDecimal;
import java.time.Duration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * More bill jobs of the postpaid customer jo.citizen@example.com (see BillJobsTest): a bill opened
 * from the bill tab, payment history, direct debit on a saved card, a payment extension and a
 * reported payment. A payment's receipt, which the history offers to a subscription customer only,
 * is opened by kim.subs@example.com (see SubscriptionPaymentsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentJobsTest {

    /**
     * Keys into the back end store's services map; the tests read each service's
     * billingAccountNumber from it, one as the pay-another-account target and one as the
     * subscription account for the history test.
     */
    private static final String FIXED = "0398765432";
    private static final String SUBSCRIPTION = "0412000050";

    private Backend backend;
    private BillingEndpoints.Account account;

    @Before
    public void setUp() throws Exception {
        // Each test starts a new session, so changes one test makes to the back end start over in
        // the next. account is the back end's own record for the signed-in customer; tests change
        // it before acting and read it afterwards to see what the screens sent.
        backend = TestSession.start();
        account = BillJobsTest.signIn(backend);
    }

    /** The binding of the given type bound to the view or one inside it. */
    private static <B extends ViewDataBinding> B binding(View view, Class<B> type) {
        // The search runs over the view's whole subtree: the view's own binding is checked first,
        // then each child in index order.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        // The instanceof check sits in the loop condition, so a leaf view does no iterations. The
        // first nonnull result from a child's subtree is returned, which makes this a depth-first,
        // pre-order search where the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            B found = binding(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null means no view in this subtree carries a binding of the type; callers either wait
        // for a nonnull result or use it directly.
        return null;
    }

    @Test
    public void aTapOnABillInTheBillTabOpensItsDetail() throws Exception {
        // The bill detail is reached through this remote variable. It is set true before the home
        // opens, so the tab's rows lead to the detail, and it is reset to null in finally so later
        // tests see no override.
        Apptimize.setVariableValue(ApptimizeVars.VIEW_BILL_DETAIL.getDynamicKey(), true);
        try {
            LandingActivity landing = BillJobsTest.openHome();
            Finger.tap(landing.findViewById(R.id.billFragment));
            // The supplier looks the fragment up again on every call, because the tab's fragment
            // may not exist yet when waiting starts; a missing fragment gives null rather than
            // throwing.
            Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
            // The row of the bill before the current one.
            awaitText(tab, "79.00");
            click(tab.get(), "79.00");

            // Under Robolectric a started activity is only a recorded intent. The test takes that
            // intent, checks its target and builds the activity from it, so the extras the app put
            // in reach it unchanged.
            Intent next = shadowOf(landing).getNextStartedActivity();
            assertEquals(BillingDetailActivity.class.getName(), next.getComponent().getClassName());
            BillingDetailActivity activity = Robolectric.buildActivity(BillingDetailActivity.class, next).setup().get();
            // Index 1 matches the row tapped above. Locale.ROOT keeps the formatted digits and
            // separators independent of the device locale.
            awaitText(() -> root(activity), new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(account.bills.get(1).billDate));

            // its PDF, from the button that says so
            View pdf = BillJobsTest.find(root(activity), activity.getString(R.string.word_view_bill));
            assertTrue(pdf != null && pdf.isShown() && pdf.isEnabled());
            click(root(activity), activity.getString(R.string.word_view_bill));
            // peekNextStartedActivity leaves the intent queued while the test waits; the
            // getNextStartedActivity that follows then takes it, and only its MIME type is
            // checked.
            TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());
        } finally {
            Apptimize.setVariableValue(ApptimizeVars.VIEW_BILL_DETAIL.getDynamicKey(), null);
        }
    }

    @Test
    public void paymentHistoryFromTheBillTabShowsThePaymentsUnderTheirDateAndAReceiptsCharges() throws Exception {
        // The history opens a payment's receipt for a subscription customer only (PaymentHistoryAdapter
        // selects, and so makes tappable, only their rows with a receipt number): Kim, whose home has the bill tab too,
        // signed in by number (an auto account, whose download asks for the My Account password first).
        backend = StartJobsTest.newInstall();
        MultiServiceUtil.clearSelection();
        BillingEndpoints.Account subscription = BillingEndpoints.of(backend).account(backend.store().services.get(SUBSCRIPTION).billingAccountNumber);
        // a credit on the bill the payment paid, beside its plan charge
        BillingEndpoints.Bill bill = subscription.bills.stream().filter(b -> b.billNumber.equals(subscription.payments.get(0).get("invoiceId"))).findFirst().get();
        bill.charges.values().iterator().next().put("Loyalty credit", new BigDecimal("-5.00"));
        // and an older payment of our own
        java.util.Map<String, Object> older = new java.util.LinkedHashMap<>(subscription.payments.get(0));
        older.put("amount", "64.50");
        older.put("receiptNo", "R-OLDER");
        older.put("paymentDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - 75 * 24 * 3600_000L)));
        subscription.payments.add(older);
        try {
            paymentHistoryShowsThePayments(subscription, FirstOpenJobsTest.autoAccountToHome(backend, SUBSCRIPTION));
        } finally {
            // The added payment is removed in finally whether or not the checks pass.
            subscription.payments.remove(older);
        }
    }

    /** The home's bill tab, its payment history entry: the screen it opens. */
    private static PaymentHistoryActivity openPaymentHistoryFromTheBillTab(LandingActivity landing) throws Exception {
        // The tab's menu entry is found by its visible text, then clicked; the recorded intent
        // must name the history before that activity is built from it.
        Finger.tap(landing.findViewById(R.id.billFragment));
        Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
        String item = landing.getString(R.string.menu_payment_history);
        awaitText(tab, item);
        click(tab.get(), item);

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentHistoryActivity.class, next).setup().get();
    }

    private static void paymentHistoryShowsThePayments(BillingEndpoints.Account account, LandingActivity home) throws Exception {
        PaymentHistoryActivity activity = openPaymentHistoryFromTheBillTab(home);
        // The rows as the screen shows them: the payment under its date.
        String paid = ((String) account.payments.get(0).get("paymentDate")).replace('-', '/');
        awaitText(() -> activity.getWindow().getDecorView(), DateUtil.reformatServiceDateAsPaymentDetails(paid));
        awaitText(() -> activity.getWindow().getDecorView(), "$79.00");
        // both payments are in the list as it is laid out, without scrolling
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        View older = BillJobsTest.find(activity.getWindow().getDecorView(), "$64.50");
        assertTrue(older != null && older.isShown());
        // read checks each text on a TextView as Finger reads it, not only that some view in the
        // tree holds it.
        read(activity, DateUtil.reformatServiceDateAsPaymentDetails(paid));
        read(activity, "$79.00");
        read(activity, "$64.50");

        // the payment's receipt, paid: the plan's charge under the plan heading, the credit in its own colour
        click(activity.getWindow().getDecorView(), "$79.00");
        // The -5.00 credit is expected as $5.00 CR: the sign is dropped and a suffix added.
        awaitText(() -> activity.getWindow().getDecorView(), "$5.00 CR");
        awaitText(() -> activity.getWindow().getDecorView(), activity.getString(R.string.payment_status_successful));
        read(activity, "$5.00 CR");
        read(activity, activity.getString(R.string.payment_status_successful));
        read(activity, "Plan charge");
        read(activity, "Loyalty credit");
        // the payment's card row shows the icon of its payment type
        assertTrue(receiptRowIconShown(activity.getWindow().getDecorView()));
        String receipt = BillJobsTest.screen(activity.getWindow().getDecorView());
        // indexOf over the whole screen text checks the order: plan label, then the plan charge,
        // then the extras label. On failure the message is the full screen text.
        assertTrue(receipt, receipt.indexOf(activity.getString(R.string.label_plan)) < receipt.indexOf("Plan charge")
                && receipt.indexOf("Plan charge") < receipt.indexOf(activity.getString(R.string.label_extras)));
        // Colours compare as packed ARGB ints from getCurrentTextColor, so any difference between
        // the two rows passes.
        assertTrue(textColor(activity, "Loyalty credit") != textColor(activity, "Plan charge"));

        // its PDF, from the button that says so: the log-in first, where a wrong password stays with its message,
        // then, signed in, it opens in a PDF viewer
        click(activity.getWindow().getDecorView(), activity.getString(R.string.word_download_receipt));
        // The download first asks for the password, so the intent to LoginActivity is taken and
        // that screen built. A refused log-in is tried first, then an accepted one.
        Intent toLogin = FirstOpenJobsTest.started(shadowOf(activity), LoginActivity.class);
        LoginActivity login = FirstOpenJobsTest.openLogin(toLogin);
        FirstOpenJobsTest.logInRefused(login, "kim.subs@example.com");
        FirstOpenJobsTest.logIn(login, "kim.subs@example.com", "Secret-123");
        TestSession.await(login::isFinishing);
        // The login was built as a separate activity, so its result goes back by hand with
        // receiveResult. It uses the result code the login set before finishing, and the history
        // then goes on to the download.
        shadowOf(activity).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // The opened PDF must hold the receipt title with the first payment's receipt number.
        assertTrue(BillJobsTest.openedPdf(activity).contains("Receipt " + account.payments.get(0).get("receiptNo")));
    }

    /** Whether a row of the receipt (a titled text with its icon) shows its icon. */
    private static boolean receiptRowIconShown(View view) {
        // A view counts when its own binding is a TitledTextBinding and the ImageView that
        // PrepaidJobs.find returns inside it is shown. Otherwise the children are searched depth
        // first, and the first match ends the search.
        if (DataBindingUtil.getBinding(view) instanceof app.databinding.TitledTextBinding
                && PrepaidJobs.find(view, android.widget.ImageView.class).isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (receiptRowIconShown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** With no payments yet, the history says so with one button, which closes it. */
    @Test
    public void paymentHistoryWithNoPaymentsIsClosedByItsButton() throws Exception {
        // The payments are copied before clearing and put back in finally, so the account's list
        // ends as it began even when an assertion fails.
        java.util.List<java.util.Map<String, Object>> payments = new java.util.ArrayList<>(account.payments);
        account.payments.clear();
        try {
            PaymentHistoryActivity activity = openPaymentHistoryFromTheBillTab(BillJobsTest.openHome());
            // The view with id chevron is the empty state's button here. Waiting until it is shown
            // keeps the test from reading it before the empty state appears.
            TestSession.await(() -> activity.findViewById(R.id.chevron) != null && activity.findViewById(R.id.chevron).isShown());
            TextView close = activity.findViewById(R.id.chevron);
            assertEquals(activity.getString(R.string.ok), Finger.read(close));
            assertTrue(close.isEnabled());
            Finger.tap(close);
            // isFinishing is true right after the tap, so the button calls finish rather than only
            // hiding the state.
            assertTrue(activity.isFinishing());
        } finally {
            account.payments.addAll(payments);
        }
    }

    /** Reads, as an eye does, the text shown in the activity that holds the given one. */
    private static void read(Activity activity, String text) {
        // The search starts from the activity's decor view, so text in a dialog's separate window
        // is not reached. The assertion message is the text sought.
        View view = BillJobsTest.find(activity.getWindow().getDecorView(), text);
        assertTrue(text, view instanceof TextView && Finger.read((TextView) view).contains(text));
    }

    /**
     * The service type dialog that a tap on the view opens lists the account's services by type
     * (its one mobile service), and its button closes it.
     */
    private static void serviceTypesShowAndClose(View tapped) throws Exception {
        Finger.tap(tapped);
        // The wait needs the dialog both showing and holding a ProfileHeaderBinding2. Right after
        // the tap, getLatestDialog may still be an earlier dialog.
        TestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ProfileHeaderBinding2.class) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        // The expected label is the mobile_service string followed by " x1", for one mobile
        // service. assertEquals then requires that exact text, not just containment.
        String mobile = window.getContext().getString(R.string.mobile_service) + " x1";
        TestSession.await(() -> BillJobsTest.find(window, mobile) != null);
        assertEquals(mobile, Finger.read((TextView) BillJobsTest.find(window, mobile)));
        ProfileHeaderBinding2 types = binding(window, ProfileHeaderBinding2.class);
        assertEquals(window.getContext().getString(R.string.close), Finger.read(types.actionButton));
        Finger.tap(types.actionButton);
        // After the tap the dialog must no longer be showing, so the close button dismisses it at
        // once.
        assertTrue(!dialog.isShowing());
    }

    private static int textColor(Activity activity, String text) {
        // This throws if no view holds the text or the view is not a TextView.
        return ((TextView) BillJobsTest.find(activity.getWindow().getDecorView(), text)).getCurrentTextColor();
    }

    @Test
    public void directDebitIsSetUpOnASavedCard() throws Exception {
        // The detail comes from the app's own direct debit service for the signed-in billing
        // account, fetched with false here and with true in the cancel test, where a direct debit
        // is already set. It reaches the activity in the intent with an amount and a due date.
        DirectDebitDetail detail = ApiServiceLocator.provideDirectDebitService()
                .getDirectDebitDetail(Service.getBillingAccountNumber(), false).execute().body();
        DirectDebitActivity activity = Robolectric.buildActivity(DirectDebitActivity.class,
                intent(DirectDebitActivity.class, detail, "85.40", "29 Dec 2026", false)).setup().get();
        String creditCard = activity.getString(R.string.menu_credit_card);
        awaitText(() -> root(activity), creditCard);
        click(root(activity), creditCard);

        // The saved cards; the one chosen goes to the terms, accepted.
        awaitText(() -> root(activity), "4242");
        // Choosing the saved card moves on to DirectDebitTermsFragment. That fragment's view is
        // awaited too, so the binding lookup has a tree to search.
        click(root(activity), "4242");
        TestSession.await(() -> fragment(activity, DirectDebitTermsFragment.class) != null
                && fragment(activity, DirectDebitTermsFragment.class).getView() != null);
        HeaderFormBinding terms = binding(fragment(activity, DirectDebitTermsFragment.class).getView(), HeaderFormBinding.class);
        // The box is ticked first, then leftButton submits the terms.
        Finger.tap(terms.checkBox);
        Finger.tap(terms.leftButton);

        // Success is checked in the back end first, where the account's directDebitType becomes
        // CC, and then by the completion title.
        TestSession.await(() -> "CC".equals(account.directDebitType));
        awaitText(() -> root(activity), activity.getString(R.string.directDebitCompleteTitle));
    }

    /**
     * The account pays by direct debit from its saved card; the manage screen's cancel, confirmed,
     * removes it in the back end and the cancellation is shown.
     */
    @Test
    public void directDebitIsCancelled() throws Exception {
        // The back end is put into the state of an active card direct debit before the detail is
        // fetched, so the detail reflects it: the first saved card is flagged, set as the means,
        // and the type is CC.
        account.cards.get(0).put("inDirectDebit", true);
        account.directDebitMeans = account.cards.get(0);
        account.directDebitType = "CC";
        DirectDebitDetail detail = ApiServiceLocator.provideDirectDebitService()
                .getDirectDebitDetail(Service.getBillingAccountNumber(), true).execute().body();
        DirectDebitActivity activity = Robolectric.buildActivity(DirectDebitActivity.class,
                intent(DirectDebitActivity.class, detail, "85.40", "29 Dec 2026", false)).setup().get();
        awaitText(() -> root(activity), "4242");
        // On this screen the tap goes to PaymentBinding's payButton. The positive button of the
        // alert dialog it opens confirms the cancel.
        Finger.tap(binding(root(activity), PaymentBinding.class).payButton);
        TestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // NONE in directDebitType means the back end no longer holds a direct debit for the
        // account.
        TestSession.await(() -> "NONE".equals(account.directDebitType));
        awaitText(() -> root(activity), activity.getString(R.string.direct_debit_setup_done_title));
    }

    @Test
    public void aPaymentExtensionIsOfferedAndAccepted() throws Exception {
        // The field is cleared first, so the account has no extension and the final check reads
        // the date the accept wrote.
        account.extendedDueDate = null;
        LandingActivity landing = BillJobsTest.openHome();
        Finger.tap(landing.findViewById(R.id.billFragment));
        Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
        awaitText(tab, "85.40");
        click(tab.get(), landing.getString(R.string.menu_payment_extension));
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(PaymentExtensionActivity.class.getName(), next.getComponent().getClassName());
        PaymentExtensionActivity activity = Robolectric.buildActivity(PaymentExtensionActivity.class, next).setup().get();
        TestSession.await(() -> fragment(activity, PaymentExtensionFragment.class) != null
                && fragment(activity, PaymentExtensionFragment.class).getView() != null);
        AbstractPlanSummaryBinding offer = binding(fragment(activity, PaymentExtensionFragment.class).getView(), AbstractPlanSummaryBinding.class);
        // The offer: the date the bill can be paid by.
        String extendedTo = DateUtil.formatDate(new java.util.Date(account.dueDate.getTime() + 14 * 24 * 3600_000L));
        awaitText(offer::getRoot, extendedTo);
        // its change of service shows the account's services
        assertEquals(activity.getString(R.string.word_change_service), Finger.read(offer.changeServiceButton));
        // The service dialog is opened and closed on the offer screen before accept is tapped.
        serviceTypesShowAndClose(offer.changeServiceButton);
        Finger.tap(offer.acceptButton);

        TestSession.await(() -> fragment(activity, ResultFragment.class) != null);
        assertEquals(Result.ResultType.SUCCESS, fragment(activity, ResultFragment.class).getResultType());
        // The back end's date is compared through the same formatting, so only what the format
        // shows has to match.
        assertEquals(extendedTo, DateUtil.formatDate(account.extendedDueDate));
    }

    /**
     * The bill tab's payment extension in the new experience: the date field opens the picker
     * (from the day after the due date), the day chosen is shown, and after the notes the back end
     * extends the bill to that day.
     */
    @Test
    public void aPaymentExtensionToAChosenDayIsRequestedFromTheBillTab() throws Exception {
        account.extendedDueDate = null;
        // The new flow is behind this feature flag; finally switches it off again for later tests.
        Apptimize.setFeatureFlagOn(ApptimizeFlags.NEW_PAYMENT_EXTENSION_EXPERIENCE.getFeatureFlag(), true);
        try {
            LandingActivity landing = BillJobsTest.openHome();
            Finger.tap(landing.findViewById(R.id.billFragment));
            Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
            awaitText(tab, "85.40");
            click(tab.get(), landing.getString(R.string.menu_payment_extension));
            Intent next = shadowOf(landing).getNextStartedActivity();
            assertEquals(PaymentExtensionActivity.class.getName(), next.getComponent().getClassName());
            PaymentExtensionActivity activity = Robolectric.buildActivity(PaymentExtensionActivity.class, next).setup().get();

            TestSession.await(() -> fragment(activity, PaymentExtensionSelectDateFragment.class) != null
                    && fragment(activity, PaymentExtensionSelectDateFragment.class).getView() != null);
            HeaderContentBinding2 date = PrepaidJobs.binding(fragment(activity, PaymentExtensionSelectDateFragment.class));
            Finger.tap(date.header);
            // The picker is the latest dialog after the header tap, and binding searches its
            // window for the CalendarBinding.
            CalendarBinding picker = binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CalendarBinding.class);
            // 7 * 24 * 3600_000L is 604,800,000 ms, one week after the due date.
            java.util.Date chosen = new java.util.Date(account.dueDate.getTime() + 7 * 24 * 3600_000L);
            // With the due date at time t, getMinDate() must exceed t - 86,400,000 ms, so no day
            // before the due date can be picked.
            assertTrue(picker.calendarView.getMinDate() > account.dueDate.getTime() - 24 * 3600_000L);
            // The customer taps the day a week after the due date.
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTime(chosen);
            picker.calendarView.setDate(chosen.getTime());
            // setDate moves the calendar's shown day. The app's listener is then called by hand
            // with that day, the way a tap would call it.
            dateListener(picker.calendarView).onSelectedDayChange(picker.calendarView,
                    day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
            // the dialog's close (its title) and confirm say so
            assertEquals(activity.getString(R.string.close), Finger.read(picker.titleView));
            assertEquals(activity.getString(R.string.confirm), Finger.read(picker.actionButton));
            assertTrue(picker.actionButton.isShown() && picker.actionButton.isEnabled());
            Finger.tap(picker.actionButton);
            // After confirm, the header's subtitle holds the chosen day as DateUtil.formatDate
            // formats it.
            assertEquals(DateUtil.formatDate(chosen), date.getSubtitle());
            Finger.tap(date.actionButton);

            TestSession.await(() -> fragment(activity, PaymentExtensionNotesFragment.class) != null
                    && fragment(activity, PaymentExtensionNotesFragment.class).getView() != null);
            TextButtonLayoutBinding notes = PrepaidJobs.binding(fragment(activity, PaymentExtensionNotesFragment.class));
            // The notes are left as they are, and continue sends the request.
            Finger.tap(notes.continueButton);
            TestSession.await(() -> fragment(activity, ResultFragment.class) != null);
            assertEquals(Result.ResultType.SUCCESS, fragment(activity, ResultFragment.class).getResultType());
            // The back end must have extended the bill to the chosen day rather than to a default
            // offer.
            assertEquals(DateUtil.formatDate(chosen), DateUtil.formatDate(account.extendedDueDate));
        } finally {
            Apptimize.setFeatureFlagOn(ApptimizeFlags.NEW_PAYMENT_EXTENSION_EXPERIENCE.getFeatureFlag(), false);
        }
    }

    /** The listener a tap on a day of the calendar calls. */
    private static CalendarView.OnDateChangeListener dateListener(CalendarView calendar) throws Exception {
        // CalendarView keeps its listener on a delegate held in the private mDelegate field, read
        // here by reflection. getDeclaredField sees only the fields one class declares, so the
        // loop climbs from the delegate's class through its superclasses until one declares
        // mOnDateChangeListener. A listener that is not set comes back as null.
        java.lang.reflect.Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(calendar);
        for (Class<?> c = d.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field listener = c.getDeclaredField("mOnDateChangeListener");
                listener.setAccessible(true);
                return (CalendarView.OnDateChangeListener) listener.get(d);
            } catch (NoSuchFieldException e) {
                // the delegate's base class holds it
            }
        }
        // Reached only when no class in the delegate's hierarchy declares the field.
        throw new AssertionError("no date listener");
    }

    @Test
    public void aPaymentIsReportedFromTheBillTab() throws Exception {
        LandingActivity landing = BillJobsTest.openHome();
        Finger.tap(landing.findViewById(R.id.billFragment));
        Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
        String item = landing.getString(R.string.menu_report_payment);
        awaitText(tab, item);
        // The item must be shown, not only present in the view tree.
        assertTrue(BillJobsTest.find(tab.get(), item).isShown());
        click(tab.get(), item);

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(ReportPaymentActivity.class.getName(), next.getComponent().getClassName());
        ReportPaymentActivity activity = Robolectric.buildActivity(ReportPaymentActivity.class, next).setup().get();
        TestSession.await(() -> fragment(activity, PaymentAdviceFragment.class) != null
                && fragment(activity, PaymentAdviceFragment.class).getView() != null);
        // the payment type row is tapped and BPAY chosen from its list
        app.databinding.ReverseContentBinding form = PrepaidJobs.binding(fragment(activity, PaymentAdviceFragment.class));
        // the service type icon shows the account's services
        serviceTypesShowAndClose(form.iconView);
        // thirdContent is the payment type row. Its list dialog is taken as the latest dialog and
        // cast to the AndroidX AlertDialog to reach its ListView.
        Finger.tap(form.thirdContent);
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Waiting for more than one child makes sure index 1, the second entry, exists; that entry
        // is expected to read BPAY.
        TestSession.await(() -> types.getListView().getChildCount() > 1);
        Finger.tap(types.getListView().getChildAt(1));
        assertEquals("BPAY", Finger.read(form.thirdContent.findViewById(R.id.primary_text)));
        // payAnotherAccount taps a view with this same id as its pay button.
        Finger.tap(fragment(activity, PaymentAdviceFragment.class).getView().findViewById(R.id.id_7f0a0246));

        TestSession.await(() -> fragment(activity, PaymentResultFragment.class) != null);
        assertEquals(Result.ResultType.SUCCESS, fragment(activity, PaymentResultFragment.class).getResultType());
        // Index 0 is the payment just reported. paidInFull must equal Boolean.TRUE, not just any
        // truthy value.
        assertEquals(Boolean.TRUE, account.reportedPayments.get(0).get("paidInFull"));
        assertEquals("BPAY", account.reportedPayments.get(0).get("paymentMethod"));
    }

    /** Pays 20.00 to the fixed customer's account from the pay-another-account form, by a new card. */
    private PayOtherActivity payAnotherAccount() throws Exception {
        // The intent carries only the target class, and the payment goes to the fixed service's
        // billing account.
        PayOtherActivity activity = Robolectric.buildActivity(PayOtherActivity.class, intent(PayOtherActivity.class)).setup().get();
        return payAnotherAccount(activity, backend.store().services.get(FIXED).billingAccountNumber);
    }

    /** Pays 20.00 to the account number given on the pay-another-account form, by a new card. */
    private static PayOtherActivity payAnotherAccount(PayOtherActivity activity, String accountNumber) throws Exception {
        TestSession.await(() -> fragment(activity, NewCardFragment.class) != null && fragment(activity, NewCardFragment.class).getView() != null);
        // The account number and amount step sits in NewCardFragment, and binding finds its
        // AccountNumberFormBinding.
        AccountNumberFormBinding other = binding(fragment(activity, NewCardFragment.class).getView(), AccountNumberFormBinding.class);
        other.accountNumberInput.setText(accountNumber);
        // 20.00 is the amount the callers expect to come off the balance.
        other.amountInput.setText("20.00");
        Finger.tap(other.submitButton);

        TestSession.await(() -> fragment(activity, PaymentFragment.class) != null && fragment(activity, PaymentFragment.class).getView() != null);
        View form = fragment(activity, PaymentFragment.class).getView();
        // the new card's fields say what they take
        assertEquals(activity.getString(R.string.card_number_label), Finger.read(form.findViewById(R.id.titleLabel)));
        assertEquals(activity.getString(R.string.card_expiry_label), Finger.read(form.findViewById(R.id.expiryLabel)));
        assertEquals(activity.getString(R.string.card_cvv), String.valueOf(first(form, CardCVVEditText.class).getHint()));
        first(form, CreditCardEditText.class).setText("4111111111111111");
        // The expiry field opens an alert dialog, and its positive button accepts whatever date it
        // shows.
        Finger.tap(first(form, CardExpiryEditText.class));
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        first(form, CardCVVEditText.class).setText("123");
        // Two seconds of fake time let input handling finish before the pay button must be
        // enabled.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        View pay = form.findViewById(R.id.id_7f0a0246);
        assertTrue(pay.isEnabled());
        Finger.tap(pay);
        // The method returns right after the tap; callers wait for ReceiptFragment themselves.
        return activity;
    }

    @Test
    public void anotherAccountIsPaidByANewCardOnceTheGatewayAccepts() throws Exception {
        BillingEndpoints.Account fixed = BillingEndpoints.of(backend).account(backend.store().services.get(FIXED).billingAccountNumber);
        // owed is the balance before either attempt. BigDecimal.equals compares scale as well as
        // value, so, for example, 85.40 minus 20.00 must come back as 65.40, not 65.4.
        BigDecimal owed = fixed.balance;
        // This attempt runs before setCardPaymentsApproved(true), and the test expects a FAILURE
        // receipt with the balance unchanged.
        PayOtherActivity declined = payAnotherAccount();
        TestSession.await(() -> fragment(declined, ReceiptFragment.class) != null);
        assertEquals(Result.ResultType.FAILURE, fragment(declined, ReceiptFragment.class).getResultType());
        assertEquals(owed, fixed.balance);

        // Approval is on only around the second attempt and switched off again in finally.
        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        try {
            PayOtherActivity paid = payAnotherAccount();
            TestSession.await(() -> fragment(paid, ReceiptFragment.class) != null);
            assertEquals(Result.ResultType.SUCCESS, fragment(paid, ReceiptFragment.class).getResultType());
            assertEquals(owed.subtract(new BigDecimal("20.00")), fixed.balance);
        } finally {
            BillingEndpoints.of(backend).setCardPaymentsApproved(false);
        }
    }

    /**
     * Pay another account from the More tab with the account number left empty: the gateway
     * refuses it (no account named) and neither the payer's account nor another is charged.
     */
    @Test
    public void payingAnotherAccountWithNoAccountNumberFromTheMoreTabChargesNoAccount() throws Exception {
        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        try {
            LandingActivity landing = BillJobsTest.openHome();
            MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) fragment(landing, MainNavFragment.class);
            Finger.tap(main.getBottomNav().findViewById(R.id.moreFragment));
            // The More tab is a child fragment of MainNavFragment. Both the fragment and its view
            // are awaited before its menu row is looked up.
            TestSession.await(() -> main.findChildFragment(R.id.moreFragment) != null && main.findChildFragment(R.id.moreFragment).getView() != null);
            Finger.tap(LandingJobsTest.menuRow(main.findChildFragment(R.id.moreFragment).getView(), Menu.PAY_OTHER_ACCOUNT));
            TestSession.await(() -> true);
            Intent next = shadowOf(landing).getNextStartedActivity();
            assertEquals(PayOtherActivity.class.getName(), next.getComponent().getClassName());

            BigDecimal own = account.balance;
            // The payment count is summed over every account in the back end, so a payment written
            // to any account, not only the payer's, would change it.
            int payments = BillingEndpoints.of(backend).accounts.values().stream().mapToInt(a -> a.payments.size()).sum();
            // An empty string is passed as the account number, with card payments approved.
            PayOtherActivity activity = payAnotherAccount(Robolectric.buildActivity(PayOtherActivity.class, next).setup().get(), "");
            TestSession.await(() -> fragment(activity, ReceiptFragment.class) != null);
            assertEquals(Result.ResultType.FAILURE, fragment(activity, ReceiptFragment.class).getResultType());
            assertEquals(own, account.balance);
            // Both the payer's balance and the summed payment count must equal their values from
            // before the attempt.
            assertEquals(payments, BillingEndpoints.of(backend).accounts.values().stream().mapToInt(a -> a.payments.size()).sum());
        } finally {
            BillingEndpoints.of(backend).setCardPaymentsApproved(false);
        }
    }
}
