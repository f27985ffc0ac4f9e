/*
 * Drives the outages screen under Robolectric. It seeds four outages into the back end, opens
 * OutageActivity with the network activity card flag on, then polls the rendered view tree for
 * place names. The collect helper flattens the text of every TextView into one list, which the
 * wait and the later assertions share. The list is cleared before each poll, so repeated passes
 * don't pile up duplicates.
 */
package au.com.velnelor.express.moa.outage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import backend.Backend;
import backend.SupportEndpoints;

import com.apptimize.Apptimize;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The network outages list: OutageActivity, with the network activity card on, asks the back end
 * for the outages of the current service and lists those whose status it knows.
 */
@RunWith(RobolectricTestRunner.class)
public class OutageJobsTest {

    @Test
    public void theOutagesOfTheServiceAreListed() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // The flag is set after sign-in and before the activity is built; the screen is only
        // expected to list outages with this card on.
        Apptimize.setFeatureFlagOn(ApptimizeFlags.NETWORK_ACTIVITY_CARD.getFeatureFlag(), true);
        SupportEndpoints.Support support = SupportEndpoints.of(backend);
        // The four outages cover each case checked below: one on a matching service with a known
        // status, and one with no service (null) that should still show. The other two should stay
        // hidden: one has an unknown status, and one is on a different service number.
        support.addOutage("0412000002", "Parramatta", "2026-12-14", "2026-12-16", "In progress", false);
        support.addOutage(null, "Geelong", "2026-12-20", "2026-12-21", "Upcoming", true);
        support.addOutage("0412000002", "Nowhere", "2026-12-01", "2026-12-02", "Lost", false);
        support.addOutage("0412000001", "Hobart", "2026-12-01", "2026-12-02", "Completed", false);

        OutageActivity activity = Robolectric.buildActivity(OutageActivity.class,
                PrepaidJobs.intent(OutageActivity.class)).setup().get();
        List<String> texts = new ArrayList<>();
        // collect only appends, so each poll starts from an empty list and the final pass leaves
        // one clean snapshot for the assertions.
        TestSession.await(() -> {
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
            return texts.contains("Parramatta");
        });

        // This check reads the snapshot from the poll that found the first outage, so it does not
        // wait on its own.
        assertTrue(texts.contains("Geelong"));
        // the list's title stands clear of the toolbar's message icon
        View title = activity.findViewById(au.com.velnelor.express.moa.R.id.state_view), icon = activity.findViewById(au.com.velnelor.express.moa.R.id.badge_icon_message);
        assertTrue(title.isShown() && icon.isShown());
        // getGlobalVisibleRect fills each box in window coordinates. The failure message prints
        // both boxes, so an overlap can be read straight from the test output.
        android.graphics.Rect titleBox = new android.graphics.Rect(), iconBox = new android.graphics.Rect();
        title.getGlobalVisibleRect(titleBox);
        icon.getGlobalVisibleRect(iconBox);
        assertTrue(titleBox + " / " + iconBox, !android.graphics.Rect.intersects(titleBox, iconBox));
        // Both hidden outages are folded into one condition, so either one appearing fails the
        // test.
        assertEquals(false, texts.contains("Nowhere") || texts.contains("Hobart"));
    }

    /**
     * This is a recursive pre-order walk. Texts are added in layout order, and every TextView
     * counts, empty ones included.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
