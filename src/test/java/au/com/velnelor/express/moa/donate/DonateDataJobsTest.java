/*
 * Robolectric tests of donating data as the prepaid customer, each starting from
 * PrepaidJobs.signIn. The first test opens DonateActivity at its DONATION start point and confirms
 * in a dialog. It finds the dialog's binding with the depth-first prompt search, then checks the
 * donation recorded in RechargeEndpoints and the thanks screen's buttons. The second opens the
 * home through the donate link and drains every started activity to show that DonateActivity never
 * starts. The third uses the discover tab's activity card: its button starts DonateActivity on the
 * information screen, and its body opens the service add-on settings inside the home. Tests that
 * open the home close it in a finally block.
 */
package au.com.velnelor.express.moa.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import app.databinding.GuideStepBinding;
import app.databinding.LottieButtonsBinding;
import app.donate.DonateInfoFragment;
import app.session.Finger;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

    /**
     * Searches depth-first: the view itself first, then each child in order. It returns the first
     * DonateTooltipBinding found, or null for a leaf or a subtree that holds none.
     */
    private static DonateTooltipBinding prompt(View view) {
        // DataBindingUtil.getBinding gives a binding only for the root view of a bound layout, and
        // null for any other view, which sends the search on to the children.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        if (bound instanceof DonateTooltipBinding) {
            return (DonateTooltipBinding) bound;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first match, so if the tree holds more than one such binding, the
                // earliest in child order wins.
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
        // The back end is kept to read the donations recorded for the prepaid account.
        Backend backend = PrepaidJobs.signIn();
        // a phone with the app's notifications off: the thanks screen offers the reminder (Remind me) only there
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // The DONATION start point opens the donate screen itself, not donate's information, which
        // the third test reaches through the home's card.
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class,
                PrepaidJobs.intent(DonateActivity.class, DonateActivity.StartPoint.DONATION)).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, DonateFragment.class) != null);
        UsageChartBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DonateFragment.class));
        // The button does not donate at once; it opens the confirmation dialog read next.
        Finger.tap(screen.button);

        // Robolectric's most recently shown dialog; null would mean the tap donated or did nothing
        // without asking.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("asks before donating", dialog);
        DonateTooltipBinding confirm = prompt(dialog.getWindow().getDecorView());
        assertNotNull(confirm);
        Finger.tap(confirm.confirmButton);

        // The list fills asynchronously after the confirm, so it is awaited to become non-empty
        // before its first entry is read.
        List<String> donations = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID).donations;
        TestSession.await(() -> !donations.isEmpty());
        // The donation is recorded as the string "1".
        assertEquals("1", donations.get(0));
        // the thanks: its buttons say what they do
        TestSession.await(() -> PrepaidJobs.fragment(activity, DonateThanksFragment.class) != null);
        LottieButtonsBinding thanks = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DonateThanksFragment.class));
        // Finger.read gives the button's shown text; the three labels are compared in button
        // order.
        assertEquals("Share", Finger.read(thanks.firstButton));
        assertEquals("Watch the video", Finger.read(thanks.secondButton));
        assertEquals("Remind me", Finger.read(thanks.thirdButton));
    }

    /**
     * The home's donate link (as the launcher opens the home for it) opens donate once the
     * service's card has said what, and whether, it may donate; the donate switch of the first
     * commit (DonateReminder.isDonateFeatureEnabled) is off, so the card says it may not and
     * donate (which would show no data to give) is not opened.
     */
    @Test
    public void theHomesDonateLinkWaitsForTheCard() throws Exception {
        PrepaidJobs.signIn();
        // The first extra carries the navigation action for the donate link's value; the second
        // carries the same link as the full app URI.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra(DataView.Arg.FIRST.name(), new ActivityNavAction(null, AppLink.DONATE.getValue()))
                .putExtra(DataView.Arg.SECOND.name(), "velnelor://app/" + AppLink.DONATE.getValue());
        LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome(link);
        try {
            // An observer on the reminder's data means the card has started listening for whether
            // the service may donate, before the started activities are checked.
            TestSession.await(() -> app.donate.DonateReminder.INSTANCE.getDataLiveData().hasObservers());
            PrepaidJobs.settle();
            // Drains every recorded start, not just the first; each one must be implicit (no
            // component) or name an activity other than DonateActivity.
            for (Intent started = Shadows.shadowOf(home).getNextStartedActivity(); started != null; started = Shadows.shadowOf(home).getNextStartedActivity()) {
                assertTrue(started.toString(), started.getComponent() == null
                        || !DonateActivity.class.getName().equals(started.getComponent().getClassName()));
            }
        } finally {
            // Closes the home even when an assertion fails, so the next test opens its own.
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }

    /**
     * The prepaid home's activity card (the discover tab's first page): its Donate data button
     * opens donate's information, its body the service's usage.
     */
    @Test
    public void theHomesActivityCardOpensDonateAndTheUsage() throws Exception {
        PrepaidJobs.signIn();
        LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        try {
            au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
            // The activity card lives on the discover tab's first page, so that tab is selected
            // first.
            Finger.tap(main.getBottomNav().findViewById(au.com.velnelor.express.moa.R.id.menuDiscover));
            TestSession.await(() -> PrepaidJobs.fragment(home, au.com.velnelor.express.moa.cards.PrepaidActivityCardFragment.class) != null);
            PrepaidJobs.settle();
            app.databinding.DonutUsageCardBinding card = PrepaidJobs.binding(PrepaidJobs.fragment(home, au.com.velnelor.express.moa.cards.PrepaidActivityCardFragment.class));
            // The button must be visible before the tap, or the tap would prove nothing.
            assertTrue(card.confirmButton.isShown());
            Finger.tap(card.confirmButton);
            // peek waits without taking the intent off the queue; the next line takes it.
            TestSession.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
            Intent donate = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(DonateActivity.class.getName(), donate.getComponent().getClassName());
            // donate's information: its button reads what its tap does
            DonateActivity info = Robolectric.buildActivity(DonateActivity.class, donate).setup().get();
            TestSession.await(() -> PrepaidJobs.fragment(info, DonateInfoFragment.class) != null);
            GuideStepBinding infoScreen = PrepaidJobs.binding(PrepaidJobs.fragment(info, DonateInfoFragment.class));
            assertEquals("Donate data", Finger.read(infoScreen.actionButton));

            // The card is still in the home after DonateActivity starts, so its body can be tapped
            // next.
            assertTrue(card.getRoot().isShown());
            Finger.tap(card.getRoot());
            // The body opens the usage within the home as a fragment, not as a new activity.
            TestSession.await(() -> PrepaidJobs.fragment(home, au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment.class) != null);
        } finally {
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }
}
