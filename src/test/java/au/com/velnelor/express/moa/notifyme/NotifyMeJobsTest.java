/*
 * Robolectric tests for the maintenance notify-me screen, with two scenarios. One builds
 * NotifyMeActivity directly with the outage extra, taps its switch, and waits until both the back
 * end's notify-me record and the local push preference reflect the opt-in. The other puts an
 * outage on the back end, opens the home screen, and checks that the intent it starts carries that
 * same extra and yields a visible switch. Both use a signed-in session from PrepaidJobs.signIn,
 * whose Backend is then read through SupportEndpoints.
 */
package au.com.velnelor.express.moa.notifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.MaintenanceType;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

import backend.Backend;
import backend.SupportEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notify me during maintenance: NotifyMeActivity, opened as LandingActivity opens it while the app
 * is in maintenance (an outage), opts the service in to the outage-clearance push with its switch.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyMeJobsTest {

    @Test
    public void turningTheSwitchOnRegistersTheServiceForTheClearancePush() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // The extra holds the enum ordinal, not its name, matching what the second test reads back
        // from LandingActivity's intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyMeActivity.class)
                .putExtra(DataView.Arg.FIRST.name(), MaintenanceType.OUTAGE.ordinal());
        NotifyMeActivity activity = Robolectric.buildActivity(NotifyMeActivity.class, intent).setup().get();
        TestSession.await(() -> true);

        ToggleSwitch toggle = PrepaidJobs.find(activity.getWindow().getDecorView(), ToggleSwitch.class);
        Finger.tap(toggle);

        // Both conditions must hold: the server record and the local OFFLINE_PUSH_OPTION
        // preference are written separately, so asserting after only one could race the other.
        TestSession.await(() -> SupportEndpoints.of(backend).notifyMe.containsKey("0412000002")
                && Pref.getBoolean(au.com.velnelor.express.moa.util.Pref.Key.OFFLINE_PUSH_OPTION));
        // List equality means exactly one topic, so registering any extra or different topic for
        // the number fails here.
        assertEquals(List.of("BCC_OUTAGE_CLEARANCE"), SupportEndpoints.of(backend).notifyMe.get("0412000002"));
        assertTrue(toggle.isChecked());
    }

    @Test
    public void theHomeScreenOpensNotifyMeWhileTheAppIsInMaintenance() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        SupportEndpoints.of(backend).addAppOutage("Down for maintenance", "Back soon", true);

        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        TestSession.await(() -> shadowOf(home).peekNextStartedActivity() != null
                && NotifyMeActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));

        Intent next = shadowOf(home).getNextStartedActivity();
        // The -1 default makes a missing extra fail instead of passing as a zero ordinal.
        assertEquals(MaintenanceType.OUTAGE.ordinal(), next.getIntExtra(DataView.Arg.FIRST.name(), -1));
        // the screen it opens shows its content (the switch's layout) under the toolbar
        NotifyMeActivity activity = Robolectric.buildActivity(NotifyMeActivity.class, next).setup().get();
        TestSession.await(() -> true);
        // The switch's parent is checked because the claim is that the content layout itself is
        // displayed.
        assertTrue(((View) PrepaidJobs.find(activity.getWindow().getDecorView(), ToggleSwitch.class).getParent()).isShown());
    }

}
