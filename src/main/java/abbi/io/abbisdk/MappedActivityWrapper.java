/*
 * Wraps an activity's window callback to turn user input into analytics events. Every touch passes
 * through EventDispatcher and a TapGestureDetector before normal dispatch. The ActivityOverlay
 * made in the constructor reports touched views back through onTouchAtPosition, which sends pager,
 * list, web or plain interaction events and keeps the last touched view. While the AppInspector
 * session is started, back releases, menu panels and focus gains send view transitions.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.AnalyticsTracker.ElementType;
import android.app.Activity;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class MappedActivityWrapper extends ActivityWindowCallback implements TouchCaptureManager.TouchCaptureListener {
    private final ActivityOverlay touchMapper;
    private final AnalyticsTracker eventTracker = AnalyticsTracker.getInstance();
    private final AppInspector sessionStore = AppInspector.getInstance();
    private final TapGestureDetector gestureDetector = new TapGestureDetector();
    private View currentView;

    public MappedActivityWrapper(Activity activity, Point wouldParams, ActivityTrackerContract contract) {
        super(activity);
        // This wrapper is passed as the overlay's TouchCaptureListener, so the overlay's touch
        // reports arrive in onTouchAtPosition and onViewTouched.
        this.touchMapper = new ActivityOverlay(activity, ViewIds.abbi_ViewsMapperAndTouchListener_onTouch, wouldParams, this, contract);
    }

    /**
     * Pass touch event into {@link TapGestureDetector} for evaluation.
     * @param event The incoming touch event.
     */
    private void handleTouchGesture(MotionEvent event) {
        // Errors from the detector are logged and dropped, so dispatchTouchEvent still passes the
        // event on to super.
        try {
            gestureDetector.trackTouch(event);
        } catch (Exception e) {
            Logger.error("dispatchTouchEvent() exception at: %s", e.getMessage());
        }
    }

    /**
     * Send an interaction event for a newly touched view.
     * @param view The view gaining focus.
     */
    private void trackView(View view) {
        String textValue;
        String viewName;
        ElementType type = ElementType.fromView(view);
        // Text and button views report their visible text with their view name. A view of any
        // other type reports its view name as the value and its class's simple name as the name,
        // e.g. an ImageView sends its view name and "ImageView".
        if (type == ElementType.TEXT || type == ElementType.BUTTON) {
            textValue = ViewUtils.getTextContent(view);
            viewName = ViewUtils.getViewName(view);
        } else {
            textValue = ViewUtils.getViewName(view);
            viewName = view.getClass().getSimpleName();
        }
        eventTracker.sendInteraction(type, textValue, viewName);
    }

    /**
     * Sends a TEXT interaction only when a different text view replaces an earlier current view.
     * When currentView is null, as on the first touch after attach or detach, it just stores the
     * view. onTouchAtPosition calls trackView right after, and trackView sends its own interaction
     * as well.
     */
    private void updateCurrentView(View focusedView) {
        // If we had a focused view before
        if (currentView != null) {
            // and we're changing it
            if (currentView != focusedView) {
                // to a TextView
                ElementType type = ElementType.fromView(focusedView);
                if (type == ElementType.TEXT) {
                    // The cast relies on TEXT meaning a TextView; a ClassCastException here is
                    // caught and logged by onTouchAtPosition.
                    TextView textView = (TextView) focusedView;
                    String text = ViewUtils.getTextContent(textView);
                    String viewName = ViewUtils.getViewName(textView);
                    // Record the change.
                    eventTracker.sendInteraction(ElementType.TEXT, text, viewName);
                }
            }
        }
        currentView = focusedView;
    }

    @Override
    public void attach() {
        super.attach();
        this.touchMapper.attach();

        String activityName = "";
        if (this.getActivityRef().get() != null) {
            activityName = this.getActivityRef().get().getClass().getCanonicalName();
        }
        Logger.info("Activity created and mapped. activity name: %s", activityName);
    }

    @Override
    public void onViewTouched(View view, boolean captured) {}

    @Override
    public boolean onTouchAtPosition(View v, int x, int y, boolean captured) {
        // Pagers, adapter views and web views send their own event and set this flag, so they skip
        // the current-view tracking below.
        boolean isNotInteraction = false;
        try {
            if (v instanceof ViewPager) {
                ViewPager vp = (ViewPager) v;
                int tabPosition = vp.getCurrentItem();
                eventTracker.sendTabbedViewTransition(tabPosition);
                isNotInteraction = true;
            } else if (v instanceof AdapterView) {
                AdapterView lv = (AdapterView) v;
                eventTracker.sendListOrRecyclerViewTransition(lv.getSelectedItemPosition());
                isNotInteraction = true;
            } else if (v instanceof WebView) {
                WebView wv = (WebView) v;
                String url = wv.getUrl();
                eventTracker.sendInteraction(ElementType.WEBVIEW, url, "");
                isNotInteraction = true;
            }

            // The visibility manager is updated for every touched view, whatever its type and
            // whether or not the touch was captured.
            ElementVisibilityManager elementVisibilityManager = ElementVisibilityManager.getInstance();
            elementVisibilityManager.updateStateForInteractedView(v, x, y, getActivityRef().get());

            if (captured && !isNotInteraction) {
                updateCurrentView(v);
                trackView(v);
                Logger.debug("onMappedViewTouch() called. new current View: %s", eventTracker.getCurrentView());
            }
        } catch (Exception e) {
            Logger.error("onMappedViewTouch() exception at: %s", e.getMessage());
        }
        return false;
    }

    @Override
    public void detach() {
        super.detach();
        this.touchMapper.detach();
        // Clearing the current view means the first captured touch after a re-attach only stores
        // its view in updateCurrentView.
        this.currentView = null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is handled, and only during a started session; the
        // key's down event and all other keys go straight to super.
        if (sessionStore.isStarted()) {
            // > Intercept the back button
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                // isStateReady is true only for a non-null state that is not a PowerModePromotion
                // and reports ready. In that case the back release is consumed without a
                // transition event and never reaches the activity.
                if (FlowManager.getInstance().isStateReady()) {
                    return true;
                } else {
                    eventTracker.sendViewTransition(sessionStore.getActivity());
                    if (PromotionController.getInstance().hasActivePromotion()) {
                        // > Let the active promotion handle this.
                        LocalEventBus.getInstance().send("walkme.sdk.BACK_BUTTON_PRESSED", null);
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both observers see every touch before the window handles it, and the result of super is
        // returned unchanged.
        EventDispatcher.getInstance().dispatchTouch(ev);
        this.handleTouchGesture(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        if (sessionStore.isStarted()) {
            eventTracker.sendViewTransition(sessionStore.getActivity());
        }
        return super.onPreparePanel(featureId, v, menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(!hasFocus) {
            // Losing focus tells the overlay the UI may have changed.
            this.touchMapper.onUiChanged();
        } else if (sessionStore.isStarted()) {
            // > Receive and save the current activity if there is active session
            eventTracker.sendViewTransition(sessionStore.getActivity());
        }

        // The focus state is forwarded whenever AppInspector holds an activity, independent of the
        // session check above.
        if (AppInspector.getInstance().getActivity() != null)
            EventDispatcher.getInstance().dispatchState(hasFocus);
    }
}
