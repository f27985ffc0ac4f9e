/*
 * Robolectric tests that start the SDK through SdkWorld against a CampaignBackend, then drive it
 * through its public calls (ABBI.trigger, ABBI.setUserAttribute, SdkApi). They check both the text
 * drawn on screen and the requests and events the backend received. Each test calls SdkWorld.start
 * first, and the UI tests build an Activity so a campaign has a window to show over.
 * SdkWorld.waitFor polls until its condition holds, while settle lets time pass before checking
 * that something stayed hidden.
 */
package abbi.io.abbisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.session.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import abbi.backend.CampaignBackend;

@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {

    @Test
    public void startWithKeyLoadsTheCampaignsFromTheBackEnd() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());

        assertTrue(AppInspector.getInstance().getAppData().isEnabled());
        assertEquals("welcome", PromoManager.getInstance().getPromotionById(SdkWorld.WELCOME).getPromotionEventsData().getName());
        assertNotNull(PromoManager.getInstance().getPromoList().getPromotionsByKey().get("tour"));
        // Each request's path check is ORed in, so a single request for the promotions list is
        // enough.
        boolean askedForList = false;
        for (CampaignBackend.Request request : SdkWorld.backend().getRequests()) {
            askedForList |= request.path.equals("/api/promotions");
        }
        assertTrue(askedForList);
    }

    @Test
    public void triggerShowsItsCampaignOverTheActivity() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        // The activity gives the triggered campaign a screen to draw over.
        Robolectric.buildActivity(Activity.class).setup();

        ABBI.trigger("welcome");

        SdkWorld.waitFor("campaign shown", () -> SdkWorld.findText("Welcome aboard") != null);
        assertNotNull(SdkWorld.findText("Close"));
        // Tapping Close and waiting for the title to disappear checks that the campaign dismisses
        // itself.
        Finger.tap(SdkWorld.findText("Close"));
        SdkWorld.waitFor("campaign closed", () -> SdkWorld.findText("Welcome aboard") == null);
    }

    @Test
    public void nextActionMovesTheCampaignToItsSecondSlide() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ABBI.trigger("tour");
        SdkWorld.waitFor("tour shown", () -> SdkWorld.findText("Tour") != null);
        // The pager is searched for in the activity's decor view, which checks that the campaign
        // is drawn in that window.
        PromotionPager pager = SdkWorld.find(activity.getWindow().getDecorView(), PromotionPager.class);
        // The tour opens on its first slide, index 0; Next must then move it to index 1.
        assertEquals(0, pager.getCurrentItem());
        Finger.tap(SdkWorld.findText("Next"));

        SdkWorld.waitFor("second slide", () -> pager.getCurrentItem() == 1);
        // the pager scrolls to the slide as the screen draws its frames
        Finger.watch(pager.getRootView());
        Finger.tap(SdkWorld.findText("Done"));
        SdkWorld.waitFor("campaign closed", () -> SdkWorld.findText("Tour") == null);
    }

    @Test
    public void aConditionalCampaignShowsOnceTheUserMatchesAndThenStaysCapped() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();

        // Before the user attribute is set, the campaign must stay hidden even after time passes.
        SdkWorld.settle(1500);
        assertNull(SdkWorld.findText("Gold offer"));

        ABBI.setUserAttribute("plan", "gold");
        SdkWorld.waitFor("campaign shown", () -> SdkWorld.findText("Gold offer") != null);
        Finger.tap(SdkWorld.findText("Close"));
        SdkWorld.waitFor("campaign closed", () -> SdkWorld.findText("Gold offer") == null);
        // Exactly one impression is recorded for the campaign that was shown.
        assertEquals(1, UserDataManager.getInstance().getImpressionCount(SdkWorld.GOLD));

        // Waiting again after the close must not bring it back.
        SdkWorld.settle(2500);
        assertNull(SdkWorld.findText("Gold offer"));
    }

    @Test
    public void aCampaignTheBackEndRefusesIsLeftOutAndTheRestStillLoad() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();

        // The refused campaign never reaches PromoManager, and triggering it draws nothing.
        assertNull(PromoManager.getInstance().getPromotionById(SdkWorld.REFUSED));
        ABBI.trigger("refused");
        SdkWorld.settle(500);
        assertNull(SdkWorld.findText("Never shown"));

        // Another campaign from the same load still shows, so one refusal does not block the rest.
        ABBI.trigger("welcome");
        SdkWorld.waitFor("campaign shown", () -> SdkWorld.findText("Welcome aboard") != null);
        Finger.tap(SdkWorld.findText("Close"));
        SdkWorld.waitFor("campaign closed", () -> SdkWorld.findText("Welcome aboard") == null);
    }

    @Test
    public void eventsStoredWhileTheBackEndIsDownAreSentOnceItAnswers() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        CampaignBackend backend = SdkWorld.backend();
        reload(backend);

        // While the backend does not answer, the goal can only be written to the events directory.
        // The finally block turns answering back on even if the wait fails, so later steps are not
        // left offline.
        backend.setAnswering(false);
        try {
            SdkApi.sendGoal("checkout", null);
            SdkWorld.waitFor("event stored", () -> eventFiles().length > 0);
        } finally {
            backend.setAnswering(true);
        }
        // No offline goal has reached the backend yet.
        assertEquals(0, offlineGoals(backend));

        // This reload, made once the backend answers again, is expected to send the stored event.
        reload(backend);

        // The event must arrive marked offline, and its file must then be removed from the store.
        SdkWorld.waitFor("stored event sent", () -> offlineGoals(backend) > 0);
        SdkWorld.waitFor("store emptied", () -> eventFiles().length == 0);
    }

    /** A language change makes the SDK load its app and campaigns again. */
    private static void reload(CampaignBackend backend) throws Exception {
        // List requests are counted first, so the wait below needs at least one more request than
        // this.
        int lists = count(backend, "/api/promotions");
        SdkApi.setLanguage("en");
        SdkWorld.waitFor("campaigns reloaded", () -> count(backend, "/api/promotions") > lists);
        SdkWorld.settle(300);
    }

    private static int count(CampaignBackend backend, String path) {
        int n = 0;
        for (CampaignBackend.Request request : backend.getRequests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private static int offlineGoals(CampaignBackend backend) {
        int n = 0;
        for (org.json.JSONObject event : backend.getEvents()) {
            // A goal counts only when its goal_id is checkout and its offline field reads 1.
            // optString gives an empty string for a missing key, so events without these fields do
            // not count.
            n += "checkout".equals(event.optString("goal_id")) && "1".equals(event.optString("offline")) ? 1 : 0;
        }
        return n;
    }

    private static java.io.File[] eventFiles() {
        java.io.File[] files = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "events").listFiles();
        // listFiles returns null when the directory does not exist, which is read here as no
        // stored events.
        return files != null ? files : new java.io.File[0];
    }
}
