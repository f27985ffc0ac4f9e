/*
 * Drives the dual SIM screens in Robolectric, with a signed-in session set up before the test. The
 * activity is built from a bare intent and made visible. Its landing fragment, found inside the
 * host fragment's child manager, gets its button tapped, and the plan choice that follows is
 * checked for its two pager pages. Each lookup uses shown, first on the activity's manager and
 * then on the host's child manager.
 */
package au.com.velnelor.express.moa.sims.dualsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ButtonRowBinding3;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.modem.ModemJobsTest;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import simplans.CheckAllPlansFragment;
import simplans.CheckOnePlanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dual SIMs, opened as the launch pad opens it (DualSimActivity, no extras): the landing page, then
 * the plan choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DualSimJobsTest {

    /**
     * Runs before each test: the session starts first, then ModemJobsTest.signIn signs in within
     * it.
     */
    @Before
    public void setUp() throws Exception {
        TestSession.start();
        ModemJobsTest.signIn();
    }

    /**
     * Gives the last visible fragment in getFragments' order, or null when none is visible; with
     * two visible, the later one in the list wins.
     */
    private static Fragment shown(FragmentManager manager) {
        Fragment last = null;
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible()) {
                last = f;
            }
        }
        return last;
    }

    @Test
    public void theLandingPageLeadsToThePlanChoice() throws Exception {
        // visible() attaches the window, and Fragment.isVisible needs a window token, so without
        // it shown would return null.
        DualSimActivity activity = Robolectric.buildActivity(DualSimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DualSimActivity.class)).setup().visible().get();
        TestSession.await(() -> true);
        Fragment host = shown(activity.getSupportFragmentManager());
        // The landing page sits one level down, in the host's child manager, not in the
        // activity's.
        Fragment landing = shown(host.getChildFragmentManager());
        android.widget.Button start = ((ButtonRowBinding3) PrepaidJobs.binding(landing)).button;
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.word_get_started), Finger.read(start));
        assertTrue(start.isShown() && start.isEnabled());
        Finger.tap(start);
        // Waits until the visible child of the host is the plan choice, which replaces the landing
        // page after the tap.
        TestSession.await(() -> shown(host.getChildFragmentManager()) instanceof DualSimPlanSelectFragment);
        Fragment choice = shown(host.getChildFragmentManager());
        ViewPager pager = PrepaidJobs.find(choice.requireView(), ViewPager.class);
        TestSession.await(() -> true);
        // Positions 0 and 1 in the choice's child manager are taken as the all-plans page, then
        // the one-plan page.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(choice.getChildFragmentManager().getFragments().get(0) instanceof CheckAllPlansFragment);
        assertTrue(choice.getChildFragmentManager().getFragments().get(1) instanceof CheckOnePlanFragment);
        // the check-one-plan page is a static page: no button without a word or a handler
        View page = choice.getChildFragmentManager().getFragments().get(1).requireView();
        android.widget.Button blank = PrepaidJobs.find(page, android.widget.Button.class);
        // Passes when PrepaidJobs.find gives no Button, or when the one it gives is not VISIBLE.
        assertTrue(blank == null || blank.getVisibility() != View.VISIBLE);
    }
}
