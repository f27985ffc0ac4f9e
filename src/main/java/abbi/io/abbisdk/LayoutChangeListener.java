/*
 * Forwards a view's layout changes to an ActivityTrackerContract as onUiChanged. It skips only the
 * case where the width and height changed by exactly the amounts stored in size.
 */
package abbi.io.abbisdk;

import android.graphics.Point;
import android.view.View;

public class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final ActivityTrackerContract callback;
    private final Point size;

    LayoutChangeListener(Point point, ActivityTrackerContract activityTrackerContract) {
        this.size = point;
        this.callback = activityTrackerContract;
    }

    void attach(View view) {
        view.addOnLayoutChangeListener(this);
    }

    void detach(View view) {
        view.removeOnLayoutChangeListener(this);
    }

    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int sizeChanged = 0;
        int widthDiff = (right - left) - (oldRight - oldLeft);
        int heightDiff = (bottom - top) - (oldBottom - oldTop);
        try {
            // Only a change that differs from the expected size is reported
            if (widthDiff == 0 || heightDiff == 0 || widthDiff != this.size.x || heightDiff != this.size.y) {
                sizeChanged = 1;
            }
            if (sizeChanged != 0) {
                this.callback.onUiChanged();
            }
        } catch (Exception e) {
            Logger.error("error: %s", e.getMessage());
        }
    }
}
