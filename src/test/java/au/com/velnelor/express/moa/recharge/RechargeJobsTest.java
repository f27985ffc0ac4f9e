package au.com.velnelor.express.moa.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.databinding.ImageButtonsBinding;
import app.databinding.VoucherEntryBinding;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.express.moa.recharge.voucher.VoucherActivity;
import au.com.velnelor.express.moa.recharge.voucher.VoucherEntryFragment;
import au.com.velnelor.express.moa.recharge.voucher.VoucherRedemptionFragment;
import backend.Backend;
import backend.RechargeEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recharge jobs of a prepaid customer, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PrepaidJobs.signIn();
    }

    private static void enterVoucher(VoucherActivity activity, String code) throws Exception {
        VoucherEntryFragment entry = PrepaidJobs.fragment(activity, VoucherEntryFragment.class);
        assertNotNull("the voucher entry screen", entry);
        VoucherEntryBinding binding = PrepaidJobs.binding(entry);
        binding.voucherInput.setText(code);
        PrepaidJobs.settle();
        assertTrue("a 10-digit code enables the button", binding.submitButton.isEnabled());
        binding.submitButton.performClick();
    }

    private double credit() {
        try {
            return PrepaidJobs.balance(backend, PrepaidJobs.PREPAID);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private VoucherActivity openVoucher() {
        return Robolectric.buildActivity(VoucherActivity.class, PrepaidJobs.intent(VoucherActivity.class)).setup().get();
    }

    @Test
    public void aWrongVoucherIsRefusedAndTheBalanceStays() throws Exception {
        double before = credit();
        VoucherActivity activity = openVoucher();
        enterVoucher(activity, "1234567890");
        TestSession.await(() -> PrepaidJobs.fragment(activity, RechargeResultFragment.class) != null);
        assertEquals(before, credit(), 0.001);
    }

    @Test
    public void aGoodVoucherRaisesTheBalance() throws Exception {
        RechargeEndpoints.of(backend.store()).addVoucher("5550001111", 30, "Voucher $30");
        double before = credit();
        VoucherActivity activity = openVoucher();
        enterVoucher(activity, "5550001111");
        TestSession.await(() -> PrepaidJobs.fragment(activity, VoucherRedemptionFragment.class) != null);
        ImageButtonsBinding confirm = PrepaidJobs.binding(PrepaidJobs.fragment(activity, VoucherRedemptionFragment.class));
        confirm.leftButton.performClick();
        TestSession.await(() -> credit() > before);
        assertEquals(before + 30, credit(), 0.001);
    }
}
