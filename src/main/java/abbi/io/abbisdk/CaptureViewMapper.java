/*
 * Records the UI elements a user picks in capture mode, pairing each WalkthroughElement with a
 * screenshot keyed by its 1-based position in the list, and passes both to the listener on save.
 * Native views arrive through touch callbacks. A WebView touch instead arms the JS bridge, so the
 * page element arrives later through onClick and becomes a hybrid step. A spotlight overlay added
 * to the activity's content container highlights a captured element and is removed when the user
 * taps inside the spotlight. registerReceivers and onOpen attach the ActivityOverlay;
 * unregisterReceivers removes overlays and turns bridge click capture off.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class CaptureViewMapper extends CaptureOverlay implements
        TouchCaptureManager.TouchCaptureListener, WMJsBridgeInterface.ElementClickListener, View.OnTouchListener {

    private final ArrayList<WalkthroughElement> elements = new ArrayList<>();
    /**
     * Keys are the list size right after each add ("1" for the first element), which lets
     * onViewTouched drop the last element and its screenshot together.
     */
    private final HashMap<String, byte[]> screenshots;
    private RelativeLayout spotlightLayout;
    private final Point screenSize;
    private WeakReference<ViewGroup> hostGroupRef;
    private SpotlightShape spotlightShape;
    private ActivityOverlay activityOverlay;
    /**
     * View tag id; a view whose tag under it is true is treated as on a dialog and routed to
     * showCapture.
     */
    private final int dialogTagKey = ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog;
    private WeakReference<Activity> activityRef;
    /**
     * Set only when a WebView is touched and cleared by any other touch; onClick ignores bridge
     * clicks while it is empty.
     */
    private WeakReference<WebView> webViewRef = null;


    /**
     * The activity is held weakly so capture does not keep it alive; onOpen rebuilds the overlay
     * for whichever activity is current then.
     */
    public CaptureViewMapper(CaptureListener listener) {
        super(listener);
        final Activity activity = AppInspector.getInstance().getActivity();
        screenSize = ViewUtils.getScreenSize();
        activityRef = new WeakReference<>(activity);
        activityOverlay = new ActivityOverlay(activity, ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch, ViewUtils.getScreenSize(), this);
        screenshots = new HashMap<String, byte[]>();
    }

    /**
     * The activity comes from the web view's context when that is an Activity, else from
     * AppInspector. The element and screenshot are stored only when web bounds and an activity
     * exist, but the listener hears about the step whenever no exception occurs.
     */
    private void handleHybridStep(ElementDescription eInfo, WebView currentWebView, boolean showOverlay) {
        if (eInfo == null) {
            return;
        }
        try {
            final Activity activity;
            if (currentWebView.getContext() instanceof Activity && currentWebView.getContext() != null) {
                activity = (Activity) currentWebView.getContext();
            } else {
                activity = AppInspector.getInstance().getActivity();
            }

            final ElementBounds webElemDesc = eInfo.getWebElemDesc();
            if (webElemDesc != null && activity != null) {
                final WalkthroughElement walkthroughElement = new WalkthroughElement(currentWebView, activity, webElemDesc, webElemDesc.getElementData(), webElemDesc.getElementSelector());
                elements.add(walkthroughElement);
                // The key matches the new size, so the third stored element gets "3".
                final String key = Integer.toString(elements.size());
                screenshots.put(key, SdkUtils.takeScreenshot(webElemDesc.getBoundsInViewPort()));

                if (showOverlay) {
                    showOverlay(currentWebView, webElemDesc.getBoundsInViewPort());
                }
            }

            if (listener != null) {
                listener.onCaptured(eInfo, currentWebView);
            }

        } catch (Exception e) {
            Logger.error("Can't handle new hybrid step: " + e.getMessage());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showOverlay(View view, RectF webElementBoundsInViewPort) {

        disableTouchInterception();

        Activity currentActivity = AppInspector.getInstance().getActivity();
        if (currentActivity == null) return;

        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (webElementBoundsInViewPort == null) {
            spotlightShape = new SpotlightShape(currentActivity, view);
        } else {
            spotlightShape = new SpotlightShape(currentActivity, view, webElementBoundsInViewPort);
        }
        final SpotlightDrawable spotlightDrawable = new SpotlightDrawable(spotlightShape);

        spotlightLayout = new RelativeLayout(currentActivity);
        spotlightLayout.setTag("WALKME_VIEW");
        // The host group must be found before buildLayoutParams, which reuses hostGroupRef; if
        // none is found the layout is built but never added.
        hostGroupRef = new WeakReference<>(findHostGroup());
        spotlightLayout.setLayoutParams(buildLayoutParams());
        ViewUtils.setViewBackground(spotlightLayout, spotlightDrawable);

        spotlightLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch inside the spotlight removes the overlay and returns false so the touch
                // reaches the app; touches outside are consumed.
                boolean finished = false;
                if (spotlightShape != null && spotlightShape.getBounds()
                        .contains(event.getX(), event.getY())) {
                    removeOverlay();
                    TouchCaptureManager.getInstance().markIgnoredEvent(event);
                    finished = true;
                }

                return !finished;
            }
        });

        if (hostGroupRef.get() != null) {
            hostGroupRef.get().addView(spotlightLayout);
        }

    }

    /**
     * The showOverlay flag actually decides whether the element and its screenshot are stored; the
     * listener is notified either way.
     */
    private void handleCaptureElement(View view, boolean showOverlay) {
        final Activity activity;
        if (activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            activity = AppInspector.getInstance().getActivity();
        }
        if (activity == null) {
            return;
        }

        try {
            WalkthroughElement elem;
            if (showOverlay) {
                elem = new WalkthroughElement(view, activity);
                elements.add(elem);
                final String key = Integer.toString(elements.size());
                screenshots.put(key, SdkUtils.takeScreenshot(ViewUtils.getViewRectOnScreen(view)));
            }
            if (listener != null) {
                listener.onCaptured(null, view);
            }
        } catch (Exception e) {
            Logger.error("handleCaptureElement#onMappedViewTouch() json exception while trying to parse ViewToJson. error: %s",
                    e.getMessage());
        }
    }

    /**
     * Unlike detachOverlay, this also tells the listener the overlay is gone.
     */
    private void removeOverlay() {
        if (hostGroupRef != null && hostGroupRef.get() != null)
            hostGroupRef.get().removeView(spotlightLayout);
        if (listener != null) {
            listener.onOverlayHidden();
        }
    }

    private void detachOverlay() {
        if (hostGroupRef != null && hostGroupRef.get() != null && spotlightLayout != null)
            hostGroupRef.get().removeView(spotlightLayout);
    }

    /**
     * Looks up the activity's content container under the front root view; any exception is
     * swallowed and null is returned.
     */
    private ViewGroup findHostGroup() {
        ViewGroup hostGroup = null;

        try {
            View rootView = ViewUtils.getFrontRootView();
            Activity activity;

            if (activityRef.get() != null) {
                activity = activityRef.get();
            } else {
                activity = AppInspector.getInstance().getActivity();
            }

            if (activity != null) {
                final boolean isLegacyActionBar = SdkUtils.isActionBarActivity(activity);
                final int containerId = ViewUtils.getContainerId(activity, isLegacyActionBar);

                if (rootView != null) {
                    hostGroup = rootView.findViewById(containerId);
                }
            }
        } catch (Exception e) {
        }
        return hostGroup;
    }

    /**
     * Sizes the spotlight to the visible area of the host group, falling back to the root view;
     * only legacy action-bar activities get a top margin, the visible frame top.
     */
    private ViewGroup.LayoutParams buildLayoutParams() {
        Activity activity;

        if (activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            activity = AppInspector.getInstance().getActivity();
        }
        final View rootView = ViewUtils.getFrontRootView();
        final boolean isLegacyActionBar = SdkUtils.isActionBarActivity(activity);

        ViewGroup hostGroup = hostGroupRef != null
                && hostGroupRef.get() != null ? hostGroupRef.get() : findHostGroup();

        if (hostGroup == null) {
            hostGroup = (ViewGroup) rootView;
        }

        Point visibleViewSize = ViewUtils.getVisibleViewSize(activity, hostGroup);
        int topMargin = isLegacyActionBar
                ? ViewUtils.getVisibleFrameTop(activity)
                : 0;

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(visibleViewSize.x, visibleViewSize.y);
        final boolean hostGroupIsFrame = hostGroup instanceof FrameLayout;

        layoutParams.topMargin = topMargin;

        return layoutParams;
    }

    /**
     * Registering the listener and turning on capture together means each bridge click reaches
     * onClick.
     */
    private void enableTouchInterception () {
        JsBridgeManager.getInstance().addClickListener(this);
        JsBridgeManager.getInstance().setCaptureClicks(true);
    }

    private void disableTouchInterception() {
        JsBridgeManager.getInstance().setCaptureClicks(false);
        JsBridgeManager.getInstance().removeClickListener(this);
    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        activityOverlay.attach();
    }

    @Override
    void onCaptureSelected(int x, int y, View view) {
        handleCaptureElement(view, true);
    }

    /**
     * Any bridge click ends interception, valid or not, so one WebView touch yields at most one
     * web element.
     */
    @Override
    public void onClick(ElementBounds elementBounds) {
        if (elementBounds == null || webViewRef == null || webViewRef.get() == null) {
            disableTouchInterception();
            return;
        }

        final ElementDescription eInfo = new ElementDescription();
        eInfo.setWebElemDesc(elementBounds);

        if (activityRef.get() != null) {
            eInfo.setActivityName(activityRef.get().getClass().getCanonicalName());
        }
        eInfo.setScreen(AnalyticsTracker.getInstance().getCurrentView());

        handleHybridStep(eInfo, webViewRef.get(), false);
        disableTouchInterception();
    }

    /**
     * Native views are stored, spotlighted and given this class as touch listener, which passes
     * touches through; WebViews go through the hybrid path with an overlay.
     */
    @Override
    public void onViewCaptured(View view, ElementDescription eInfo, int x, int y, boolean isRelativePositioning) {
        if (view instanceof WebView) {
            handleHybridStep(eInfo, (WebView) view, true);
        } else {
            Logger.warn("onMappedViewTouch() current activity returned null.");
            handleCaptureElement(view, true);
            showOverlay(view, null);
            view.setOnTouchListener(this);
        }
    }

    @Override
    public void onViewTouched(View view, boolean addToElements) {
        if (view instanceof WebView) {
            return;
        }

        // With addToElements false the last element and its screenshot are removed; the key is
        // computed before the removal so it matches the entry being dropped.
        if (addToElements) {
            handleCaptureElement(view, false);
        } else {
            if (elements.size() > 0) {
                final String key = Integer.toString(elements.size());
                screenshots.remove(key);
                elements.remove(elements.size() - 1);
            }
        }
    }

    @Override
    public boolean onTouchAtPosition(View view, int x, int y, boolean shouldSuppress) {
        if (view.getTag(dialogTagKey) != null && (boolean) view.getTag(dialogTagKey)) {
            showCapture(x, y, view, true);
            return true;
        }

        final Activity currentActivity = AppInspector.getInstance().getActivity();
        if (currentActivity == null) {
            Logger.warn("onMappedViewTouch() current activity returned null.");
            return false;
        }

        // A WebView touch only arms JS bridge capture. The element itself comes later through
        // onClick.
        if (view instanceof WebView) {
            webViewRef = new WeakReference<>((WebView) view);
            enableTouchInterception();
            return false;
        } else {
            webViewRef = null;
        }

        Logger.debug("onMappedViewTouch() current activity %s", currentActivity.getClass().getSimpleName());
        try {
            final WalkthroughElement walkthroughElement = new WalkthroughElement(view, currentActivity);
            elements.add(walkthroughElement);
            final RectF rect = ViewUtils.getViewRectOnScreen(view);
            final String key = Integer.toString(elements.size());
            // The screenshot is posted to the main looper, so it is taken after the current touch
            // handling; the key and rect are fixed beforehand so it stays paired with this
            // element.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        screenshots.put(key, SdkUtils.takeScreenshot(rect));
                    } catch (Exception e) {
                        Logger.error("failed to take a screenshot " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Logger.error("message: " + e.getMessage());
        }
        return false;
    }

    /**
     * Detaches the spotlight without notifying the listener, removes overlays and the activity
     * overlay, and stops bridge click capture so no further clicks arrive.
     */
    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        detachOverlay();
        removeOverlays();
        activityOverlay.detach();
        disableTouchInterception();
    }

    @Override
    protected void removeOverlays() {
        super.removeOverlays();
    }

    /**
     * Rebuilds the overlay for the activity current now, reusing the screen size saved in the
     * constructor.
     */
    @Override
    public void onOpen() {
        activityOverlay = new ActivityOverlay(AppInspector.getInstance().getActivity(),
                ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch, screenSize, this);
        activityOverlay.attach();
    }

    @Override
    public void onDiscard() {
    }

    /**
     * The listener gets the same list and map this class keeps filling.
     */
    @Override
    public void onSave() {
        removeOverlays();
        if (listener != null) {
            listener.onResultsReady(elements, screenshots);
        }
    }

    /**
     * Returning false leaves the touch to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
