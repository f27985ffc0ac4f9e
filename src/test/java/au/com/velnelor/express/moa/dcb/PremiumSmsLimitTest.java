/*
 * Robolectric tests of the premium SMS spend limit. Each test first stores the limits on offer as
 * downloaded CMS content, then opens DcbActivity: the prepaid tests open it directly, and the
 * postpaid test opens it through the home's service settings menu. Each test then opens the limit
 * picker and confirms it without choosing a limit. The outcome is read from BillingEndpoints'
 * maps. For the prepaid service that is serviceThirdPartyContent keyed by service, and for the
 * postpaid service it is the account's thirdPartyContent; both hold a PSMS entry with status and
 * spendLimit. The home is closed after every test.
 */
package au.com.velnelor.express.moa.dcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import app.session.Finger;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.navigation.Menu;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.databinding.DcbLimitBinding;
import app.databinding.ToggleItemBinding2;
import app.session.TestSession;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.BillingEndpoints;
import res.Id2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting the premium SMS spend limit of the prepaid service, opened from the menu: the summary shows again. */
@RunWith(RobolectricTestRunner.class)
public class PremiumSmsLimitTest {

    @Test
    public void turningPremiumSmsOnSetsTheChosenLimit() throws Exception {
        // The returned back end is kept so the stored PSMS state can be read once the order is
        // placed.
        Backend backend = PrepaidJobs.signIn();
        // the limits on offer, as the app's content sync stores them
        CMS.saveDownloadedValues("strategic.prepaid.psms.selection.options=5,10,20\nstrategic.prepaid.psms.default.limit=10\n");
        // The CMS values must be saved before the activity opens so the picker offers 5, 10 and 20
        // with 10 preselected.
        DcbActivity activity = PrepaidJobs.open(DcbActivity.class);
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbFragment.class) != null);
        ToggleItemBinding2 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
        // The switch sits inside the binding's toggle layout and is looked up there by its id.
        CompoundButton toggle = summary.toggle.findViewById(Id2.toggle_switch);
        // Lets the screen finish its pending work before the tap, so the switch reflects the
        // loaded state.
        PrepaidJobs.settle();
        Finger.tap(toggle);
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class) != null);
        PrepaidJobs.settle();
        DcbLimitBinding limits = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class));
        // No limit is tapped, so confirming orders the preselected default.
        Finger.tap(limits.confirmButton);
        Map<String, Map<String, Object>> content = BillingEndpoints.of(backend).serviceThirdPartyContent;
        // Polled because the order reaches the back end asynchronously; the PSMS entry is a map
        // nested under the prepaid service's key, hence the casts.
        TestSession.await(() -> Boolean.TRUE.equals(((Map<?, ?>) content.get(PrepaidJobs.PREPAID).get("PSMS")).get("status")));
        Object limit = ((Map<?, ?>) content.get(PrepaidJobs.PREPAID).get("PSMS")).get("spendLimit");
        // The default limit of 10 from the CMS values is stored with a dollar sign, as "$10".
        assertEquals("the default limit on offer", "$10", limit);
        // back on the summary, with premium SMS on (the picker does not open again)
        PrepaidJobs.settle();
        // The picker fragment is gone, so confirming returned to the summary rather than reopening
        // the picker.
        assertNull(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class));
        ToggleItemBinding2 back = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
        assertTrue(((CompoundButton) back.toggle.findViewById(Id2.toggle_switch)).isChecked());
    }

    /** With premium SMS already on at $20, the limit picker opened from the summary keeps $20: confirming changes nothing. */
    @Test
    public void reopeningTheLimitKeepsTheLimitAlreadySet() throws Exception {
        // Unlike the first test, here premium SMS is already on at $20 before the activity opens.
        Backend backend = PrepaidJobs.signIn();
        CMS.saveDownloadedValues("strategic.prepaid.psms.selection.options=5,10,20\nstrategic.prepaid.psms.default.limit=10\n"
                + "strategic.psms.monthly.limit.title=Monthly limit\n");
        Map<String, Map<String, Object>> content = BillingEndpoints.of(backend).serviceThirdPartyContent;
        Map<String, Object> on = new HashMap<>();
        on.put("status", true);
        on.put("spendLimit", "$20");
        // The singleton map is immutable, so it is wrapped in a HashMap that can be changed; put
        // replaces any entry the prepaid service already had.
        content.put(PrepaidJobs.PREPAID, new HashMap<>(Collections.singletonMap("PSMS", on)));
        try {
            DcbActivity activity = PrepaidJobs.open(DcbActivity.class);
            // Waiting for "$20" ensures the seeded state has loaded before anything is tapped.
            TestSession.await(() -> PrepaidJobs.fragment(activity, DcbFragment.class) != null
                    && PrepaidJobs.screen(activity).contains("$20"));
            PrepaidJobs.settle();
            ToggleItemBinding2 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
            // Waits until the header is laid out, with a non-zero height, before tapping it.
            TestSession.await(() -> summary.header.getHeight() > 0);
            // With the switch already on, the test opens the picker by tapping the header, not the
            // switch.
            Finger.tap(summary.header);
            TestSession.await(() -> PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class) != null);
            PrepaidJobs.settle();
            Finger.tap(PrepaidJobs.<DcbLimitBinding>binding(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class)).confirmButton);
            // The picker closing shows that the confirm completed.
            TestSession.await(() -> PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class) == null);
            PrepaidJobs.settle();
            assertTrue(PrepaidJobs.screen(activity).contains("$20"));
            // Confirms that the default $10 did not replace the $20 already set.
            assertFalse("the default limit on offer is not put over the one set", PrepaidJobs.screen(activity).contains("$10"));
        } finally {
            // Removes the seeded entry from the back end's map whether the test passed or failed.
            content.remove(PrepaidJobs.PREPAID);
        }
    }

    /**
     * The postpaid customer opens premium SMS from the service tab's settings menu and turns it on
     * at the default limit on offer.
     */
    @Test
    public void thePostpaidLimitIsSetFromTheServiceSettingsMenu() throws Exception {
        // Signs in to the postpaid service, whose limits use the postpaid CMS keys below, with a
        // default of 20.
        Backend backend = TestSession.signIn("jo.citizen@example.com", "0412000001");
        CMS.saveDownloadedValues("strategic.postpaid.psms.selection.options=5,10,20\nstrategic.postpaid.psms.default.limit=20\n");
        LandingActivity home = LandingJobsTest.openHome();
        // Finds the PREMIUM_SMS row in the service tab's settings menu and taps it, which starts
        // DcbActivity.
        Finger.tap(LandingJobsTest.menuRow(LandingJobsTest.serviceSettings(home), Menu.PREMIUM_SMS));
        TestSession.await(() -> true);
        // Robolectric only records the started activity; the test checks its class, then builds
        // DcbActivity from that intent itself.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DcbActivity.class.getName(), next.getComponent().getClassName());

        DcbActivity activity = Robolectric.buildActivity(DcbActivity.class, next).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbFragment.class) != null);
        ToggleItemBinding2 summary = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbFragment.class));
        PrepaidJobs.settle();
        // the switch shows once the account's premium SMS state is loaded
        TestSession.await(() -> summary.toggle.findViewById(Id2.toggle_switch).isShown());
        Finger.tap(summary.toggle.findViewById(Id2.toggle_switch));
        TestSession.await(() -> PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class) != null);
        PrepaidJobs.settle();
        DcbLimitBinding limits = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DcbLimitSelectorFragment.class));
        Finger.tap(limits.confirmButton);
        // For postpaid the state is kept on the billing account's map rather than under the
        // service key.
        Map<String, Object> content = BillingEndpoints.of(backend).account("900000001").thirdPartyContent;
        // The instanceof check also covers a missing entry, which is null before the order
        // arrives.
        TestSession.await(() -> content.get("PSMS") instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) content.get("PSMS")).get("status")));
        // The postpaid default of 20 is the limit ordered.
        assertEquals("$20", ((Map<?, ?>) content.get("PSMS")).get("spendLimit"));
    }

    /**
     * Runs after every test, including the prepaid ones that open DcbActivity directly without the
     * home.
     */
    @After
    public void tearDown() throws Exception {
        LandingJobsTest.closeHome();
    }
}
