/*
 * Drives the NBN broadband set-up guide under Robolectric, where a started activity is only
 * recorded: each screen is built from the intent its predecessor left on its shadow, and results
 * are handed back by hand. The first test goes from home through Support's modem guide entry, the
 * modem and connection-type choices, the overview and get started (via throughOverview), then
 * steps through the guide to Done. The second opens the guide directly from extras and checks the
 * opening step's power-on text. Every test signs in first and closes home afterwards, and screens
 * are read through the binding fields their base classes keep.
 */
package au.com.velnelor.express.moa.setupguide.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static au.com.velnelor.express.moa.modem.ModemJobsTest.field;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NbnModemGuideBinding;
import app.databinding.DualTextBinding2;
import app.databinding.SetupGuideBinding2;
import app.databinding.ViewPagerTabBinding;
import app.session.Finger;
import app.session.TestSession;
import app.session.UsageTips;
import au.com.velnelor.express.R;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.modem.ModemJobsTest;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.support.SupportActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeFragment;
import au.com.velnelor.express.moa.setupguide.GetStartedActivity;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import au.com.velnelor.express.moa.setupguide.guide.modems.ModemGuideActivity;
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep;
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragment;
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs;
import au.com.velnelor.express.moa.setupguide.overview.OverviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Following a broadband set-up guide, opened from Support's modem guide entry: the modem, the
 * connection type, the overview, get
 * started, then the step-by-step guide is opened and followed to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupGuideJobsTest {

    @Before
    public void setUp() throws Exception {
        // The session is started before signing in, and this runs ahead of both tests, including
        // the one that never opens home.
        TestSession.start();
        ModemJobsTest.signIn();
    }

    /**
     * The overview the guide list opened: its pages, then get started; both done, answers the screen
     * the guide list opens next.
     */
    public static Intent throughOverview(android.app.Activity guides, Intent overviewIntent) throws Exception {
        // The overview is built from the intent the guide list recorded, because Robolectric never
        // launches the activity itself.
        OverviewActivity overview = Robolectric.buildActivity(OverviewActivity.class, overviewIntent).setup().get();
        TestSession.await(() -> true);
        ViewPagerTabBinding pages = (ViewPagerTabBinding) field(overview, BaseViewActivity.class, "binding");
        Intent getStartedIntent = null;
        // Each tap on the header text moves the pages on, and the loop stops at the first tap that
        // starts an activity. If the fourth tap starts it, the loop ends with page at 3. After
        // twenty taps with no start, the intent stays null and the check below fails.
        for (int page = 0; page < 20 && getStartedIntent == null; page++) {
            Finger.tap(pages.headerText);
            TestSession.await(() -> true);
            // Taking the intent removes it from the shadow's queue, so each pass sees only what
            // that tap started.
            getStartedIntent = Shadows.shadowOf(overview).getNextStartedActivity();
        }
        assertEquals(GetStartedActivity.class.getName(), getStartedIntent.getComponent().getClassName());
        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, getStartedIntent).setup().get();
        TestSession.await(() -> true);
        Finger.tap(((SetupGuideBinding2) field(getStarted, BaseViewActivity.class, "binding")).actionButton);
        // Tapping get started finishes that screen rather than opening a new one.
        assertTrue(getStarted.isFinishing());
        // Results are not delivered here, so get started's result code is passed to the overview
        // with no data. The overview reacts by finishing.
        Shadows.shadowOf(overview).receiveResult(getStartedIntent, Shadows.shadowOf(getStarted).getResultCode(), null);
        assertTrue(overview.isFinishing());
        // The overview's result goes to the guide list in the same way. The return value is
        // whatever the list starts in reply, or null if it starts nothing.
        Shadows.shadowOf(guides).receiveResult(overviewIntent, Shadows.shadowOf(overview).getResultCode(), null);
        return Shadows.shadowOf(guides).getNextStartedActivity();
    }

    @Test
    public void anNbnGuideIsFollowedThroughItsOverviewToItsSteps() throws Exception {
        LandingActivity home = LandingJobsTest.openHome();
        // a fixed service's home shows its usage tips first; the customer reads them through
        UsageTips.readThrough();
        SupportActivity support = LandingJobsTest.openSupport(home);
        View entry = LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.MODEM_INSTALLATION_GUIDE);
        assertTrue(entry.isShown() && entry.isEnabled());
        Finger.tap(entry);
        TestSession.await(() -> true);
        BroadbandSetupGuidesActivity activity = Robolectric.buildActivity(BroadbandSetupGuidesActivity.class,
                Shadows.shadowOf(support).getNextStartedActivity()).setup().get();
        TestSession.await(() -> true);
        Fragment select = activity.getCurrentFragment();
        // the first modem's row, as the options list shows it
        Finger.tap(((android.view.ViewGroup) field(field(select, BaseDataFragment.class, "binding"), DualTextBinding2.class, "secondContainer")).getChildAt(0));
        // Choosing a modem swaps the current fragment, so the wait lasts until the connection-type
        // screen is shown.
        TestSession.await(() -> activity.getCurrentFragment() instanceof ConnectionTypeFragment);
        ConnectionTypeFragment type = (ConnectionTypeFragment) activity.getCurrentFragment();
        TestSession.await(() -> true);
        RecyclerView rows = PrepaidJobs.find(type.requireView(), RecyclerView.class);
        // Row zero has no view holder until the list has bound it, so it is awaited before its
        // binding is read.
        TestSession.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // the row shows its connection's icon ahead of its name
        app.databinding.ConnectionTypeBinding2 row = androidx.databinding.DataBindingUtil.findBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        // The icon's right edge must not pass the label's left edge, which places the icon ahead
        // of the name.
        assertTrue(row.iconView.isShown() && row.iconView.getDrawable() != null && row.iconView.getRight() <= row.label.getLeft());
        Finger.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        TestSession.await(() -> true);
        Intent overviewIntent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OverviewActivity.class.getName(), overviewIntent.getComponent().getClassName());

        // The overview done, the step-by-step guide opens.
        Intent guideIntent = throughOverview(activity, overviewIntent);
        assertEquals(ModemGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The guide type travels under the key FIRST, the same key the direct-launch test sets.
        assertEquals(SetupGuideType.NBN, guideIntent.getSerializableExtra("FIRST"));

        // each step's next button opens the following step, up to the last
        ModemGuideActivity guide = Robolectric.buildActivity(ModemGuideActivity.class, guideIntent).setup().get();
        TestSession.await(() -> true);
        // The first tap leaves the opening step, so the guide shows four steps in all: the opening
        // one, then these three in order.
        for (ModemGuideStep expected : new ModemGuideStep[] {ModemGuideStep.SET_UP, ModemGuideStep.CONNECT, ModemGuideStep.TEST}) {
            NbnModemGuideBinding step = (NbnModemGuideBinding) field(currentStep(guide), BaseDataFragment.class, "binding");
            assertTrue(step.backButton.isShown());
            // Despite its name, this button reads Continue and moves forward.
            assertEquals("Continue", Finger.read(step.backButton));
            Finger.tap(step.backButton);
            TestSession.await(() -> true);
            // Which step is showing is read from the fragment's navigation arguments, not from its
            // text.
            assertEquals(expected, NbnModemGuideFragmentArgs.fromBundle(currentStep(guide).requireArguments()).getModemGuideStep());
            if (expected == ModemGuideStep.CONNECT) {
                // the connect step's button opens the phone's Wi-Fi settings
                android.view.ViewGroup connect = (android.view.ViewGroup) ((NbnModemGuideBinding) field(currentStep(guide), BaseDataFragment.class, "binding")).primaryButton.getRoot();
                View wifi = null;
                for (int i = 0; i < connect.getChildCount() && wifi == null; i++) {
                    // Only the children that are shown are searched for the Wi-Fi settings label,
                    // so a hidden copy of the label is never picked.
                    wifi = connect.getChildAt(i).isShown() ? PrepaidJobs.withText(connect.getChildAt(i), guide.getString(R.string.label_open_wi_fi_settings)) : null;
                }
                assertTrue(wifi != null && wifi.isShown() && wifi.isEnabled());
                Finger.tap(wifi);
                // The tap is checked only by the action of the intent it records; taking it clears
                // the shadow's queue.
                assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, Shadows.shadowOf(guide).getNextStartedActivity().getAction());
            }
        }
        // the last step's button reads Done: it tells the customer all is done and stays; closing the guide ends it
        NbnModemGuideBinding last = (NbnModemGuideBinding) field(currentStep(guide), BaseDataFragment.class, "binding");
        assertEquals("Done", Finger.read(last.backButton));
        Finger.tap(last.backButton);
        // Moves the main looper's clock on by one second, so work posted with a delay up to then
        // runs before the checks.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Tapping Done does not navigate, so the step is still TEST.
        assertEquals(ModemGuideStep.TEST, NbnModemGuideFragmentArgs.fromBundle(currentStep(guide).requireArguments()).getModemGuideStep());
        // The whole screen text is the failure message. The two strings must appear together,
        // separated by a newline.
        assertTrue(PrepaidJobs.screen(guide), PrepaidJobs.screen(guide).contains(guide.getString(R.string.all_done) + "\n" + guide.getString(R.string.all_done_desc)));
        // Tapping the title closes the guide, which finishes with RESULT_OK.
        Finger.tap(last.titleText);
        assertTrue(guide.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(guide).getResultCode());
    }

    @After
    public void closeHome() throws Exception {
        LandingJobsTest.closeHome();
    }

    @Test
    public void theNbnGuidesFirstStepShowsThePowerOnInstructionOfTheModem() throws Exception {
        // The guide reads its type, connection technology and modem from the FIRST, SECOND and
        // THIRD extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModemGuideActivity.class)
                .putExtra("FIRST", SetupGuideType.NBN)
                .putExtra("SECOND", ConnectionTypeTech.Fttp.INSTANCE)
                .putExtra("THIRD", ModemType.SAGEMCOM_5366TN);
        ModemGuideActivity guide = Robolectric.buildActivity(ModemGuideActivity.class, intent).setup().get();
        TestSession.await(() -> true);

        // The activity's primary navigation fragment hosts the steps, and its own primary child is
        // the step on screen.
        Fragment step = guide.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(step), step instanceof NbnModemGuideFragment);
        View powerOn = ((NbnModemGuideBinding) field(step, BaseDataFragment.class, "binding")).quaternaryView.getRoot();
        String instruction = ModemGuideStep.POWER_ON.getPowerOnInstruction(ModemType.SAGEMCOM_5366TN);
        // The instruction is the failure message, so a failing run names the text that was not
        // found.
        assertNotNull(instruction, PrepaidJobs.withText(powerOn, instruction));
    }

    /** The step the guide shows now. */
    private static Fragment currentStep(ModemGuideActivity guide) {
        // The step is looked up afresh on each call, so after every navigation it gives the step
        // now shown.
        return guide.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
