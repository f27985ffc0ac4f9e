/*
 * Keeps one MappedActivityWrapper per activity class, keyed by canonical class name.
 * onActivityStarting creates and attaches a wrapper the first time a class is seen, and
 * onActivityEnding removes and detaches it. onUiChanged finds the current activity through
 * AppInspector and reports a view transition to AnalyticsTracker; when DeviceInfo2's config is
 * active, it attaches that activity's wrapper again. stopTracking detaches and drops every wrapper
 * and clears the tracking flag, after which start and end calls only log. Nothing in this class
 * sets the flag back to true.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class ActivityTracker implements ActivityTrackerContract {

    public static final String TAG = MappedActivityWrapper.class.getSimpleName();
    /**
     * Keyed by class name, so two live instances of the same activity class share one entry. A
     * second start is skipped while the first entry exists, and the first end removes the entry
     * for both.
     */
    private final androidx.collection.ArrayMap<String, MappedActivityWrapper> sessions = new androidx.collection.ArrayMap<String, MappedActivityWrapper>();
    private final Point screenSize;
    private long lastEventTime;
    private boolean tracking = true;
    private String fragmentSummary;
    /**
     * Returns the fragment manager's list as text, or "{}" when the activity isn't a
     * FragmentActivity, the list is null or empty, or the lookup throws.
     */
    private String describeFragments(Activity a) {
        String callStack = "{}";

        try {
            if (a instanceof FragmentActivity){

                List<Fragment> fList = ((FragmentActivity) a).getSupportFragmentManager().getFragments();

                if (fList != null && !fList.isEmpty()) {
                    callStack = fList.toString();
                }
            }
        } catch (Exception e) {
            Logger.error("calcFragmentsFromActivity() error: %s", e.getMessage());
        }

        return callStack;
    }



    public ActivityTracker(Application app) {
        screenSize = ViewUtils.getScreenSize();

    }

    public void stopTracking() {
        Logger.debug("stopTracking() called");
        tracking = false;
        // iterate backwards so removing entries does not skip any
        for (int i = sessions.size() - 1; i >= 0; i--) {
            sessions.valueAt(i).detach();
            sessions.removeAt(i);
        }
    }

    public void onActivityStarting(Activity a) {
        String name = a.getClass().getCanonicalName();

        if (!tracking) {
            Logger.info("activityStarting() tracking for %s disabled.", name);
            return;
        }

        if (sessions.get(name) == null) {
            MappedActivityWrapper session = new MappedActivityWrapper(a, screenSize, this);
            sessions.put(name, session);
            session.attach();
        }

        // Recomputed on every start, including when a wrapper already existed for this class.
        fragmentSummary = describeFragments(a);

        Logger.info("activityStarting() called for %s", name);
    }

    @Override
    public void onUiChanged() {
        try {
            AppInspector inspector = AppInspector.getInstance();
            Activity activity = inspector.getActivity();

            if (activity == null) {
                Logger.warn("couldn't find instance of current activity. UI won't be updated.");
                return;
            }

            long time = System.currentTimeMillis();
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.sendViewTransition(activity);

            lastEventTime = time;

            final DeviceInfo2 config = DeviceInfo2.getInstance();

            if (config.isConfigActive()) {
                String name = activity.getClass().getCanonicalName();
                MappedActivityWrapper session = sessions.get(name);

                if (session != null) {
                    session.attach();
                }
            }
        } catch (Exception e) {
            Logger.error("something went wrong. error: %s", e.getMessage());
        }
    }

    public void onActivityEnding(Activity a) {
        String name = a.getClass().getCanonicalName();

        if (!tracking) {
          Logger.debug("activityEnding() tracking for %s disabled.", name);
          return;
        }

        Logger.info("activityEnding() called for %s", name);
        MappedActivityWrapper session = sessions.get(name);

        if (session != null) {
            // Removed before detach, so the map no longer holds the wrapper even if detach throws.
            sessions.remove(name);
            session.detach();
        }
    }
}
