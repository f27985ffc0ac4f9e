package abbi.io.abbisdk;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells taps from moves and scrolls, using the platform touch slop, and keeps the promotion
 * cooldown in step with that.
 */
public class TapGestureDetector {

    private int touchSlop;
    private float downX;
    private float downY;
    private boolean moved = false;

    TapGestureDetector() {
        // The slop is scaled for the display density, so the threshold is in pixels.
        this.touchSlop = ViewConfiguration.get(SdkApi.getApp()).getScaledTouchSlop();
    }

    /**
     * Get the delta for X position on move event.
     * @param event Motion Event of move.
     * @return the delta amount.
     */
    private float deltaX(MotionEvent event) {
        // Raw screen coordinates keep the delta independent of which view gets the event.
        return Math.abs(event.getRawX() - this.downX);
    }

    /**
     * Get the delta for Y position on move event.
     * @param event Motion Event of move.
     * @return the delta amount.
     */
    private float deltaY(MotionEvent event) {
        return Math.abs(event.getRawY() - this.downY);
    }

    /**
     * Track the inbound touch event to determine if it should be considered a scroll/move or tap.
     * @param event Incoming touch event.
     */
    void trackTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a move/scroll starts it's most definitely not a tap
                if (this.moved) {
                    // Keep the cooldown while the scroll/move goes on.
                    PromotionTracker.getInstance().setCappedUntil(2L);
                    return;
                }

                float deltaX = this.deltaX(event);
                float deltaY = this.deltaY(event);

                // Either axis alone is enough. With a slop of 8 pixels, a drift of 9 pixels on X
                // and 0 on Y counts as a move.
                if (deltaX > this.touchSlop || deltaY > this.touchSlop) {
                    this.moved = true;
                }
                return;
            case MotionEvent.ACTION_UP:
                if (this.moved) {
                    // Reset scroll/move detection.
                    this.moved = false;
                    return;
                }
                break;
            default:
                // Other actions, such as pointer or cancel events, change nothing.
                return;
        }

        // A down event or a tap: clear any active cooldown.
        PromotionTracker.getInstance().resetCooldown();
    }
}
