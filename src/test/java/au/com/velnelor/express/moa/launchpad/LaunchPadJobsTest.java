package au.com.velnelor.express.moa.launchpad;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerPairBinding;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.modem.ModemJobsTest;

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
 * service.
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
}
