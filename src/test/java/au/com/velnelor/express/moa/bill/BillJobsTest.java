package au.com.velnelor.express.moa.bill;

import static au.com.velnelor.express.moa.recharge.PrepaidJobs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;


import api.ApiServiceLocator;
import app.databinding.BillDetailBinding2;
import app.session.Finger;
import app.session.TestSession;
import app.session2.ProfileCache;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.bill.details.BillDetailFragment;
import au.com.velnelor.express.moa.bill.details.BillingDetailActivity;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitActivity;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitBankAccountFragment;
import au.com.velnelor.express.moa.bill.model.DirectDebitType;
import au.com.velnelor.express.moa.bill.paperless.PaperlessBillingActivity;
import au.com.velnelor.express.moa.bill.paperless.PaperlessBillingBccFragment;
import au.com.velnelor.express.moa.bill.payment.PaymentActivity;
import au.com.velnelor.express.moa.bill.payment.PaymentFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.edittexts.AccountHolderNameEditText;
import au.com.velnelor.express.views.widgets.edittexts.BSBEditText;
import au.com.velnelor.express.views.widgets.edittexts.BankAccountNumberEditText;
import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;
import backend.Backend;
import backend.BillingEndpoints;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bill jobs of the postpaid customer jo.citizen@example.com (service 0412000001), each opened
 * as the app opens it, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    private static final String POSTPAID = "0412000001";

    private Backend backend;
    private BillingEndpoints.Account account;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        BillingEndpoints.of(backend).billSummaryFails = false;
        account = signIn(backend);
    }

    /** Signs jo.citizen@example.com in on the postpaid service; its billing account in the back end. */
    static BillingEndpoints.Account signIn(Backend backend) throws Exception {
        TestSession.signIn("jo.citizen@example.com", POSTPAID);
        return BillingEndpoints.of(backend).account(backend.store().services.get(POSTPAID).billingAccountNumber);
    }

    static String screen(View root) {
        return PrepaidJobs.screen(root);
    }

    /** Waits until the view shows the text. */
    static void awaitText(Supplier<View> root, String text) throws Exception {
        try {
            TestSession.await(() -> root.get() != null && screen(root.get()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on:\n" + (root.get() == null ? null : screen(root.get())));
        }
    }

    @Test
    public void thePostpaidHomeShowsTheBill() throws Exception {
        // The back end fails the bill call from the start (a call made before would show its bill after the error):
        // the tab shows the result at its top, where it is read (on the home no Done: LandingActivity.isLoadingBlocked
        // hides a result's primary button).
        BillingEndpoints.of(backend).billSummaryFails = true;
        LandingActivity activity = openHome();
        Finger.tap(activity.findViewById(R.id.billFragment));
        Supplier<androidx.fragment.app.Fragment> result = () -> fragment(activity, BillFragment.class) == null ? null
                : fragment(activity, BillFragment.class).getChildFragmentManager().findFragmentById(R.id.paymentContainer);
        TestSession.await(() -> result.get() != null && result.get().getView() != null && result.get().getView().isShown());
        ShadowLooper.shadowMainLooper().idle();
        app.databinding2.ResultMessageBinding message = PrepaidJobs.binding(result.get());
        // seen whole where the tab opens, before any scroll
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(message.contentText.getGlobalVisibleRect(seen) && seen.height() == message.contentText.getHeight());
        assertEquals("Something went wrong", Finger.read((TextView) find(message.headerContainer, "Something went wrong")));
        assertTrue(Finger.read(message.contentText).length() > 0);
        // the bill that did not load is not shown under the result: no Pay now
        app.databinding.BillSummaryBinding bill = PrepaidJobs.binding(fragment(activity, BillFragment.class));
        assertTrue(!bill.primaryButton.isShown() && !bill.labelView.isShown());
        BillingEndpoints.of(backend).billSummaryFails = false;

        // Opened again, the tab shows the amount due of the current bill.
        LandingActivity again = openHome();
        Finger.tap(again.findViewById(R.id.billFragment));
        awaitText(() -> fragment(again, BillFragment.class) == null ? null : fragment(again, BillFragment.class).getView(), "85.40");
    }

    /**
     * The home screen as the launcher opens it, once it is loaded: its first opening in the process
     * reloads the profile, and the bill tab opened after that loads its bill twice (the first load
     * cancelled by the second must not post over it).
     */
    static LandingActivity openHome() throws Exception {
        boolean reloads = MultiServiceUtil.isEnabled();
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        if (reloads) {
            // until the reloaded profile reaches the home's model
            Field data = BaseViewModel.class.getDeclaredField("data");
            data.setAccessible(true);
            LiveData<?> posted = (LiveData<?>) data.get(activity.getPaymentController());
            TestSession.await(() -> posted.getValue() != null);
        }
        return activity;
    }

    /** The intent BaseViewActivity.startActivityWithArgs builds: args keyed by DataView.Arg. */
    static Intent intent(Class<? extends Activity> type, Serializable... args) {
        return PrepaidJobs.intent(type, args);
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the clickable view that holds the text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Finger.tap(view);
        ShadowLooper.shadowMainLooper().idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's fragment area. */
    static View root(Activity activity) {
        return activity.findViewById(R.id.fragment_container);
    }

    /** Pays the amount due with the saved card, as the bill's pay button opens it. */
    private PaymentActivity payWithSavedCard() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                intent(PaymentActivity.class, "85.40")).setup().get();
        awaitText(() -> root(activity), "4242");
        View form = fragment(activity, PaymentFragment.class).getView();
        // the saved card's CVV field is labelled
        assertEquals(activity.getString(R.string.card_cvv), Finger.read((TextView) PrepaidJobs.withText(form, activity.getString(R.string.card_cvv))));
        ViewGroup fields = (ViewGroup) form;
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof CardCVVEditText) {
                ((EditText) fields.getChildAt(i)).setText("123");
            }
        }
        TestSession.await(() -> true);
        View pay = form.findViewById(R.id.id_7f0a0246);
        assertTrue(pay.isEnabled());
        Finger.tap(pay);
        return activity;
    }

    @Test
    public void aCardPaymentIsDeclinedUntilTheGatewayAccepts() throws Exception {
        PaymentActivity declined = payWithSavedCard();
        awaitText(() -> root(declined), "declined");
        assertEquals(new BigDecimal("85.40"), account.balance);

        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        PaymentActivity paid = payWithSavedCard();
        awaitText(() -> root(paid), "Payment successful");
        assertEquals(0, account.balance.signum());
    }

    @Test
    public void aBillOpensItsDetail() throws Exception {
        CurrentBills bill = ApiServiceLocator.provideBillService().billSummary(Service.getBillingAccountNumber(),
                Service.getServiceId(), ProfileCache.getContactId(), false, false)
                .execute().body().getCurrentBillsList().iterator().next();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingDetailActivity.class);
        intent.putExtras(BillDetailDirections.actionBillDetail(bill, "85.40", DirectDebitType.NONE,
                BillHelper.BillType.DUE).getArguments());
        BillingDetailActivity activity = Robolectric.buildActivity(BillingDetailActivity.class, intent).setup().get();

        // The bill's period ends on its bill date; its total is the amount due.
        awaitText(() -> root(activity), new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(bill.getBillDate()));
        assertTrue(screen(root(activity)).contains("85.40"));
    }

    /**
     * The bill detail's view-PDF button downloads the bill's PDF from the back end and hands it to
     * a PDF viewer; each bill opens its own PDF.
     */
    @Test
    public void eachBillsPdfIsDownloadedAndOpened() throws Exception {
        for (CurrentBills bill : ApiServiceLocator.provideBillService().billSummary(Service.getBillingAccountNumber(),
                Service.getServiceId(), ProfileCache.getContactId(), false, false)
                .execute().body().getCurrentBillsList()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingDetailActivity.class);
            intent.putExtras(BillDetailDirections.actionBillDetail(bill, "85.40", DirectDebitType.NONE,
                    BillHelper.BillType.DUE).getArguments());
            BillingDetailActivity activity = Robolectric.buildActivity(BillingDetailActivity.class, intent).setup().get();
            awaitText(() -> root(activity), new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(bill.getBillDate()));
            BillDetailBinding2 detail = PrepaidJobs.binding(fragment(activity, BillDetailFragment.class));
            Finger.tap(detail.cancelButton);

            assertTrue(openedPdf(activity).contains("Bill " + bill.getBillNumber()));
        }
    }

    /** The PDF that the activity hands to a PDF viewer (waited for): the shared file the download kept. */
    public static String openedPdf(Activity activity) throws Exception {
        TestSession.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // the file is named as a PDF
        assertTrue(viewer.getData().getLastPathSegment(), viewer.getData().getLastPathSegment().endsWith(".pdf"));
        java.io.File file = new java.io.File(au.com.velnelor.express.general.util.FileUtil.INSTANCE.getSharedDirectory(),
                viewer.getData().getLastPathSegment());
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        return pdf;
    }

    /** The bill tab's direct debit entry (it needs the profile's pid) opens the set-up. */
    @Test
    public void directDebitIsSetUpOnABankAccountFromTheBillTab() throws Exception {
        // A bill to pay (another test of this JVM may have paid it).
        account.balance = new BigDecimal("85.40");
        LandingActivity landing = openHome();
        Finger.tap(landing.findViewById(R.id.billFragment));
        Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
        String entry = landing.getString(R.string.directDebitEnable);
        awaitText(tab, entry);
        click(tab.get(), entry);
        Intent next = Shadows.shadowOf(landing).getNextStartedActivity();
        assertNotNull("no alert instead of the set-up", next);
        assertEquals(DirectDebitActivity.class.getName(), next.getComponent().getClassName());
        DirectDebitActivity activity = Robolectric.buildActivity(DirectDebitActivity.class, next).setup().get();
        String bankAccount = activity.getString(R.string.menu_bank_account);
        awaitText(() -> root(activity), bankAccount);
        click(root(activity), bankAccount);

        TestSession.await(() -> fragment(activity, DirectDebitBankAccountFragment.class) != null
                && fragment(activity, DirectDebitBankAccountFragment.class).getView() != null);
        View form = fragment(activity, DirectDebitBankAccountFragment.class).getView();
        first(form, AccountHolderNameEditText.class).setText("J Citizen");
        first(form, BankAccountNumberEditText.class).setText("12345678");
        first(form, BSBEditText.class).setText("062000");
        Finger.tap(form.findViewById(R.id.opt_in_check_box));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertTrue(form.findViewById(R.id.primary_button).isEnabled());
        Finger.tap(form.findViewById(R.id.primary_button));

        TestSession.await(() -> "BANK".equals(account.directDebitType));
        awaitText(() -> root(activity), activity.getString(R.string.directDebitCompleteTitle));
    }

    @Test
    public void paperlessBillingFromTheBillTabSwitchesTheBillToSms() throws Exception {
        LandingActivity landing = openHome();
        Finger.tap(landing.findViewById(R.id.billFragment));
        Supplier<View> tab = () -> fragment(landing, BillFragment.class) == null ? null : fragment(landing, BillFragment.class).getView();
        String entry = landing.getString(R.string.menu_paperless_billing);
        awaitText(tab, entry);
        assertTrue(find(tab.get(), entry).isShown());
        click(tab.get(), entry);
        Intent next = Shadows.shadowOf(landing).getNextStartedActivity();
        assertEquals(PaperlessBillingActivity.class.getName(), next.getComponent().getClassName());
        PaperlessBillingActivity activity = Robolectric.buildActivity(PaperlessBillingActivity.class, next).setup().get();
        // The back end's method (email) is shown selected.
        TestSession.await(() -> PaperlessBillingBccFragment.RadioOption.EMAIL.getRadioContentView() != null
                && first(PaperlessBillingBccFragment.RadioOption.EMAIL.getRadioContentView(), RadioButton.class).isChecked());

        // each option says which it is, and its edit link says so
        for (PaperlessBillingBccFragment.RadioOption option : PaperlessBillingBccFragment.RadioOption.values()) {
            View row = option.getRadioContentView();
            assertEquals(activity.getString(option.getRadioTitle()), Finger.read((TextView) row.findViewById(res.Id2.title)));
            assertEquals(activity.getString(R.string.btn_edit), Finger.read((TextView) row.findViewById(res.Id2.noIconDescription)));
        }
        click(activity.getWindow().getDecorView(), activity.getString(R.string.event_moa_bcc_reg_message));
        TestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        TestSession.await(() -> "SMS".equals(account.deliveryMethod));
    }

}
