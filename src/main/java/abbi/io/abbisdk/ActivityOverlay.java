/*
 * Links one activity's decor view to the shared touch capture manager and to a layout change
 * listener, and reacts when that view's UI changes. attach registers the touch listener, refreshes
 * capture and hooks the renderer onto the root. detach removes the listener and unhooks the
 * renderer. The renderer is given this overlay as its contract. onUiChanged schedules a delayed
 * capture refresh, forwards the change to the optional second listener, then tells the analytics
 * tracker to ignore transitions whenever a web view is present.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ActivityOverlay implements ActivityTrackerContract {

    /**
     * Weak references mean the overlay does not keep the activity, its root view or the outer
     * listener alive once they are released elsewhere.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ActivityTrackerContract> listenerRef;
    private final LayoutChangeListener renderer;
    private final WeakReference<ViewGroup> rootRef;
    private TouchCaptureManager.TouchCaptureListener overlayListener;

    public ActivityOverlay(Activity activity, int touchIgnoreDelta, Point canvasSize, TouchCaptureManager.TouchCaptureListener listener, ActivityTrackerContract listener2) {
        activityRef = new WeakReference<>(activity);
        rootRef = new WeakReference<>(ViewUtils.getDecorViewGroup(activity));

        renderer = new LayoutChangeListener(canvasSize, this);
        listenerRef = new WeakReference<>(listener2);
        overlayListener = listener;
    }

    public ActivityOverlay(Activity activity, int touchIgnoreDelta, Point canvasSize, TouchCaptureManager.TouchCaptureListener listener) {
        // With no second listener, every onUiChanged call logs a warning and returns before the
        // analytics tracker is updated.
        this(activity, touchIgnoreDelta, canvasSize, listener, null);
    }

    public void attach() {
        // If the decor view has already been collected, nothing is registered, and a later detach
        // finds no root and also does nothing.
        if(rootRef == null || rootRef.get() == null) {
            return;
        }

        TouchCaptureManager.getInstance().addListener(overlayListener);
        TouchCaptureManager.getInstance().refresh();
        renderer.attach(rootRef.get());
    }

    public void detach() {
        if(rootRef == null || rootRef.get() == null) {
            Logger.debug("no root View");
            return;
        }
        TouchCaptureManager.getInstance().removeListener(overlayListener);
        renderer.detach(rootRef.get());
    }

    @Override
    public void onUiChanged() {
        TouchCaptureManager.getInstance().refreshDelayed();

        final ActivityTrackerContract listener = listenerRef != null ? listenerRef.get() : null;
        if (listener == null) {
            Logger.warn("Tried updating interface '%s' on ui change but no instance was found.", ActivityTrackerContract.class.getCanonicalName());
            return;
        }

        listener.onUiChanged();
        // Runs only after a listener was found, so the web view check reflects the state right
        // after the delayed refresh was scheduled.
        AnalyticsTracker.getInstance().setIgnoreTransitions(hasWebView());
    }

    private boolean hasWebView() {
        return TouchCaptureManager.getInstance().hasWebView();
    }
}
