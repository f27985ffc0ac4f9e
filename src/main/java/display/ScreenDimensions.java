package display;

import android.util.DisplayMetrics;

import app.session.AppSession;

/**
 * The size of the device screen.
 */
public final class ScreenDimensions {

    private ScreenDimensions() {
    }

    /**
     * Width and height in pixels, in the current orientation.
     */
    public static int[] getScreenSize() {
        final DisplayMetrics metrics = AppSession.getContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
