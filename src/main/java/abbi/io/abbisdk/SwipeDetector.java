/*
 * Decides whether a touch sequence on a target view is a swipe in the configured direction and
 * reports it to a listener. A sensitivity of 0 to 100 sets both a speed threshold and a distance
 * threshold between fixed bounds. handleTouch must receive each MotionEvent in order. DOWN stores
 * the start, MOVE marks a swipe in progress, and UP measures the gesture against the thresholds
 * and the direction. Touches outside the target view are passed to the listener at once. The view
 * and the listener are held weakly.
 */
package abbi.io.abbisdk;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class SwipeDetector {

    /**
     * Distance bounds are in dp, compared with pxToDp results. Speed bounds are in raw pixels per
     * millisecond of event time.
     */
    private int minDistance = 10;
    private int maxDistance = 240;
    private float minSpeed = 0.5f;
    private float maxSpeed = 8f;

    public interface SwipeListener {
        void onSwipe(MotionEvent event);
    }

    private WeakReference<SwipeListener> listener;
    private WeakReference<View> targetView;

    private int distanceThreshold;
    private float speedThreshold;
    private String direction;

    private MotionEvent downEvent = null;
    private boolean swiping = false;

    public SwipeDetector(int swipeSensitivity, String swipeDirection, View view, SwipeListener listener) {
        this.listener = new WeakReference<>(listener);
        targetView = new WeakReference<>(view);

        // Sensitivity 50 gives a factor of 0.5, so the speed threshold is 0.5 + 7.5 × 0.5 = 4.25
        // and the distance threshold is 10 + (int)(230 × 0.5) = 125. Sensitivity 0 gives 0.5 and
        // 10, and sensitivity 100 gives 8 and 240. Values outside 0 to 100 go past these bounds.
        float factor = (float) swipeSensitivity / 100;

        speedThreshold = minSpeed + (maxSpeed - minSpeed) * factor;
        distanceThreshold = minDistance + (int) ((maxDistance - minDistance) * factor);
        direction = swipeDirection;
    }

    /**
     * Checks whether the touch event happened inside the bounds of the passed {@link View}
     * @param v View object who's visible region to use for bounds
     * @param event MotionEvent object containing raw touch coordinates
     * @return boolean true if touch is inside given View, false otherwise
     */
    private boolean isTouchInside(View v, MotionEvent event){
        if(v == null) return false;

        try {
            // A WebView counts as touched wherever the event lands.
            if(v instanceof WebView)
                return true;
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            // Screen-relative raw coordinates are tested against the view's on-screen visible
            // rectangle.
            return outRect.contains((int)event.getRawX(), (int)event.getRawY());
        } catch (Exception e) { Logger.error(e.getMessage()); }
        return false;
    }

    public void handleTouch(MotionEvent event) {
        try {
            // A touch outside the target resets swiping and drops the start on DOWN. The event is
            // then forwarded as a swipe with no threshold or direction check. If the view has been
            // collected, this branch is skipped and the switch runs.
            if(targetView.get() != null && !isTouchInside(targetView.get(), event)){
                swiping = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) { downEvent = null; }
                if (listener.get() != null) { listener.get().onSwipe(MotionEvent.obtain(event)); }
                return;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A copy is kept, because the framework recycles the original event after
                    // dispatch.
                    downEvent = MotionEvent.obtain(event);
                    swiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    swiping = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // An UP with no MOVE since DOWN, such as a tap, never fires.
                    if (swiping && downEvent != null) {
                        // Speed is pixels per millisecond. For example, 300 px in 100 ms gives
                        // 3.0.
                        float speedX = Math.abs(downEvent.getRawX() - event.getRawX()) / (event.getEventTime() - downEvent.getEventTime());
                        float speedY = Math.abs(downEvent.getRawY() - event.getRawY()) / (event.getEventTime() - downEvent.getEventTime());
                        int dX = ViewUtils.pxToDp((int)Math.abs(downEvent.getRawX() - event.getRawX()));
                        int dY = ViewUtils.pxToDp((int)Math.abs(downEvent.getRawY() - event.getRawY()));
                        // One measure above its threshold is enough. At sensitivity 50, a slow 130
                        // dp drag passes on distance alone.
                        if (speedX > speedThreshold || dX > distanceThreshold || speedY > speedThreshold || dY > distanceThreshold) {
                            if (listener.get() != null) {
                                boolean shouldFire = false;
                                // Screen y grows downward, so "top" means the finger moved up. The
                                // larger axis must match the direction, so "left" also needs dX >
                                // dY. An unknown direction string leaves shouldFire false.
                                switch (direction) {
                                    case "left":
                                        shouldFire = downEvent.getRawX() > event.getRawX() && dX > dY;
                                        break;
                                    case "right":
                                        shouldFire = downEvent.getRawX() < event.getRawX() && dX > dY;
                                        break;
                                    case "top":
                                        shouldFire = downEvent.getRawY() > event.getRawY() && dX < dY;
                                        break;
                                    case "bottom":
                                        shouldFire = downEvent.getRawY() < event.getRawY() && dX < dY;
                                        break;
                                    case "any_side":
                                        shouldFire = true;
                                        break;
                                }

                                if (shouldFire)  { listener.get().onSwipe(MotionEvent.obtain(event)); }
                            }
                        }
                    }
                    // Reset after every UP, fired or not. downEvent stays until the next DOWN.
                    swiping = false;
                    break;
            }
        } catch (Exception e) { Logger.error(e.getMessage()); }
    }
}
