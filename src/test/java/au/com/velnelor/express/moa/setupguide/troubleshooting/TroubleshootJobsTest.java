package au.com.velnelor.express.moa.setupguide.troubleshooting;

import static org.junit.Assert.assertEquals;
import static au.com.velnelor.express.moa.modem.ModemJobsTest.field;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonTextBinding4;
import app.databinding.TroubleshootStepBinding;
import app.menu.OptionsMenuSheet;
import app.session.Finger;
import app.session.TestSession;
import app.setupguide.troubleshooting.TroubleshootGuideFragment;
import app.setupguide.troubleshooting.TroubleshootInfoFragment;
import app.setupguide.troubleshooting.TroubleshootResultFragment;
import app.setupguide.troubleshooting.TroubleshootStepFragment;
import app.setupguide.troubleshooting.TroubleshootTypeFragment;
import au.com.velnelor.express.common.messaging.MessagingActivity;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.moa.modem.ModemJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Troubleshooting a connection, opened as the launch pad and support screens open it
 * (TroubleshootingActivity, no extras): a type, then the yes/no step guide.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshootJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSession.start();
        ModemJobsTest.signIn();
    }

    private static Object binding(Fragment fragment) throws Exception {
        return field(fragment, BaseDataFragment.class, "binding");
    }

    /** The toolbar's message icon opens the chat. */
    private static void assertMessageIconOpensTheChat(android.app.Activity screen) throws Exception {
        Finger.tap(screen.findViewById(au.com.velnelor.express.moa.R.id.badge_icon_message));
        TestSession.await(() -> true);
        assertEquals(MessagingActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aModemRestartAnsweredNoMovesOnToTheNextStep() throws Exception {
        TroubleshootingActivity start = Robolectric.buildActivity(TroubleshootingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TroubleshootingActivity.class)).setup().get();
        TestSession.await(() -> true);
        assertMessageIconOpensTheChat(start);
        TroubleshootTypeFragment type = (TroubleshootTypeFragment) start.getCurrentFragment();
        // the first type's row, as the types list shows it
        Finger.tap(((ViewGroup) field(binding(type), app.databinding.DetailsBinding2.class, "content")).getChildAt(0));
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(ICTroubleshootActivity.class.getName(), next.getComponent().getClassName());

        ICTroubleshootActivity activity = Robolectric.buildActivity(ICTroubleshootActivity.class, next).setup().get();
        TestSession.await(() -> true);
        assertMessageIconOpensTheChat(activity);
        Finger.tap(((ButtonTextBinding4) binding(activity.getCurrentFragment())).confirmButton);
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootStepFragment);
        // the first step's row, as the steps list shows it
        Finger.tap(((ViewGroup) field(binding(activity.getCurrentFragment()), app.databinding.LinearPairBinding.class, "secondLayout")).getChildAt(0));
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootGuideFragment);
        assertEquals(ICTroubleshootStep.CHECK_NETWORK_STATUS, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());
        // the first step's button reads what its tap does: on to the next step
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.word_continue),
                Finger.read(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).retryButton));
        // its link reads what it opens: the network status page
        assertLinkOpensAPage(activity, ((TroubleshootStepBinding) binding(activity.getCurrentFragment())).panelC.labelText,
                au.com.velnelor.express.moa.R.string.troubleshoot_network_status_link);

        Finger.tap(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).retryButton);
        TestSession.await(() -> true);
        assertEquals(ICTroubleshootStep.RESTART_MODEM, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());

        // the restart step shows no Continue (only the first step does); its header's words go on as Continue did
        Finger.tap(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).headerEight.findViewById(au.com.velnelor.express.moa.R.id.title));
        TestSession.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OptionsMenuSheet));
        OptionsMenuSheet sheet = (OptionsMenuSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OptionsMenuSheet).findFirst().get();
        RecyclerView answers = (RecyclerView) sheet.requireView().findViewById(au.com.velnelor.express.moa.R.id.menu_list);
        TestSession.await(() -> answers.findViewHolderForAdapterPosition(1) != null);
        Finger.tap(answers.findViewHolderForAdapterPosition(1).itemView);
        TestSession.await(() -> true);

        assertEquals(ICTroubleshootStep.RESTART_DEVICES, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());

        // on to the cabling step: its choices and the link under them read what they are
        Finger.tap(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).headerEight.findViewById(au.com.velnelor.express.moa.R.id.title));
        TestSession.await(() -> true);
        assertEquals(ICTroubleshootStep.CHECK_CABLING, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());
        TroubleshootStepBinding cabling = (TroubleshootStepBinding) binding(activity.getCurrentFragment());
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_choose_another_step), Finger.read(cabling.footerLabel));
        assertLinkOpensAPage(activity, cabling.panelA.labelText, au.com.velnelor.express.moa.R.string.troubleshoot_cabling_help);
        // a connection with no cabling check of its own goes on to the Ethernet step, then the Wi-Fi step
        Finger.tap(cabling.headerSeven.findViewById(au.com.velnelor.express.moa.R.id.title));
        TestSession.await(() -> true);
        assertEquals(ICTroubleshootStep.CHECK_ETHERNET_CONNECTION, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());
        // the Ethernet step's link opens the guide to a cable connection; back from it, the step shows again
        TroubleshootStepBinding ethernet = (TroubleshootStepBinding) binding(activity.getCurrentFragment());
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_ethernet_help), Finger.read(ethernet.panelB.label));
        Finger.tap(ethernet.panelB.label);
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootInfoFragment);
        // the guide shows its steps, the first to the fourth
        app.databinding.LinearLayoutBinding2 guide = (app.databinding.LinearLayoutBinding2) binding(activity.getCurrentFragment());
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_ethernet_step_1), Finger.read((android.widget.TextView) guide.firstLayout.getChildAt(0)));
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_ethernet_step_4), Finger.read((android.widget.TextView) guide.fourthLayout.getChildAt(0)));
        activity.onBackPressed();
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootGuideFragment);
        Finger.tap(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).headerOne.findViewById(au.com.velnelor.express.moa.R.id.title));
        TestSession.await(() -> true);
        assertEquals(ICTroubleshootStep.CHECK_WIFI_CONNECTION, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());
        Finger.tap(((TroubleshootStepBinding) binding(activity.getCurrentFragment())).panelD.actionButton);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // back at the Ethernet step, its confirm choice says a cable did not help either: the result that it is not fixed
        activity.onBackPressed();
        TestSession.await(() -> true);
        assertEquals(ICTroubleshootStep.CHECK_ETHERNET_CONNECTION, ((TroubleshootGuideFragment) activity.getCurrentFragment()).getIcTroubleshootStep());
        android.widget.TextView confirm = ((TroubleshootStepBinding) binding(activity.getCurrentFragment())).headerNine.findViewById(au.com.velnelor.express.moa.R.id.title);
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_ethernet_still_down), Finger.read(confirm));
        Finger.tap(confirm);
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootResultFragment);
        // the result's link reads where it leads, and leads back to the steps
        ViewGroup header = ((app.databinding2.ResultMessageBinding) binding(activity.getCurrentFragment())).headerContainer;
        android.widget.TextView back = ((app.databinding.TextBinding8) androidx.databinding.DataBindingUtil.getBinding(header.getChildAt(header.getChildCount() - 1))).textView;
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.troubleshoot_back_to_steps), Finger.read(back));
        Finger.tap(back);
        TestSession.await(() -> activity.getCurrentFragment() instanceof TroubleshootStepFragment);
    }

    /** A link reads its word and its tap opens a page of the carrier's site. */
    private static void assertLinkOpensAPage(android.app.Activity activity, android.widget.TextView link, int word) {
        assertEquals(activity.getString(word), Finger.read(link));
        Finger.tap(link);
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("www.carrier.example", page.getData().getHost());
    }
}
