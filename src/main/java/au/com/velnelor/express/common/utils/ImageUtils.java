package au.com.velnelor.express.common.utils;

import android.graphics.Bitmap;

import androidx.core.util.Pair;

import app.logging.Logger;

import java.io.IOException;

/**
 * Loads images synchronously (call it off the main thread for a URL): from a URL through
 * BitmapLoader, or from a drawable resource.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The HTTP status and the image of a URL; null when the URL is empty or cannot be reached.
     */
    public static Pair<Integer, Bitmap> fetchBitmapWithStatus(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            return BitmapLoader.fetchBitmap(url);
        } catch (IOException e) {
            Logger.logWarning("Image not loaded: " + url + " " + e);
            return null;
        }
    }

    public static Bitmap fetchBitmap(String url) {
        Pair<Integer, Bitmap> result = fetchBitmapWithStatus(url);
        return result != null ? result.second : null;
    }

    public static Bitmap loadBitmap(String url) {
        return fetchBitmap(url);
    }

    public static Bitmap loadBitmap(int drawableRes) {
        return BitmapLoader.decodeSampledBitmap(drawableRes, 1);
    }
}
