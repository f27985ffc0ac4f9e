/*
 * Checks that an event logged through BaseAnalytics after a screen is tracked produces a hit with
 * the resolved category and action texts, the label reduced to plain text, and the tracked screen
 * under the app's own screen key. Hits collect in TestSession.hits, which setUp empties once the
 * session has started.
 */
package au.com.velnelor.express.general.analytics;

import static org.junit.Assert.assertEquals;

import app.session.StringIds;
import app.session.TestSession;
import au.com.velnelor.express.general.util.AppUtils;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAnalyticsTest {

    @Before
    public void setUp() throws Exception {
        TestSession.start();
        // Emptied after the start, so the search below sees only hits sent by this test.
        TestSession.hits.clear();
    }

    @Test
    public void anEventHitCarriesItsTextsAndTheCurrentScreen() {
        BaseAnalytics.trackScreen("Bills");

        BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.actionPopup, "<b>Pay now</b> &amp; save");

        Map<String, String> hit = null;
        // The list is locked while it is walked. The loop keeps the last hit whose hitType is
        // "event", so the latest event wins. If no event was logged, hit stays null and the first
        // assertion throws a NullPointerException.
        synchronized (TestSession.hits) {
            for (HitBuilders.HitBuilder<?> builder : TestSession.hits) {
                if ("event".equals(builder.build().get("hitType"))) {
                    hit = builder.build();
                }
            }
        }
        // Category and action are compared with the strings their ids resolve to, not with the
        // ids.
        assertEquals(AppUtils.getStringRes(StringIds.messagingCategory), hit.get("category"));
        assertEquals(AppUtils.getStringRes(StringIds.actionPopup), hit.get("action"));
        // the label is reduced from HTML to its text
        assertEquals("Pay now & save", hit.get("label"));
        assertEquals("Bills", hit.get(BaseAnalytics.Key.VELNELOR_SCREEN.getName()));
    }
}
