package abbi.io.abbisdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the touches on the current activity (as the activity sessions dispatch them) to its
 * listeners, the overlays of power mode and the activity sessions, with the topmost view under
 * each; and knows whether the screen holds a web view. Touches the SDK makes itself (simulated
 * taps) are marked and not handed on.
 */
public class TouchCaptureManager implements EventDispatcher.Listener {

    /**
     * A listener of the touches on the app's views.
     */
    public interface TouchCaptureListener {
        void onViewTouched(View view, boolean captured);

        boolean onTouchAtPosition(View view, int x, int y, boolean captured);
    }

    private static TouchCaptureManager instance;
    private final List<TouchCaptureListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MotionEvent ignoredEvent;
    private boolean webView;

    public static synchronized TouchCaptureManager getInstance() {
        if (instance == null) {
            instance = new TouchCaptureManager();
        }
        return instance;
    }

    public synchronized void addListener(TouchCaptureListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            EventDispatcher.getInstance().addListener(this);
        }
    }

    public synchronized void removeListener(TouchCaptureListener listener) {
        listeners.remove(listener);
    }

    /**
     * The next dispatch of this event is not handed on.
     */
    public synchronized void markIgnoredEvent(MotionEvent event) {
        ignoredEvent = event;
    }

    @Override
    public void onScreenTouch(MotionEvent event) {
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null && activity.getWindow() != null) {
            dispatch((ViewGroup) activity.getWindow().getDecorView(), event);
        }
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    /**
     * Hands a touch to the listeners: the topmost view under it and its position. Returns true
     * when a listener consumed it.
     */
    private boolean dispatch(ViewGroup root, MotionEvent event) {
        List<TouchCaptureListener> copy;
        synchronized (this) {
            if (event == ignoredEvent) {
                ignoredEvent = null;
                return false;
            }
            copy = new ArrayList<>(listeners);
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View view = ElementFinder2.findViewAt(root, x, y);
        boolean consumed = false;
        for (TouchCaptureListener listener : copy) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && view != null) {
                listener.onViewTouched(view, false);
            }
            consumed |= listener.onTouchAtPosition(view, x, y, false);
        }
        return consumed;
    }

    /**
     * Looks again at the current screen.
     */
    public void refresh() {
        Activity activity = AppInspector.getInstance().getActivity();
        boolean found = false;
        if (activity != null && activity.getWindow() != null) {
            found = containsWebView(activity.getWindow().getDecorView());
        }
        synchronized (this) {
            webView = found;
        }
    }

    public void refreshDelayed() {
        handler.postDelayed(this::refresh, 500);
    }

    public synchronized boolean hasWebView() {
        return webView;
    }

    private static boolean containsWebView(View view) {
        if (view instanceof WebView) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsWebView(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
