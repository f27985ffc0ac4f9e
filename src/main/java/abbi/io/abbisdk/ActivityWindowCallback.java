/*
 * Stands in for an Activity's Window.Callback and routes each window callback either to the
 * callback recorded for the frontmost root view or, when none matches, to the callback it
 * replaced. Root views and their callbacks are kept as weak pairs in a delegate list that starts
 * with the decor view and grows in refreshDelegates. The expected order is: construct (which
 * captures the window's current callback), attach to install this object on the activity window,
 * syncCallback whenever new root views may exist, and detach to put each recorded callback back on
 * its view. Every dispatch method looks up the delegate fresh, so routing follows whichever root
 * view is in front at that moment.
 */
package abbi.io.abbisdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ActivityWindowCallback implements Window.Callback
{
    /**
     * Weak so that this callback, which the window holds once attached, does not keep a finished
     * activity alive; subclasses read it through getActivityRef.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Fallback target when no delegate matches the front root view; taken from the window at
     * construction and replaced by any non-null result in syncCallback.
     */
    private Window.Callback originalCallback;
    /**
     * Root view and callback pairs in insertion order, with the decor view first; refreshDelegates
     * appends to it and detach clears it.
     */
    private List<ViewCallbackEntry> delegates;

    /**
     * Must run before attach: after attach the window's getCallback returns this object, so
     * originalCallback would point back here and every fallback dispatch would call itself.
     */
    public ActivityWindowCallback(Activity activity)
    {
        activityRef = new WeakReference<>(activity);
        originalCallback = activity.getWindow().getCallback();
        delegates = new ArrayList<>();
        delegates.add(new ViewCallbackEntry(activity.getWindow().getDecorView()));
    }

    /**
     * Returns the callback of the first entry whose live view equals the view
     * ViewUtils.getFrontRootView returns. It returns null when no entry matches or the matching
     * view or callback has been collected, and callers then use originalCallback.
     */
    private Window.Callback findDelegateCallback()
    {
        View topView = ViewUtils.getFrontRootView();
        for (ViewCallbackEntry entry : delegates)
        {
            if (entry.getView() != null && entry.getCallback() != null && entry.getView().equals(topView))
            {
                return entry.getCallback();
            }
        }
        return null;
    }


    /**
     * Adds an entry for each window root view not yet tracked and refreshes entries whose view is
     * already known. Views carrying the tag tested below are skipped. New views whose callback is
     * missing or is this object are also skipped, since routing to this object would loop back
     * into the same dispatch.
     */
    private void refreshDelegates() {
        List<View> rootViews = ViewUtils.getWindowRootViews();
        if (!rootViews.isEmpty())
        {
            for (View rootView : rootViews)
            {
                if (rootView.getTag() != null &&
                        rootView.getTag().equals("WALKME_VIEW"))
                {
                    continue;
                }

                boolean exists = false;

                for (ViewCallbackEntry entry : delegates)
                {
                    if (entry.getView() != null && entry.getView().equals(rootView))
                    {
                        // Re-reads the view's current callback; update keeps the earlier one if
                        // the view now reports this object.
                        entry.update(rootView);
                        exists = true;
                        break;
                    }
                }

                if (!exists)
                {
                    ViewCallbackEntry newEntry = new ViewCallbackEntry(rootView);
                    if (newEntry.getCallback() != null && newEntry.getCallback() != this)
                    {
                        delegates.add(newEntry);
                    }
                }
            }
        }
    }

    /**
     * Installs this object as the activity window's callback; does nothing once the activity has
     * been collected.
     */
    public void attach()
    {
        if (activityRef != null && activityRef.get() != null)
        {
            activityRef.get().getWindow().setCallback(this);
        }
    }

    /**
     * Puts each recorded callback back on its root view through ViewUtils.setWindowCallback,
     * including the decor view's callback captured at construction, then empties the list. An
     * exception part-way is logged and leaves the list as it was.
     */
    public void detach()
    {
        try
        {
            for (ViewCallbackEntry entry : delegates)
            {
                if (entry.getView() != null && entry.getCallback() != null)
                {
                    ViewUtils.setWindowCallback(entry.getView(), entry.getCallback());
                }
            }
            delegates.clear();
        }
        catch(Exception e)
        {
            Logger.log(e.getMessage());
        }
    }

    protected WeakReference<Activity> getActivityRef()
    {
        return activityRef;
    }

    /**
     * Refreshes the delegates first so that a newly fronted root view can be matched, then asks
     * ViewUtils.swapWindowCallback to install this object. A non-null callback it returns becomes
     * the fallback, while null keeps the previous originalCallback.
     */
    public void syncCallback() {
        refreshDelegates();
        Window.Callback windowCallback = ViewUtils.swapWindowCallback(this);
        if (windowCallback != null) {
            originalCallback = windowCallback;
        }
    }

    /**
     * Every override below follows one pattern: the front root view's delegate gets the call, and
     * otherwise originalCallback does. When neither exists, boolean methods return false and View
     * or ActionMode methods return null, so the event counts as not handled.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.dispatchGenericMotionEvent(motionEvent);
        }
        return originalCallback != null && originalCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.dispatchKeyEvent(keyEvent);
        }
        return originalCallback != null && originalCallback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.dispatchKeyShortcutEvent(keyEvent);
        }
        return originalCallback != null && originalCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        }
        return originalCallback != null && originalCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Always try the topmost view first
        Window.Callback callback = findDelegateCallback();
        if (callback != null)
        {
            return callback.dispatchTouchEvent(event);
        }
        return originalCallback != null && originalCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.dispatchTrackballEvent(motionEvent);
        }
        return originalCallback != null && originalCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onActionModeFinished(actionMode);
        } else if (originalCallback != null) {
            originalCallback.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onActionModeStarted(actionMode);
        } else if (originalCallback != null) {
            originalCallback.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onAttachedToWindow();
        } else if (originalCallback != null) {
            originalCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onContentChanged();
        } else if (originalCallback != null) {
            originalCallback.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onCreatePanelMenu(i, menu);
        }
        return originalCallback != null && originalCallback.onCreatePanelMenu(i, menu);
    }

    @Override
    public View onCreatePanelView(int i) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onCreatePanelView(i);
        }
        // With no callback at all, null lets the window use its standard panel view.
        return originalCallback != null ? originalCallback.onCreatePanelView(i) : null;
    }

    @Override
    public void onDetachedFromWindow() {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onDetachedFromWindow();
        } else if (originalCallback != null) {
            originalCallback.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onMenuItemSelected(i, menuItem);
        }
        return originalCallback != null && originalCallback.onMenuItemSelected(i, menuItem);
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onMenuOpened(i, menu);
        }
        return originalCallback != null && originalCallback.onMenuOpened(i, menu);
    }

    @Override
    public void onPanelClosed(int i, Menu menu) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onPanelClosed(i, menu);
        } else if (originalCallback != null) {
            originalCallback.onPanelClosed(i, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onPreparePanel(i, view, menu);
        }
        return originalCallback != null && originalCallback.onPreparePanel(i, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onSearchRequested();
        }
        return originalCallback != null && originalCallback.onSearchRequested();
    }

    /**
     * The platform calls this overload only on API 23 and later, where SearchEvent exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            return callback.onSearchRequested(searchEvent);
        }
        return originalCallback != null && originalCallback.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onWindowAttributesChanged(layoutParams);
        } else if (originalCallback != null) {
            originalCallback.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        Window.Callback callback = findDelegateCallback();
        if (callback != null) {
            callback.onWindowFocusChanged(z);
        } else if (originalCallback != null) {
            originalCallback.onWindowFocusChanged(z);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        Window.Callback findDelegateCallback = findDelegateCallback();
        if (findDelegateCallback != null) {
            return findDelegateCallback.onWindowStartingActionMode(callback);
        }
        return originalCallback != null ? originalCallback.onWindowStartingActionMode(callback) : null;
    }

    /**
     * The int is the action mode type, passed on unchanged to whichever callback handles it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        Window.Callback callback2 = findDelegateCallback();
        if (callback2 != null) {
            return callback2.onWindowStartingActionMode(callback, i);
        }
        return originalCallback != null ? originalCallback.onWindowStartingActionMode(callback, i) : null;
    }

    /**
     * A weak pair of a root view and the window callback it reported when recorded; either half
     * reads null once collected, and every caller checks for that.
     */
    class ViewCallbackEntry {
        private WeakReference<View> viewRef;
        private WeakReference<Window.Callback> callbackRef;

        public ViewCallbackEntry(View view) {
            viewRef = new WeakReference<>(view);
            callbackRef = new WeakReference<>(ViewUtils.getWindowCallback(view));
        }

        public Window.Callback getCallback() {
            if (callbackRef != null) {
                return callbackRef.get();
            }
            return null;
        }

        /**
         * Swaps in the view and re-reads its callback, but keeps the earlier callback when the
         * view now reports this object, because storing this object as a delegate would make
         * dispatch call itself.
         */
        public void update(View view) {
            viewRef = new WeakReference<>(view);
            final Window.Callback callback = ViewUtils.getWindowCallback(view);
            if (callback != ActivityWindowCallback.this) {
                callbackRef = new WeakReference<>(callback);
            }
        }

        /**
         * Null once the view has been collected.
         */
        public View getView() {
            return viewRef.get();
        }
    }
}
