package abbi.io.abbisdk;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.main.LandingJobsTest;

import com.apptimize.Apptimize;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The guidance SDK as the home screen starts it (its own process: the SDK keeps the key it was
 * started with): a signed-in customer's home starts the SDK with the app's key, hands it the
 * customer's attributes, and a campaign for signed-in customers shows over the home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCampaignJobsTest {

    @After
    public void tearDown() throws Exception {
        new LandingJobsTest().tearDown();
    }

    @Test
    public void aCampaignForSignedInCustomersShowsOnTheirHome() throws Exception {
        SdkWorld.backend();
        SdkWorld.addCampaign(SdkWorld.meta(106, "", 1).put("trigger", 1)
                        .put("filter", new JSONObject().put("expression", "APP(loggedInStatus) == 'ACCOUNT'")),
                SdkWorld.page("Welcome home", SdkWorld.button("Close", "abbi://close")));
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        Apptimize.setFeatureFlagOn(ApptimizeFlags.WALK_ME_POSTPAID.getFeatureFlag(), true);

        LandingJobsTest.openHome();

        SdkWorld.waitFor("campaign shown", () -> SdkWorld.findText("Welcome home") != null);
        Finger.tap(SdkWorld.findText("Close"));
        SdkWorld.waitFor("campaign closed", () -> SdkWorld.findText("Welcome home") == null);
    }
}
