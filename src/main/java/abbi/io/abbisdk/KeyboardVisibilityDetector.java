/*
 * Tracks soft keyboard visibility by listening to global layout passes on an activity's content
 * root and comparing the root view's height with the visible window frame. Static addListener and
 * removeListener keep one detector per KeyboardToggleListener in a shared map. Adding replaces any
 * earlier detector, and removal detaches its layout listener. Static helpers hide the keyboard for
 * a given view or for the focused view of the activity from AppInspector.
 */
package abbi.io.abbisdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@TargetApi(16)
public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Shared by all detectors and holds the value from the most recent layout pass of whichever
     * detector ran last.
     */
    private static int keyboardHeight = 0;
    private static HashMap<KeyboardToggleListener, KeyboardVisibilityDetector> listeners = new HashMap();
    private float density = 1.0f;
    private KeyboardToggleListener listener;
    private View rootView;

    public interface KeyboardToggleListener {
        void onToggle(boolean visible);
    }

    public KeyboardVisibilityDetector(Activity activity, KeyboardToggleListener keyboardToggleListener) {
        this.listener = keyboardToggleListener;
        // With no view for that id, no layout listener is registered and density stays 1.0, so
        // this detector never reports.
        ViewGroup viewGroup = activity.findViewById(16908290) != null ? (ViewGroup) activity.findViewById(16908290) : null;
        if (viewGroup != null) {
            this.rootView = viewGroup.getChildAt(0);
            if (!(this.rootView == null || this.rootView.getViewTreeObserver() == null)) {
                this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            this.density = activity.getResources().getDisplayMetrics().density;
        }
    }

    public static int getKeyboardHeight() {
        return keyboardHeight;
    }

    public static void removeListener(KeyboardToggleListener keyboardToggleListener) {
        Logger.debug("KeyboardUtils() remove - KeyboardToggleListener");
        if (listeners.containsKey(keyboardToggleListener)) {
            listeners.get(keyboardToggleListener).removeLayoutListener();
            listeners.remove(keyboardToggleListener);
        }
    }

    public static void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Logger.error("forceCloseKeyboard " + e.getMessage());
        }
    }

    public static void addListener(WeakReference<Activity> weakReference, KeyboardToggleListener keyboardToggleListener) {
        Logger.debug("KeyboardUtils() add - KeyboardToggleListener");
        // Removing first keeps at most one detector per listener, so registering the same listener
        // twice does not cause double callbacks.
        removeListener(keyboardToggleListener);
        if (weakReference.get() != null) {
            listeners.put(keyboardToggleListener, new KeyboardVisibilityDetector(weakReference.get(), keyboardToggleListener));
        }
    }

    public static void hideCurrentKeyboard() {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null) {
                    // Without a focused view, a new unattached View supplies the window token
                    // passed to hideSoftInputFromWindow.
                    currentFocus = new View(activity);
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            Logger.error("forceCloseKeyboard " + e.getMessage());
        }
    }

    private void removeLayoutListener() {
        Logger.debug("KeyboardUtils() remove - removeListener");
        // Clearing the listener first means a layout pass that is already queued cannot reach the
        // removed callback.
        this.listener = null;
        if (!(this.rootView == null || this.rootView.getViewTreeObserver() == null)) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void onGlobalLayout() {
        Rect rect = new Rect();
        // With no root view, keyboardHeight keeps its previous value and the visibility is judged
        // from that.
        if (this.rootView != null) {
            this.rootView.getWindowVisibleDisplayFrame(rect);
            // Worked example: a root view 2000 px tall with a visible frame of 1300 px gives
            // keyboardHeight 700. At density 2.625 that is about 267 dp, above 200, so
            // onToggle(true) is called.
            keyboardHeight = this.rootView.getRootView().getHeight() - (rect.bottom - rect.top);
        }
        // The keyboard counts as shown once it covers more than 200dp
        boolean visible = true;
        if (((float) keyboardHeight) / this.density <= 200.0f) {
            visible = false;
        }
        // Fires on every layout pass, not only on changes, so listeners may see the same state
        // repeatedly.
        if (this.listener != null) {
            this.listener.onToggle(visible);
        }
    }
}
