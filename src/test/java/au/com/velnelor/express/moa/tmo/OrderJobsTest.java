/*
 * Tracks orders in Robolectric. Each test seeds the backend through TmoEndpoints, builds
 * TrackMyOrderActivity from a bare intent and taps a tab's card on the first screen. It then
 * enters an order number through search and waits for the fragment that the lookup leads to.
 * binding reads the private binding field of BaseDataFragment by reflection, and shows walks a
 * view tree for a TextView whose text matches exactly.
 */
package au.com.velnelor.express.moa.tmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.databinding.FormFieldBinding2;
import app.databinding.OrderContentBinding;
import app.databinding.ThreeOptionBinding;
import app.order.OrderDetailFragment;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.TmoEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Track my order, opened as the app's menu opens it (TrackMyOrderActivity with no extras), against
 * the orders the back-end stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Set anew before each test from what TestSession.start returns, and used to seed orders.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    /** The screen's binding, as the fragment holds it. */
    static Object binding(Object fragment) throws Exception {
        // getDeclaredField does not see inherited fields, so the lookup names BaseDataFragment,
        // the class declaring binding, and not the fragment's own subclass.
        java.lang.reflect.Field field = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(fragment);
    }

    @Test
    public void anUnknownOrderIsNotFoundThenAKnownOneShowsItsDetails() throws Exception {
        // The order is placed, then its delivery is advanced twice, which gives three events:
        // Placed, Dispatched and Delivered.
        TmoEndpoints.placeMobileOrder(backend, "ORD1001", "Velnelor Plus", "TRK77", "2026-12-01T10:00:00");
        TmoEndpoints.advanceDelivery(backend, "ORD1001", "2026-12-02T09:00:00");
        TmoEndpoints.advanceDelivery(backend, "ORD1001", "2026-12-03T15:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackMyOrderActivity.class);
        TrackMyOrderActivity activity = Robolectric.buildActivity(TrackMyOrderActivity.class, intent).setup().get();
        TestSession.await(() -> true);
        // The second tab's card leads to the search used here for a mobile order; the NBN test
        // taps the third.
        Finger.tap(((ThreeOptionBinding) binding(activity.getCurrentFragment())).tabTwo.cardView);
        TestSession.await(() -> activity.getCurrentFragment() instanceof SearchOrderFragment);

        // ORD0404 was never placed, so the lookup ends on the ResultFragment, not on the details.
        search(activity, "ORD0404");
        TestSession.await(() -> activity.getCurrentFragment() instanceof ResultFragment);

        // Going back from the result shows the search screen again, so a second number can be
        // entered.
        activity.onBackPressed();
        TestSession.await(() -> activity.getCurrentFragment() instanceof SearchOrderFragment);
        search(activity, "ORD1001");
        TestSession.await(() -> activity.getCurrentFragment() instanceof TrackMyOrderDetailsFragment);

        // After a found lookup, the order number is stored as the first value of the helper's
        // stored pair.
        assertEquals("ORD1001", TmoOrderHelper.INSTANCE.getStoredOrderNumber().getFirst());

        // the order's status: its delivery entry opens the delivery, whose events read one under the other
        TestSession.await(() -> PrepaidJobs.fragment(activity, TrackMyOrderStatusDetailFragment.class) != null
                && PrepaidJobs.fragment(activity, TrackMyOrderStatusDetailFragment.class).getView() != null);
        // The status fragment's view may come later than the fragment itself, so the await above
        // checks both before its binding is read.
        OrderContentBinding status = (OrderContentBinding) binding(PrepaidJobs.fragment(activity, TrackMyOrderStatusDetailFragment.class));
        assertEquals(activity.getString(R.string.word_track_delivery), Finger.read(status.secondaryImage.findViewById(R.id.image_title)));
        Finger.tap(status.secondaryImage);
        TestSession.await(() -> activity.getCurrentFragment() instanceof DeliveryFragment);
        android.view.View delivery = activity.getCurrentFragment().requireView();
        for (String event : new String[] {"Placed", "Dispatched", "Delivered"}) {
            // Each event is awaited on its own, as the delivery rows may fill in after the
            // fragment shows.
            TestSession.await(() -> PrepaidJobs.withText(delivery, event) != null);
            assertEquals(event, Finger.read((android.widget.TextView) PrepaidJobs.withText(delivery, event)));
        }
    }

    @Test
    public void anNbnOrderShowsItsProductAndActivities() throws Exception {
        TmoEndpoints.placeFixedOrder(backend, "NBN1001", "Home Internet 500GB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackMyOrderActivity.class);
        TrackMyOrderActivity activity = Robolectric.buildActivity(TrackMyOrderActivity.class, intent).setup().get();
        TestSession.await(() -> true);
        Finger.tap(((ThreeOptionBinding) binding(activity.getCurrentFragment())).tabThree.cardView);
        TestSession.await(() -> activity.getCurrentFragment() instanceof SearchOrderFragment);

        search(activity, "NBN1001");
        TestSession.await(() -> activity.getCurrentFragment() instanceof OrderDetailFragment);

        android.view.View details = ((OrderDetailFragment) activity.getCurrentFragment()).requireView();
        // The activity text is awaited first; once it shows, the product name is checked at once.
        TestSession.await(() -> shows(details, "Order received"));
        assertTrue(shows(details, "Home Internet 500GB"));
    }

    /**
     * Searches depth first and stops at the first TextView whose whole text equals the given text;
     * a partial match does not count, and a tree with no match gives false.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Enters an order number on the search screen and continues. */
    private static void search(TrackMyOrderActivity activity, String orderNumber) throws Exception {
        // The form is read from the fragment current at the call, so the activity must be showing
        // the search screen.
        FormFieldBinding2 form = (FormFieldBinding2) binding(activity.getCurrentFragment());
        form.editText.setText(orderNumber);
        // The await lets the form react to the new text before its button's enabled state is
        // checked.
        TestSession.await(() -> true);
        // cancelButton is the button that continues the search, and it must be enabled once a
        // number is entered.
        assertTrue(form.cancelButton.isEnabled());
        Finger.tap(form.cancelButton);
    }
}
