package images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import coil.request.ImageRequest;

/**
 * Loads an image from its address into an image view, with a placeholder while it loads and when
 * the address is empty or the load fails.
 */
public final class ImageLoader {

    private static coil.ImageLoader loader;

    private ImageLoader() {
    }

    /**
     * @param placeholderId drawable shown meanwhile and on failure (0: none)
     * @param fallback      drawable shown on failure instead of the placeholder (null: none)
     */
    public static void loadImage(ImageView view, String url, int placeholderId, Drawable fallback) {
        if (TextUtils.isEmpty(url)) {
            if (fallback != null) {
                view.setImageDrawable(fallback);
            } else if (placeholderId != 0) {
                view.setImageResource(placeholderId);
            }
            return;
        }
        ImageRequest.Builder request = new ImageRequest.Builder(view.getContext()).data(url).target(view);
        if (placeholderId != 0) {
            request.placeholder(placeholderId).error(placeholderId);
        }
        if (fallback != null) {
            request.error(fallback);
        }
        loader(view.getContext()).enqueue(request.build());
    }

    private static synchronized coil.ImageLoader loader(Context context) {
        if (loader == null) {
            loader = new coil.ImageLoader.Builder(context.getApplicationContext()).build();
        }
        return loader;
    }
}
