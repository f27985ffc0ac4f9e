/*
 * Static helpers for view position: window and screen coordinates, a null-tolerant lookup through
 * a WeakReference, an attachment check, and an on-screen test for a view's top-left corner.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class ViewUtils2 {

    /**
     * Returns false for a null view or when the window manager lookup throws. Otherwise it tests
     * only the top-left corner against ViewUtils.getRealScreenSize(), so a view starting at x -10
     * counts as not visible even if most of it shows.
     */
    public static boolean isViewVisible(Context ctx, View view) {
        if (view == null) return false;
        Point screenSize = new Point();
        if (ctx != null) {
            try {
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(screenSize);
            } catch (Exception ignored) {
                return false;
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        Point size = ViewUtils.getRealScreenSize();
        return location[0] >= 0 && location[0] < size.x && location[1] >= 0 && location[1] < size.y;
    }

    public static int[] getWindowLocation(View view) {
        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);
        return locationInWindow;
    }

    public static int[] getViewLocation(WeakReference<? extends View> weakReference) {
        // A null or cleared reference yields {0, 0}, the same result as a view at the window's
        // origin.
        return (weakReference == null || weakReference.get() == null) ? new int[]{0, 0} : getWindowLocation((View) weakReference.get());
    }

    public static int[] getScreenLocation(View view) {
        int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        return locationOnScreen;
    }

    public static boolean isAttached(View view) {
        if (view == null) {
            return false;
        }

        // Delegates to View.isAttachedToWindow, adding only the null check.
        return view.isAttachedToWindow();
    }
}
