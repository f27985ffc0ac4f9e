/*
 * Detects a hold gesture: once move events have arrived with the configured number of pointers for
 * at least the configured duration, it fires onHold once and resets. Both thresholds are read from
 * AppInspector at construction, so later changes there do not reach an existing detector. Only
 * ACTION_MOVE events are examined, so down and up events neither start nor end a hold.
 */
package abbi.io.abbisdk;

import android.view.MotionEvent;

import java.util.Calendar;

public class TouchHoldDetector {

    protected OnHoldListener listener;
    private final int holdDurationMs;
    private final int requiredPointerCount;
    private long holdStartTime;
    private boolean holding;

    public TouchHoldDetector(OnHoldListener listener) {
        this.listener = listener;
        this.holdDurationMs = AppInspector.getInstance().getDurationMs();
        this.requiredPointerCount = AppInspector.getInstance().getTapCount();
    }

    public void handleTouchEvent(MotionEvent ev) {
        try {
            int pointers = ev.getPointerCount();
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (pointers == requiredPointerCount && !holding) {
                    holding = true;
                    holdStartTime = Calendar.getInstance().getTimeInMillis();
                }

                // A move with the wrong pointer count restarts the timer but leaves holding true,
                // so timing begins again from that move.
                if (pointers != requiredPointerCount && holding) {
                    holdStartTime = Calendar.getInstance().getTimeInMillis();
                }

                if (pointers == requiredPointerCount && holding) {
                    long curTime = Calendar.getInstance().getTimeInMillis();
                    // Example: with a duration of 1000 ms and a start at 5000, a matching move at
                    // 6000 fires; state then resets, so the next matching move starts a new hold.
                    if (curTime - holdStartTime >= holdDurationMs) {
                        holdStartTime = 0;
                        holding = false;

                        if (listener != null) {
                            listener.onHold();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("dispatchTouchEvent() exception at: %s", e.getMessage());
        }
    }

    public interface OnHoldListener {
        void onHold();
    }
}
