/*
 * Shows that a failure ResultFragment placed in a host screen with no content of its own shows its
 * message inside the fragment container and reports its type. Its icon's description is the type's
 * name, and tapping its primary button finishes the host activity. HostActivity returns 0 for both
 * layout ids and ignores scroll listeners, so only what the base class provides surrounds the
 * fragment. The texts helper gathers the visible text that the test searches.
 */
package au.com.velnelor.express.general.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.session.Finger;
import app.session.StringIds;
import app.session.TestSession;
import app.session.ViewIds;
import au.com.velnelor.express.general.model.Result;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** A screen of the app with no content of its own (as a host screen before its first fragment). */
    public static class HostActivity extends RefreshableFragment<Void, BaseVoidPresenter, ViewDataBinding> implements Marker2 {
        @Override
        protected int getLayoutResId() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void setScrollListener(NestedScrollView.OnScrollChangeListener change) {
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    /**
     * Walks the tree depth first and collects the non-empty text of each TextView in child order.
     * A view that is not VISIBLE is skipped together with its whole subtree, so text under a
     * hidden group is never reported.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add(((TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    found.addAll(texts(group.getChildAt(i)));
                }
            }
        }
        return found;
    }

    @Test
    public void aResultIsShownInTheHostAndItsButtonClosesTheScreen() {
        // setup() takes the activity through create, start and resume, so it is live before a
        // fragment is shown.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();

        ResultFragment result = new ResultFragment.Builder<>(Result.ResultType.FAILURE, "Your payment did not go through")
                .withPrimaryButton(StringIds.defaultPrimaryButton).build2();
        activity.showFragment(result);
        // Drains the tasks queued on the main looper, so what showFragment queued has run before
        // the container is searched.
        ShadowLooper.idleMainLooper();

        View container = activity.findViewById(ViewIds.fragment_container);
        List<String> shown = texts(container);
        // The list itself is the failure message, so a miss shows every visible text.
        assertTrue(shown.toString(), shown.contains("Your payment did not go through"));
        assertEquals(Result.ResultType.FAILURE, result.getResultType());
        assertEquals("FAILURE", result.binding.icon.getContentDescription().toString());

        // The primary button closes the screen, which shows up as the host activity finishing.
        Finger.tap(result.binding.primaryButton);
        assertTrue(activity.isFinishing());
    }
}
