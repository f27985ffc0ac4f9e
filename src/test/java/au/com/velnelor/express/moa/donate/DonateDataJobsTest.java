package au.com.velnelor.express.moa.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.DonateTooltipBinding;
import app.databinding.UsageChartBinding3;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.RechargeEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Donating data from the prepaid service, as the donate link opens it. */
@RunWith(RobolectricTestRunner.class)
public class DonateDataJobsTest {

    private static DonateTooltipBinding prompt(View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        if (bound instanceof DonateTooltipBinding) {
            return (DonateTooltipBinding) bound;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DonateTooltipBinding found = prompt(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSignedInCustomerDonatesTheChosenDataAfterConfirming() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class,
                PrepaidJobs.intent(DonateActivity.class, DonateActivity.StartPoint.DONATION)).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, DonateFragment.class) != null);
        UsageChartBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DonateFragment.class));
        screen.button.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("asks before donating", dialog);
        DonateTooltipBinding confirm = prompt(dialog.getWindow().getDecorView());
        assertNotNull(confirm);
        confirm.confirmButton.performClick();

        List<String> donations = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID).donations;
        TestSession.await(() -> !donations.isEmpty());
        assertEquals("1", donations.get(0));
    }
}
