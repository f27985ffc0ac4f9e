package au.com.velnelor.express.moa.setupguide.findmy5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.setupguide.GetStartedActivity;
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;
import backend.AddressEndpoints;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Finding the 5G tower, opened as the 5G guide's get-started screen opens it (its tower list from
 * the app's bundled list), for an address found through the address look-up.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMy5GJobsTest {

    @Test
    public void findsTheTowerForAnAddress() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.7900, 144.9700);
        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class,
                PrepaidJobs.intent(GetStartedActivity.class, SetupGuideType.FIVE_G, null, ModemType.SAGEMCOM_5366LTE)).setup().get();
        PrepaidJobs.settle();
        java.lang.reflect.Field binding = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((app.databinding.SetupGuideBinding2) binding.get(getStarted)).actionButton.performClick();
        TestSession.await(() -> Shadows.shadowOf(getStarted).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(getStarted).getNextStartedActivity();
        assertEquals(FindMy5GActivity.class.getName(), open.getComponent().getClassName());
        FindMy5GActivity finder = Robolectric.buildActivity(FindMy5GActivity.class, open).setup().get();
        PrepaidJobs.settle();
        FindMy5GFragment fragment = PrepaidJobs.fragment(finder, FindMy5GFragment.class);
        app.databinding.AlignmentStatusBinding b = PrepaidJobs.binding(fragment);
        // the address typed in full, so that choosing its row (which writes it into the field again)
        // starts no second search before the geocode answers
        b.inputField.setText("12 Example St, Carlton VIC 3053");
        TestSession.await(() -> b.listView.getAdapter() != null && b.listView.getAdapter().getItemCount() > 0);
        b.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        b.listView.layout(0, 0, 480, 1600);
        b.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSession.await(() -> b.subtitleView.getText().length() > 0);
        // the nearest of the bundled sites is Carlton North, within a kilometre
        float[] out = new float[1];
        android.location.Location.distanceBetween(-37.7900, 144.9700, -37.7850, 144.9710, out);
        assertEquals(finder.getString(R.string.distance_to_tower, String.format("%.2f", out[0] / 1000.0)), b.subtitleView.getText().toString());
        assertTrue(b.actionButton.isEnabled());
    }
}
