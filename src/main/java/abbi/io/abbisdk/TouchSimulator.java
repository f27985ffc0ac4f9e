/*
 * Simulates a tap by dispatching down, move and up events at one point to a view.
 */
package abbi.io.abbisdk;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class TouchSimulator {

    public static void simulateTouch(View view, float x, float y) {
        int[] actions = new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            // Event time is set 200 ms after a fresh down time for each event.
            MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 200, action, x, y, 0);
            view.dispatchTouchEvent(motionEvent);
        }
    }

}
