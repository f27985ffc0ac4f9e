package au.com.velnelor.express.moa.setupguide.findmy5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.setupguide.GetStartedActivity;
import au.com.velnelor.express.moa.setupguide.overview.OverviewActivity;
import backend.AddressEndpoints;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Finding the 5G tower, from Support's 5G entry through the 5G overview and its get-started screen
 * (the tower list from the app's bundled list), for an address found through the address look-up.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMy5GJobsTest {

    @Test
    public void findsTheTowerForAnAddress() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.7900, 144.9700);
        java.lang.reflect.Field binding = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        // Support's 5G entry, the overview's pages, then get started
        au.com.velnelor.express.moa.support.SupportActivity support = au.com.velnelor.express.moa.main.LandingJobsTest.openSupport();
        View entry = au.com.velnelor.express.moa.main.LandingJobsTest.menuRow(support.getWindow().getDecorView(), au.com.velnelor.express.moa.navigation.Menu.FIVE_G_SUPPORT);
        assertTrue(entry.isShown() && entry.isEnabled());
        Finger.tap(entry);
        TestSession.await(() -> true);
        OverviewActivity overview = Robolectric.buildActivity(OverviewActivity.class, Shadows.shadowOf(support).getNextStartedActivity()).setup().get();
        TestSession.await(() -> true);
        app.databinding.ViewPagerTabBinding pages = (app.databinding.ViewPagerTabBinding) binding.get(overview);
        Intent getStartedIntent = null;
        for (int page = 0; page < 20 && getStartedIntent == null; page++) {
            assertTrue(pages.headerText.isShown());
            Finger.tap(pages.headerText);
            TestSession.await(() -> true);
            getStartedIntent = Shadows.shadowOf(overview).getNextStartedActivity();
        }
        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, getStartedIntent).setup().get();
        PrepaidJobs.settle();
        app.databinding.SetupGuideBinding2 started = (app.databinding.SetupGuideBinding2) binding.get(getStarted);
        assertTrue(started.actionButton.isShown());
        assertEquals(getStarted.getString(R.string.word_get_started), Finger.read(started.actionButton));
        Finger.tap(started.actionButton);
        TestSession.await(() -> Shadows.shadowOf(getStarted).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(getStarted).getNextStartedActivity();
        assertEquals(FindMy5GActivity.class.getName(), open.getComponent().getClassName());
        FindMy5GActivity finder = Robolectric.buildActivity(FindMy5GActivity.class, open).setup().get();
        PrepaidJobs.settle();
        FindMy5GFragment fragment = PrepaidJobs.fragment(finder, FindMy5GFragment.class);
        app.databinding.AlignmentStatusBinding b = PrepaidJobs.binding(fragment);
        // the finder's body shows under its toolbar
        assertTrue(fragment.requireView().isShown() && b.inputField.isShown());
        // the action button reads what it offers before an address is picked, and the 5G status after
        assertEquals(finder.getString(R.string.inform_me_title), Finger.read(b.actionButton));
        // the address typed in full, so that choosing its row (which writes it into the field again)
        // starts no second search before the geocode answers; the field is tapped first, which slides the list in
        Finger.tap(b.inputField);
        b.inputField.setText("12 Example St, Carlton VIC 3053");
        TestSession.await(() -> b.listView.getAdapter() != null && b.listView.getAdapter().getItemCount() > 0);
        TestSession.await(() -> b.listView.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(b.listView.findViewHolderForAdapterPosition(0).itemView);
        TestSession.await(() -> b.subtitleView.getText().length() > 0);
        // the nearest of the bundled sites is Carlton North, within a kilometre
        float[] out = new float[1];
        android.location.Location.distanceBetween(-37.7900, 144.9700, -37.7850, 144.9710, out);
        assertEquals(finder.getString(R.string.distance_to_tower, String.format("%.2f", out[0] / 1000.0)), Finger.read(b.subtitleView));
        assertTrue(b.actionButton.isEnabled());
        assertEquals(finder.getString(R.string.btn_see_5g_status), Finger.read(b.actionButton));
    }

    @org.junit.After
    public void closeHome() throws Exception {
        au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
    }
}
