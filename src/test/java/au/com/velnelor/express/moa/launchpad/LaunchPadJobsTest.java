package au.com.velnelor.express.moa.launchpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LaunchPadBinding;
import app.databinding.LaunchPadItemBinding;
import app.databinding.RecyclerPairBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.entertainment.wifisecure.WifiSecureActivity;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.modem.ModemJobsTest;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootingActivity;

import com.apptimize.Apptimize;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launch pad's edit screen: EditLaunchPadActivity opened with the tiles shown and the bank, as
 * LaunchPadFragment opens it; a tile dragged onto another place and the new order kept for the
 * service. The launch pad itself, added to the signed-in customer's home: a tile opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPadJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    private static DragEvent dragEvent(int action, View dragged) throws Exception {
        Constructor<DragEvent> constructor = DragEvent.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        DragEvent event = constructor.newInstance();
        Field type = DragEvent.class.getDeclaredField("mAction");
        type.setAccessible(true);
        type.setInt(event, action);
        Field localState = DragEvent.class.getDeclaredField("mLocalState");
        localState.setAccessible(true);
        localState.set(event, dragged);
        return event;
    }

    /** The dragged tile let go over a view, as the framework dispatches the drag to it. */
    private static void drop(View dragged, View target) throws Exception {
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, dragged));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, dragged));
    }

    @Test
    public void aTileMovedOnTheEditScreenKeepsItsPlace() throws Exception {
        ModemJobsTest.signIn();
        ArrayList<LaunchPadType> shown = new ArrayList<>(Arrays.asList(LaunchPadType.MY_PLAN, LaunchPadType.MY_ACCOUNT, LaunchPadType.MANAGE_DIRECT_DEBIT));
        ArrayList<LaunchPadType> bank = new ArrayList<>(Arrays.asList(LaunchPadType.DUAL_SIM));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLaunchPadActivity.class)
                .putExtra(DataView.Arg.FIRST.name(), shown)
                .putExtra(DataView.Arg.SECOND.name(), bank);
        ActivityController<EditLaunchPadActivity> edit = Robolectric.buildActivity(EditLaunchPadActivity.class, intent).setup();
        TestSession.await(() -> true);
        Field field = BaseViewActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        RecyclerView tiles = ((RecyclerPairBinding) field.get(edit.get())).primaryList;
        assertEquals(3, tiles.getChildCount());

        // the first tile dropped onto the third
        drop(tiles.getChildAt(0), tiles.getChildAt(2));
        TestSession.await(() -> true);
        edit.get().onBackPressed();
        TestSession.await(() -> true);

        assertEquals(Arrays.asList(LaunchPadType.MY_ACCOUNT, LaunchPadType.MANAGE_DIRECT_DEBIT, LaunchPadType.MY_PLAN), LaunchPadTileManager.INSTANCE.getDashboardTiles());
        assertEquals(Arrays.asList(LaunchPadType.DUAL_SIM), LaunchPadTileManager.INSTANCE.getBankTiles());
        edit.pause().stop().destroy();
    }

    /** The launch pad's tile of the given type, once the pad shows it; null before. */
    private static View tile(LaunchPadBinding pad, LaunchPadType type) {
        if (pad.getAdapter() == null) {
            return null;
        }
        int position = pad.getAdapter().getDataList().indexOf(type);
        RecyclerView.ViewHolder holder = position < 0 ? null : pad.recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((LaunchPadItemBinding) DataBindingUtil.getBinding(holder.itemView)).card;
    }

    @Test
    public void aTileOfTheLaunchPadOpensItsScreen() throws Exception {
        ModemJobsTest.signIn();
        // the Wi-Fi security offer's experiment on, so its tile is offered to the broadband service
        Apptimize.setFeatureFlagOn(ApptimizeFlags.WIFI_SECURE.getFeatureFlag(), true);
        LandingActivity activity = LandingJobsTest.openHome();
        try {
            // a fixed service's home shows its usage tips first; the customer reads them through
            app.session.UsageTips.readThrough();
            // as a host adds the pad: into a container of its view, through its fragment manager
            LaunchPadFragment fragment = new LaunchPadFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            LaunchPadBinding pad = PrepaidJobs.binding(fragment);
            TestSession.await(() -> tile(pad, LaunchPadType.WIFI_SECURE) != null);

            // each tile shows its title: an activity tile, troubleshooting
            assertEquals("Troubleshooting\n", PrepaidJobs.screen(tile(pad, LaunchPadType.TROUBLESHOOTING)));
            Finger.tap(tile(pad, LaunchPadType.TROUBLESHOOTING));
            TestSession.await(() -> true);
            assertEquals(TroubleshootingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // an add-on link tile: Wi-Fi security, opened once the service's entertainment loads
            Finger.tap(tile(pad, LaunchPadType.WIFI_SECURE));
            TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(WifiSecureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Apptimize.setFeatureFlagOn(ApptimizeFlags.WIFI_SECURE.getFeatureFlag(), false);
            LandingJobsTest.home.pause().stop().destroy();
            LandingJobsTest.home = null;
            TestSession.await(() -> true);
        }
    }
}
