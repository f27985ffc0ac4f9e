/*
 * Runs a prepaid customer's recharge jobs through the app's own screens under Robolectric. Each
 * test seeds the test back end through the endpoint helpers and opens an activity with the intent
 * the app would send. It then drives the screen by tapping views it finds through their data
 * bindings, and waits with TestSession.await until the back end or the screen shows the outcome.
 * setUp signs in before each test, and credit reads the prepaid balance so tests can compare it
 * before and after. Tests that change shared back-end state put it back in a finally block.
 */
package au.com.velnelor.express.moa.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AccountDetailsBinding;

import app.databinding.FavouriteBinding3;
import app.databinding.ImageButtonsBinding;
import app.databinding.PhoneEntryBinding;
import app.databinding.PrepaidRechargeBinding5;
import app.databinding.RechargeBinding4;
import app.databinding.VoucherEntryBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeActivity;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSummaryFragment;
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardPaymentFragment;
import au.com.velnelor.express.moa.recharge.creditcard.PaymentReceiptFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeAppLinkModel;
import au.com.velnelor.express.moa.recharge.creditcard.RechargePaymentActivity;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionActivity;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.moa.recharge.favourite.FavouriteRequestFragment;
import au.com.velnelor.express.moa.recharge.favourite.RequestFavouriteActivity;
import au.com.velnelor.express.moa.recharge.voucher.VoucherActivity;
import au.com.velnelor.express.moa.recharge.voucher.VoucherEntryFragment;
import au.com.velnelor.express.moa.recharge.voucher.VoucherRedemptionFragment;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import backend.Backend;
import backend.BillingEndpoints;
import backend.RechargeEndpoints;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The recharge jobs of a prepaid customer, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    /**
     * The signed-in back end whose store the tests seed and whose balance credit reads.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts signed in.
        backend = PrepaidJobs.signIn();
    }

    /**
     * Expects an activity already showing VoucherEntryFragment. settle lets the input's listeners
     * react to the typed code before the button's enabled state is asserted; without it the
     * assertion could read the state from before typing.
     */
    private static void enterVoucher(VoucherActivity activity, String code) throws Exception {
        VoucherEntryFragment entry = PrepaidJobs.fragment(activity, VoucherEntryFragment.class);
        assertNotNull("the voucher entry screen", entry);
        VoucherEntryBinding binding = PrepaidJobs.binding(entry);
        binding.voucherInput.setText(code);
        PrepaidJobs.settle();
        assertTrue("a 10-digit code enables the button", binding.submitButton.isEnabled());
        Finger.tap(binding.submitButton);
    }

    /**
     * Wraps any checked exception in an AssertionError so the balance can be read inside the
     * conditions passed to TestSession.await.
     */
    private double credit() {
        try {
            return PrepaidJobs.balance(backend, PrepaidJobs.PREPAID);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Set up but not made visible; the voucher test only needs its fragments and bindings.
     */
    private VoucherActivity openVoucher() {
        return Robolectric.buildActivity(VoucherActivity.class, PrepaidJobs.intent(VoucherActivity.class)).setup().get();
    }

    @Test
    public void aGoodVoucherRaisesTheBalance() throws Exception {
        // Seeds a $30 voucher under the same code the test types, before the balance is read.
        RechargeEndpoints.of(backend.store()).addVoucher("5550001111", 30, "Voucher $30");
        double before = credit();
        VoucherActivity activity = openVoucher();
        enterVoucher(activity, "5550001111");
        // The redemption fragment appears only once the code has been accepted, and its left
        // button confirms the redemption.
        TestSession.await(() -> PrepaidJobs.fragment(activity, VoucherRedemptionFragment.class) != null);
        ImageButtonsBinding confirm = PrepaidJobs.binding(PrepaidJobs.fragment(activity, VoucherRedemptionFragment.class));
        Finger.tap(confirm.leftButton);
        // Waits for any rise first, then requires exactly the voucher's value: a balance of 5
        // before must read 35 after, within 0.001.
        TestSession.await(() -> credit() > before);
        assertEquals(before + 30, credit(), 0.001);
    }

    /** A recharge discount needs an active discount offer among the back end's offers: none gives no discount. */
    @Test
    public void noDiscountOfferGivesNoDiscount() {
        // An empty offers list, parsed by Gson into DiscountCampaigns, must leave the model
        // NOT_ELIGIBLE.
        RechargeAppLinkModel model = new RechargeAppLinkModel();
        model.updateDiscountEligibility(new com.google.gson.Gson().fromJson("{\"offers\":[]}", campaigns.DiscountCampaigns.class));
        assertEquals(RechargeUtil.RechargeDiscount.NOT_ELIGIBLE, model.getRechargeDiscount());
    }

    /** The recharges on offer as the recharge screen loads them for the prepaid service. */
    private static RechargeModel offers(RechargeSelectionActivity activity) throws Exception {
        // getRechargeModel throws UninitializedPropertyAccessException until the activity has
        // loaded its offers, so the wait treats that exception as not loaded yet.
        TestSession.await(() -> {
            try {
                return activity.getRechargeModel() != null;
            } catch (UninitializedPropertyAccessException e) {
                return false;
            }
        });
        return activity.getRechargeModel();
    }

    /** The recharge row under the view that shows the text. */
    private static AccountDetailsBinding row(View view, String text) {
        // Depth-first search in child order: the first view bound to an AccountDetailsBinding
        // whose shown text contains the text wins, and null means none.
        Object b = DataBindingUtil.getBinding(view);
        if (b instanceof AccountDetailsBinding && PrepaidJobs.screen(view).contains(text)) {
            return (AccountDetailsBinding) b;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AccountDetailsBinding found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The card payment screen for the $10 recharge on offer, opened as the recharge screen opens it. */
    private RechargePaymentActivity payByCard() throws Exception {
        // Opened with the prepaid balance, an UNKNOWN discount and the RECHARGE_USER caller, as
        // the recharge entry opens it.
        RechargeSelectionActivity selection = PrepaidJobs.open(RechargeSelectionActivity.class,
                PrepaidJobs.prepaidBalance(), RechargeUtil.RechargeDiscount.UNKNOWN, RechargeCaller.RECHARGE_USER);
        RechargeModel model = offers(selection);
        assertEquals("the amounts on offer", 3, model.getRechargeList().size());
        // a tap opens the $30 row, then the $10 row (closed again), whose button is chosen
        TestSession.await(() -> row(selection.getWindow().getDecorView(), "$10") != null);
        PrepaidJobs.settle();
        // but first the row open at the start closes on a tap
        AccountDetailsBinding open = null;
        // A row counts as open when its action button is shown; if several are, the last one in
        // this order is kept.
        for (String amount : new String[]{"$10", "$30", "$40"}) {
            AccountDetailsBinding row = row(selection.getWindow().getDecorView(), amount);
            open = row.actionButton.isShown() ? row : open;
        }
        // Tapping the open row's body closes it, which the next assertion checks.
        Finger.tap(open.rootLayout);
        PrepaidJobs.settle();
        assertFalse(open.actionButton.isShown());
        // Opening the $30 row must leave the $10 row closed; tapping $10 then opens it and shows
        // its action button.
        Finger.tap(row(selection.getWindow().getDecorView(), "$30").rootLayout);
        PrepaidJobs.settle();
        AccountDetailsBinding ten = row(selection.getWindow().getDecorView(), "$10");
        assertFalse(ten.actionButton.isShown());
        Finger.tap(ten.rootLayout);
        PrepaidJobs.settle();
        Finger.tap(ten.actionButton);
        // Under Robolectric the selection only records the payment intent, so the test builds
        // RechargePaymentActivity from it and makes it visible.
        TestSession.await(() -> Shadows.shadowOf(selection).peekNextStartedActivity() != null);
        Intent payment = Shadows.shadowOf(selection).getNextStartedActivity();
        return Robolectric.buildActivity(RechargePaymentActivity.class, payment).setup().visible().get();
    }

    private static void enterCardAndPay(RechargePaymentActivity activity) throws Exception {
        // Requires the card entry fragment to be on show; the fields are filled by index as
        // number, expiry and security code.
        CreditCardPaymentFragment card = PrepaidJobs.fragment(activity, CreditCardPaymentFragment.class);
        assertNotNull("the card entry screen", card);
        PrepaidRechargeBinding5 binding = PrepaidJobs.binding(card);
        List<ValidatedEditText> fields = binding.cardDetails.getFields();
        fields.get(0).setText("4111111111111111");
        fields.get(1).setText("12/30");
        fields.get(2).setText("123");
        PrepaidJobs.settle();
        // the box that keeps the card says so
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.word_save_my_card), Finger.read(binding.termsCheckBox));
        // In this binding, cancelButton is the button that pays.
        assertTrue("a valid card enables paying", binding.cancelButton.isEnabled());
        Finger.tap(binding.cancelButton);
    }

    @Test
    public void aDeclinedCardLeavesTheBalance() throws Exception {
        // Card payments are not approved here, since the approving test turns approval off again
        // in finally, so this payment is declined.
        double before = credit();
        RechargePaymentActivity activity = payByCard();
        // the card screen as it was paid from (the declined payment's result screen replaces it)
        CreditCardPaymentFragment card = PrepaidJobs.fragment(activity, CreditCardPaymentFragment.class);
        enterCardAndPay(activity);
        // hasError is private, so reflection reads it. The wait polls the card fragment captured
        // before paying, because the result screen replaces that fragment.
        Field hasError = CreditCardPaymentFragment.class.getDeclaredField("hasError");
        hasError.setAccessible(true);
        TestSession.await(() -> {
            try {
                return hasError.getBoolean(card);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // A declined payment must leave the balance as it was, within 0.001.
        assertEquals(before, credit(), 0.001);
    }

    @Test
    public void aCardPaymentRaisesTheBalance() throws Exception {
        // Approval lasts only for this test; the finally block turns it off so the declined-card
        // test still sees a decline.
        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        try {
            double before = credit();
            RechargePaymentActivity activity = payByCard();
            enterCardAndPay(activity);
            TestSession.await(() -> PrepaidJobs.fragment(activity, PaymentReceiptFragment.class) != null);
            // payByCard chose the $10 row, so the balance must rise by exactly 10.
            assertEquals(before + 10, credit(), 0.001);
            // the receipt offers no Done or View details that nothing would answer (those are auto recharge's)
            PrepaidJobs.settle();
            String receipt = PrepaidJobs.screen(PrepaidJobs.fragment(activity, PaymentReceiptFragment.class).requireView());
            assertFalse(receipt, receipt.contains(activity.getString(au.com.velnelor.express.moa.R.string.done))
                    || receipt.contains(activity.getString(au.com.velnelor.express.moa.R.string.word_view_details)));
            // it offers the receipt by email
            assertTrue(receipt, receipt.contains(activity.getString(au.com.velnelor.express.moa.R.string.word_email_receipt)));
        } finally {
            BillingEndpoints.of(backend).setCardPaymentsApproved(false);
        }
    }

    @Test
    public void stoppingAutoRechargeCancelsItAfterConfirming() throws Exception {
        // Keys follow the back end's field names. The account holds this very map, so the final
        // wait reads the status the back end writes into it when the app cancels.
        Map<String, Object> autoRecharge = new LinkedHashMap<>();
        autoRecharge.put("autoRechargeID", "AR-1");
        autoRecharge.put("autoRechargeStatus", "WAIT_NEXT");
        autoRecharge.put("nextRechargeAmount", "30");
        autoRecharge.put("autoRechargeInterval", "28");
        autoRecharge.put("paymentMethod", "CREDIT_CARD");
        autoRecharge.put("paymentDescription", "XXXX-XXXX-XXXX-1111");
        RechargeEndpoints.Prepaid account = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID);
        account.autoRecharge = autoRecharge;
        try {
            // The RECHARGE_AUTO caller makes the activity show the auto recharge summary.
            AutoRechargeActivity activity = PrepaidJobs.open(AutoRechargeActivity.class,
                    PrepaidJobs.prepaidBalance(), RechargeUtil.RechargeDiscount.UNKNOWN, RechargeCaller.RECHARGE_AUTO);
            TestSession.await(() -> PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class) != null);
            RechargeBinding4 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, AutoRechargeSummaryFragment.class));
            // The summary's confirm button stops the auto recharge only after an AlertDialog
            // confirms it; the positive button accepts.
            Finger.tap(summary.confirmButton);
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("asks before stopping", confirm);
            Finger.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            TestSession.await(() -> "CANCELLED".equals(autoRecharge.get("autoRechargeStatus")));
        } finally {
            // Cleared so later tests find no auto recharge on the account.
            account.autoRecharge = null;
        }
    }

    @Test
    public void aRechargeRequestGoesToTheWholeNumber() throws Exception {
        RequestFavouriteActivity activity = PrepaidJobs.open(RequestFavouriteActivity.class);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ContactPickFragment.class) != null);
        PhoneEntryBinding entry = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ContactPickFragment.class));
        entry.phoneField.setText("0412000003");
        PrepaidJobs.settle();
        FavouriteBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, FavouriteRequestFragment.class));
        List<Map<String, Object>> sent = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID).requestsSent;
        // The new request is the entry at index before, once the list has grown past that size.
        int before = sent.size();
        Finger.tap(screen.secondaryButton);
        TestSession.await(() -> sent.size() > before);
        Object recipient = sent.get(before).get("recipientServiceId");
        // The suffix check accepts the number whether the back end keeps its leading 0 or a
        // country prefix, such as 0412000003 or 61412000003.
        assertTrue("sent to " + recipient, String.valueOf(recipient).endsWith("412000003"));
        // the result shows and the loading message goes
        TestSession.await(() -> PrepaidJobs.fragment(activity, au.com.velnelor.express.general.ui.ResultFragment.class) != null);
        PrepaidJobs.settle();
        // Passes when there is no dialog at all, or when the latest one has closed.
        assertFalse("the loading message stays", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the screen's title reads whole, its state text on a line of its own under it
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(au.com.velnelor.express.moa.R.id.toolbar);
        android.widget.TextView title = (android.widget.TextView) PrepaidJobs.withText(bar, bar.getTitle().toString());
        assertEquals(bar.getTitle().toString(), Finger.read(title));
        assertEquals(0, title.getLayout().getEllipsisCount(0));
        android.widget.TextView state = activity.findViewById(au.com.velnelor.express.moa.R.id.state_view);
        Finger.read(state);
        int[] titleAt = new int[2];
        int[] stateAt = new int[2];
        title.getLocationInWindow(titleAt);
        state.getLocationInWindow(stateAt);
        // The state text must start at or below the title's bottom edge: a title at y 40 and 56
        // high needs the state at y 96 or lower.
        assertTrue(stateAt[1] >= titleAt[1] + title.getHeight());
    }
}
