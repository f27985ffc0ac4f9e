package au.com.velnelor.express.moa.dcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.databinding.DcbLimitBinding;
import app.databinding.ToggleItemBinding2;
import app.session.TestSession;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.BillingEndpoints;
import res.Id2;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting the premium SMS spend limit of the prepaid service, opened from the menu: the summary shows again. */
@RunWith(RobolectricTestRunner.class)
public class PremiumSmsLimitTest {

    @Test
    public void turningPremiumSmsOnSetsTheChosenLimit() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // the limits on offer, as the app's content sync stores them
        CMS.saveDownloadedValues("strategic.prepaid.psms.selection.options=5,10,20\nstrategic.prepaid.psms.default.limit=10\n");
        DcbActivity activity = PrepaidJobs.open(DcbActivity.class);
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbFragment.class) != null);
        ToggleItemBinding2 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
        CompoundButton toggle = summary.toggle.findViewById(Id2.toggle_switch);
        PrepaidJobs.settle();
        toggle.performClick();
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class) != null);
        PrepaidJobs.settle();
        DcbLimitBinding limits = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class));
        limits.confirmButton.performClick();
        Map<String, Map<String, Object>> content = BillingEndpoints.of(backend).serviceThirdPartyContent;
        TestSession.await(() -> Boolean.TRUE.equals(((Map<?, ?>) content.get(PrepaidJobs.PREPAID).get("PSMS")).get("status")));
        Object limit = ((Map<?, ?>) content.get(PrepaidJobs.PREPAID).get("PSMS")).get("spendLimit");
        assertEquals("the default limit on offer", "$10", limit);
        // back on the summary, with premium SMS on (the picker does not open again)
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class));
        ToggleItemBinding2 back = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
        assertTrue(((CompoundButton) back.toggle.findViewById(Id2.toggle_switch)).isChecked());
    }
}
