/*
 * Starts the SDK against the local back end and puts two of its loaded campaigns into the
 * promotion registry. It then opens the power-mode preview activity with the same intent extras
 * and checks the toolbar title and that both campaigns are listed. The registry is filled before
 * the activity is built.
 */
package abbi.io.abbisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The power-mode preview list (WMPromotionsActivity) as PreviewPresenter opens it. */
@RunWith(RobolectricTestRunner.class)
public class CampaignPreviewListTest {

    @Test
    public void previewListShowsTheFetchedCampaigns() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
        ArrayList<Promotion2> fetched = new ArrayList<>();
        // SdkWorld.start waits until the keys welcome and tour are in the SDK's list, so both IDs
        // resolve here.
        fetched.add(PromoManager.getInstance().getPromotionById(SdkWorld.WELCOME));
        fetched.add(PromoManager.getInstance().getPromotionById(SdkWorld.TOUR));
        PromotionRegistry.getInstance().setPromotions(fetched);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WMPromotionsActivity.class)
                .putExtra("activity_state", 1).putExtra("is_allow_to_edit", false);
        WMPromotionsActivity activity = Robolectric.buildActivity(WMPromotionsActivity.class, intent).setup().get();
        // Ten rounds of looper idling and 20 ms sleeps let the activity and the SDK's threads fill
        // the list before anything is checked.
        SdkWorld.settle(200);

        Toolbar toolbar = activity.findViewById(ViewIds.abbi_walk_power_mode_searchtoolbar);
        assertEquals("Preview", toolbar.getTitle().toString());
        // SdkWorld.meta uses a campaign's key as its name, so the rows read "welcome" and "tour";
        // findText matches only a shown view with exactly that text.
        assertNotNull(SdkWorld.findText("welcome"));
        assertNotNull(SdkWorld.findText("tour"));
    }
}
