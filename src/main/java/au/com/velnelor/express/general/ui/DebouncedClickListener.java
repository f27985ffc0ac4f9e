/*
 * Passes a click to onDebouncedClick once, then disables the view until the main handler
 * re-enables it after clickDelayMs; clicks on a disabled view are ignored.
 */
package au.com.velnelor.express.general.ui;

import app.session.AppSession;
import app.session.Timings;

import android.view.View;

import au.com.velnelor.express.general.util.AppUtils;

public interface DebouncedClickListener extends View.OnClickListener {
    /**
     * Read once when the interface initializes.
     */
    int clickDelayMs = AppUtils.getInteger(Timings.clickDelay);

    void onDebouncedClick(View view);

    @Override
    default void onClick(View view) {
        if (view.isEnabled()) {
            view.setEnabled(false);
            onDebouncedClick(view);

            AppSession.getMainHandler().postDelayed(() -> reenable(view), clickDelayMs);
        }
    }

    private static void reenable(View view) {
        view.setEnabled(true);
    }
}
