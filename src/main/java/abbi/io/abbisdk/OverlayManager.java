/*
 * Builds and manages overlay views on top of the host app's current activity: a draggable bubble
 * inside a root layout, a hint banner, an element-capture layer, a progress tracker and a side
 * panel. The constructor creates every view on the main thread once an Application is available
 * and attaches them to the activity's decor; attachViews and detachViews can be called again as
 * activities change. One touch listener, shared by the bubble and the tracker, tells taps from
 * drags, moves the bubble and forwards taps to the bubble listener. Configuration changes reset
 * translations and pull the bubble back into the visible app area, and a stored BubbleState is
 * reapplied to every view on each attach.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class OverlayManager implements LocalEventBus.EventListener, WalkMeBubbleLayout.BubbleActionListener,
        OverlayLayout.ElementSelectionListener, OverlayView.VisibilityListener, View.OnTouchListener {

    /**
     * Set once a move passes 50 pixels from the touch start, and read and cleared on ACTION_UP, so
     * each gesture starts undragged.
     */
    private AtomicBoolean dragged = new AtomicBoolean(false);

    private OverlayListener bubbleListener = null;
    private CaptureEventListener captureListener = null;
    /**
     * Kept so attachViews can reapply the state to views added to a new activity; cleared when the
     * side view reports that it is hidden.
     */
    private BubbleState viewsConsumer = null;

    private RelativeLayout rootLayout;
    private WalkMeBubbleLayout bubbleLayout;
    private ActionView progressTrackerView;
    private OverlayLayout captureView;

    private OverlayView sideView;
    private HintView hintView;

    /**
     * Raw screen coordinates at ACTION_DOWN, plus the bubble and tracker positions at that moment;
     * moves are computed as offsets from these.
     */
    private float touchStartX, touchStartY;
    private int bubbleStartX, bubbleStartY, trackerStartY;
    /**
     * True while the tracker is expanded. It is flipped on each tracker tap and decides both the
     * tracker's layout and whether dragging the tracker moves the bubble.
     */
    private Boolean expanded = true;

    public OverlayManager() {
        // View creation is posted to the main looper, so every view field stays null until it
        // runs, which is why the rest of the class null-checks them. Without an Application
        // nothing is created or attached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Application application = SdkCore.getApplication();
                if(application != null) {
                    createBubbleLayout(application);
                    createHintView(application);
                    createCaptureView(application);
                    createProgressTrackerView(application);
                    createSideView(application);
                    attachViews();
                }
            }
        });
        // Registration happens at once, so a configuration event can arrive before the views
        // exist; onEvent tolerates that.
        LocalEventBus.getInstance().register(this,"walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED");
    }

    /* Private */
    private void createBubbleLayout(Context context) {
        bubbleLayout = new WalkMeBubbleLayout(context, this);
        // Covers a capture listener that was set before the views were built.
        if(captureListener != null && bubbleLayout.getPreciseCaptureButtonsLayout() != null) {
            bubbleLayout.getPreciseCaptureButtonsLayout().setPreciseCaptureListener(captureListener);
        }
        RelativeLayout.LayoutParams fullLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(fullLayoutParams);
        rootLayout.addView(bubbleLayout);
        rootLayout.setTag("WALKME_VIEW");
        bubbleLayout.setOnTouchListener(this);
        androidx.core.view.ViewCompat.setTranslationZ(rootLayout, 3.0f);
    }

    private void createHintView(Context context) {
        RelativeLayout.LayoutParams hintLayoutParams = buildHintLayoutParams(context);
        hintView = new HintView(context);
        hintView.setTag("WALKME_VIEW");
        hintView.setLayoutParams(hintLayoutParams);
        androidx.core.view.ViewCompat.setTranslationZ(hintView, 3.0f);
        hintView.setVisibility(View.GONE);
    }

    private void createCaptureView(Context context) {
        captureView = new OverlayLayout(context, this);
        captureView.setTag("WALKME_VIEW");
        captureView.setVisibility(View.GONE);
    }

    private void createProgressTrackerView(Context context) {
        progressTrackerView = new ActionView(context);
        progressTrackerView.setTag("WALKME_VIEW");
        // The tracker starts expanded, so this sets the expanded band below the status bar.
        updateProgressTrackerLayout();
        progressTrackerView.setOnTouchListener(this);
        // Elevation 2 keeps the tracker below the bubble root and the hint (3) and below the side
        // view (5).
        androidx.core.view.ViewCompat.setTranslationZ(progressTrackerView, 2.0f);
    }

    private RelativeLayout.LayoutParams buildHintLayoutParams(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // Keeps the hint below the status bar.
        params.topMargin = ViewUtils.getStatusBarHeight(context);
        return params;
    }

    private void createSideView(Context context){
        RelativeLayout.LayoutParams fullLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        sideView = new OverlayView(context, this);
        sideView.setLayoutParams(fullLayoutParams);
        androidx.core.view.ViewCompat.setTranslationZ(sideView, 5.0f);
        sideView.setVisibility(View.GONE);
    }


    private void updateProgressTrackerLayout() {
        try {
            FrameLayout.LayoutParams progressTrackerlayoutParams = new FrameLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (expanded) {
                Application app = SdkCore.getApplication();
                if (app != null) {
                    int offset = progressTrackerView != null ? (int) progressTrackerView.getTranslationY() : 0;
                    // Top plus bottom margin equals the screen height minus 27dp (20dp plus 7dp),
                    // so the band is 27dp tall. Subtracting the Y translation keeps the drawn top
                    // at the status bar: with a 60px bar and a translation of -30, the margin is
                    // 90 and the view is drawn at 60.
                    progressTrackerlayoutParams.topMargin = ViewUtils.getStatusBarHeight(app) - offset;
                    progressTrackerlayoutParams.bottomMargin = ViewUtils.getRealScreenSize().y - ViewUtils.dpToPx(20) - ViewUtils.getStatusBarHeight(app) - ViewUtils.dpToPx(7) + offset;
                }
            } else {
                // Collapsed, the band is 20dp tall and starts 15dp below the bubble's bottom edge,
                // or below 0 without a bubble. With the bubble's bottom at 400px and 15dp at 45px,
                // the top margin is 445 and the bottom margin is the screen height minus 445 minus
                // 20dp.
                int top = bubbleLayout != null ? (int) bubbleLayout.getY() + bubbleLayout.getHeight() : 0;
                progressTrackerlayoutParams.topMargin = ViewUtils.dpToPx(15) + top;
                progressTrackerlayoutParams.bottomMargin = ViewUtils.getRealScreenSize().y - ViewUtils.dpToPx(20) - top - ViewUtils.dpToPx(15);
            }

            if (progressTrackerView != null)
                progressTrackerView.setLayoutParams(progressTrackerlayoutParams);
        } catch (Exception e) {
            Logger.error("handleWithProgressTrackerLayout failed "+e.getMessage());
        }
    }

    /**
     * Moves the bubble to the centre of the app's visible content only when its top-left corner
     * lies outside that area; a zero-sized area leaves it alone. Example: content of 1080x1920 at
     * the origin and a 200x200 bubble at (1500, 300) give x = 540 - 100 = 440 and y = 960 - 100 =
     * 860.
     */
    private void repositionBubble(){
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if(activity == null) return;

            View decorView = ViewUtils.getDecorView(activity);
            if(bubbleLayout != null && decorView instanceof ViewGroup && ((ViewGroup)decorView).getChildCount() > 0) {
                // The decor's first child is taken as the app content.
                View rootView = ((ViewGroup)decorView).getChildAt(0);

                int[] bubblePosition = new int[2];
                bubbleLayout.getLocationOnScreen(bubblePosition);

                Rect rootRect = new Rect();
                rootView.getGlobalVisibleRect(rootRect);

                boolean isBubbleInTheApp = rootRect.contains(bubblePosition[0], bubblePosition[1]);
                if (rootRect.width() > 0 && rootRect.height() > 0 && !isBubbleInTheApp) {
                    bubbleLayout.setX(rootRect.centerX() - (bubbleLayout.getWidth() / 2));
                    bubbleLayout.setY(rootRect.centerY() - (bubbleLayout.getHeight() / 2));
                }
            }
        }
        catch (Exception e){
            Logger.error("failed to handleWithPowerModeLayout "+e.getMessage());
        }
    }

    /* Visible */
    public void attachViews() {
        // Posted to the main thread. If no activity is current, no views are added, but the stored
        // state is still reapplied.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity != null){
                    ViewUtils.addViewToDecor(activity, captureView, true);
                    ViewUtils.addViewToDecor(activity, hintView, false);
                    ViewUtils.addViewToDecor(activity, sideView, false);
                    ViewUtils.addViewToDecor(activity, rootLayout, true);
                    ViewUtils.addViewToDecor(activity, progressTrackerView, false);
                }

                // Reapplies the last BubbleState so views added to a new activity show the same
                // state.
                if(viewsConsumer != null) {
                    setViewsConsumer(viewsConsumer);
                }

                // The bubble is repositioned only after it has been measured, since centring uses
                // its width and height.
                if(bubbleLayout != null && bubbleLayout.getWidth() > 0 && bubbleLayout.getHeight() > 0) {
                    repositionBubble();
                }
            }
        });
    }

    public void detachViews() {
        // Removes the same five views that attachViews adds. This is also posted, so it runs after
        // any attach already queued on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.removeViewFromParent(captureView);
                ViewUtils.removeViewFromParent(hintView);
                ViewUtils.removeViewFromParent(sideView);
                ViewUtils.removeViewFromParent(rootLayout);
                ViewUtils.removeViewFromParent(progressTrackerView);
            }
        });
    }

    public TooltipNavigator getCaptureResult() {
        return captureView != null ? captureView.getResult() : null;
    }

    /**
     * Coordinates of the main bubble within its parent, not screen coordinates; null before the
     * views exist.
     */
    public Point getBubblePosition() {
        return bubbleLayout != null && bubbleLayout.getMainBubbleView() != null ?
                new Point((int) bubbleLayout.getMainBubbleView().getX(),
                        (int) bubbleLayout.getMainBubbleView().getY()) : null;
    }

    /**
     * Returns true only when it has just closed an open side view.
     */
    public boolean hideSideViewIfShown() {
        if(sideView != null && sideView.isOpen()) {
            sideView.close();

            return true;
        } else {
            return false;
        }
    }

    /* Listeners */
    /* Local Event Bus */
    @Override
    public void onEvent(String event, Bundle extras) {
        Logger.debug("onBroadcastEvent() called with key: %s", event);
        try {
            // Only the configuration-changed key is handled, which is the only key this class
            // registers for.
            if (event.equals("walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED")) {
                if (bubbleLayout != null) {
                    // setX and setY, used for dragging, change the translation, so clearing it
                    // returns the bubble to its laid-out position before the bounds check.
                    bubbleLayout.setTranslationX(0);
                    bubbleLayout.setTranslationY(0);
                }
                repositionBubble();
                // The tracker is laid out again only when it is visible.
                if (progressTrackerView != null && progressTrackerView.getVisibility() == View.VISIBLE) {
                    progressTrackerView.setTranslationY(0);
                    progressTrackerView.setTranslationX(0);
                    updateProgressTrackerLayout();
                }
            }
        } catch (Exception e) {
            Logger.error("Failed to handle with broadcast event "+e.getMessage());
        }
    }

    /* On Touch */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles touches for both the bubble layout and the tracker; v tells them apart.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();

                if(bubbleLayout != null) {
                    bubbleStartX = (int) bubbleLayout.getX();
                    bubbleStartY = (int) bubbleLayout.getY();
                }
                if(progressTrackerView != null){
                    trackerStartY = (int) progressTrackerView.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // getAndSet clears the flag for the next gesture and lets only an undragged
                // release count as a tap.
                if (!dragged.getAndSet(false)) {
                    if(v == progressTrackerView){
                        try {
                            // Only taps inside the tracker's own start and end bounds toggle it.
                            // The translation is reset so the new layout starts from its base
                            // position.
                            Rect rect = new Rect(progressTrackerView.getStartX(), progressTrackerView.getStartY(), progressTrackerView.getEndX(), progressTrackerView.getEndY());
                            if (progressTrackerView.getVisibility() == View.VISIBLE && rect.contains((int) event.getX(), (int)event.getY())) {
                                progressTrackerView.setTranslationY(0);
                                progressTrackerView.toggle();
                                expanded = !expanded;
                                updateProgressTrackerLayout();
                            }
                        }
                        catch (Exception e){
                            Logger.error("failed to handle with set new LayoutParams to mProgressTrackerView"+e.getMessage());
                        }
                    }
                    else {
                        // Taps are ignored without a listener. Buttons are tested main, then
                        // secondary, then navigate, and only the first hit fires; the main button
                        // must be enabled and the others visible. Touch X and Y are relative to
                        // bubbleLayout, matching the children's hit rects, which are in parent
                        // coordinates.
                        if(bubbleLayout != null && bubbleListener != null) {
                            Rect hitBounds = new Rect();
                            bubbleLayout.getMainBubbleView().getHitRect(hitBounds);

                            //check if main button was clicked
                            if(bubbleLayout.getMainBubbleView().isEnabled() &&
                                    hitBounds.contains((int) event.getX(), (int) event.getY())) {
                                bubbleListener.onStart();
                            }
                            else {//check if the secondary bubble was clicked
                                bubbleLayout.getSecondaryBubbleView().getHitRect(hitBounds);
                                if(bubbleLayout.getSecondaryBubbleView().getVisibility() == View.VISIBLE &&
                                        hitBounds.contains((int) event.getX(), (int) event.getY())) {
                                    bubbleListener.onStop();
                                }
                                else {//check if the navigate bubble was clicked
                                    bubbleLayout.getNavigateBubbleView().getHitRect(hitBounds);
                                    if(bubbleLayout.getNavigateBubbleView().getVisibility() == View.VISIBLE &&
                                            hitBounds.contains((int) event.getX(), (int) event.getY())) {
                                        bubbleListener.onCaptureChanged(bubbleLayout.getNavigateBubbleView().getNavigationDirection());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move within 50 pixels still moves the bubble, but the release still counts as
                // a tap.
                if(Math.abs(event.getRawX() - touchStartX) > 50.0f || Math.abs(event.getRawY() - touchStartY) > 50.0f) {
                    dragged.set(true);
                }
                // The bubble follows a drag that starts on the bubble, and follows a drag on the
                // tracker only while the tracker is collapsed; an expanded tracker does not move.
                if (bubbleLayout != null && progressTrackerView != null &&
                   ((v == progressTrackerView && !expanded) || v != progressTrackerView)) {
                    bubbleLayout.setX((int) (bubbleStartX + (event.getRawX() - touchStartX)));
                    bubbleLayout.setY((int) (bubbleStartY + (event.getRawY() - touchStartY)));

                    //when the tracker is collapsed, it moves along with the bubble
                    if (!expanded)
                        progressTrackerView.setY((int) (trackerStartY + (event.getRawY() - touchStartY)));
                }

                break;
        }
        // Every event is consumed, so this listener keeps receiving the later events of the
        // gesture.
        return true;
    }

    @Override
    public void onLevelUp() {
       // Pauses capture tracking; onLevelDown resumes it.
       if(captureView != null) captureView.pauseTracking();
    }

    @Override
    public void onLevelDown() {
        if(captureView != null) captureView.resumeTracking();
    }

    @Override
    public void onElementSelected(int level, boolean isElementWrapped) {
        // A selection at level 0 resets capture for the listener.
        if(captureListener != null && level == 0){
            captureListener.onCaptureReset();
        }

        if(bubbleLayout != null) {
            // Level 0 wrapped gives state 5, a deeper unwrapped level gives 7 and a deeper wrapped
            // level gives 6. Level 0 unwrapped leaves the state as it was.
            if(level == 0 && isElementWrapped) {
                bubbleLayout.getPreciseCaptureButtonsLayout().
                        setPreciseCaptureLevelsState(5);
            } else if (level > 0 && !isElementWrapped) {
                bubbleLayout.getPreciseCaptureButtonsLayout().
                        setPreciseCaptureLevelsState(7);
            } else if (level > 0 && isElementWrapped) {
                bubbleLayout.getPreciseCaptureButtonsLayout().
                        setPreciseCaptureLevelsState(6);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Dropping the state when the view is hidden stops attachViews from reapplying it.
        if(!isVisible) {
            viewsConsumer = null;
        }
    }

    /* Configuration */
    /* Set Bubble State */
    public void setViewsConsumer(final BubbleState viewsConsumer) {
        // Stored before posting. The runnable reads the field again, so a null set in the meantime
        // skips the apply.
        this.viewsConsumer = viewsConsumer;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (OverlayManager.this.viewsConsumer != null) {
                        if (bubbleLayout != null)
                            OverlayManager.this.viewsConsumer.apply(bubbleLayout);
                        if (captureView != null)
                            OverlayManager.this.viewsConsumer.apply(captureView);
                        if (hintView != null)
                            OverlayManager.this.viewsConsumer.apply(hintView);
                        if (progressTrackerView != null)
                            OverlayManager.this.viewsConsumer.apply(progressTrackerView);
                        if (sideView != null)
                            OverlayManager.this.viewsConsumer.apply(sideView);
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    /* Set Listeners */
    public void setBubbleListener(final OverlayListener bubbleListener) {
       this.bubbleListener = bubbleListener;
    }

    public void setCaptureListener(CaptureEventListener listener){
        captureListener = listener;
        // If the views are not built yet, only the field is set. The buttons get this listener
        // when the bubble layout is created.
        if(bubbleLayout != null && bubbleLayout.getPreciseCaptureButtonsLayout() != null) {
            bubbleLayout.getPreciseCaptureButtonsLayout().setPreciseCaptureListener(listener);
        }
    }
}
