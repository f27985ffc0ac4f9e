package au.com.velnelor.express.general.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.velnelor.express.general.ui.BaseViewActivity;
import display.ScreenDimensions;
import app.session.AppSession;

/**
 * Static helpers for setting images on, measuring and sizing image views.
 */
public final class ImageViewUtils {

    /**
     * Sets the image object on the view, posted to the view when it is attached to a window and
     * to the main handler otherwise.
     */
    public static void setImageWhenLaidOut(final ImageView iv,
                                           Object imgObj) {
        // An attached view runs the posted task through its own queue. A detached view gets the
        // main handler instead, so the image is applied without waiting for the view to be
        // attached.
        if (iv.isAttachedToWindow()) {
            final Object finalImgObj = imgObj;

            iv.post(() -> {
                applyImageOnUi(iv, finalImgObj);
            });

            return;
        }

        // The lambda holds the ImageView and the image until the main handler runs the task.
        AppSession.getMainHandler().post(() -> {
            applyImageOnHandler(iv, imgObj);
        });
    }

    /**
     * Calculate visible percent of a view in a scrolling parent
     *
     * @param scrollingParent parent
     * @param view            view in parent
     * @return visible percent of view in given parent, return -1 if error
     */
    public static float getVisiblePercent(ViewGroup scrollingParent, View view) {
        // Width of the view
        float height = view.getWidth();

        // Measured along the x axis only. "height" holds the view's width, and the view's x is
        // compared with 0 and with the parent's width.
        float parentWidth = scrollingParent.getWidth();
        float startX = view.getX();
        float stopX = startX + height;

        float percentage = -1;
        float x = startX;

        // Branch order matters. The fully visible test comes before the partial ones, which divide
        // by the width only once the view crosses an edge. A zero-width view never reaches a
        // division.
        if (startX > parentWidth) {
            percentage = 0; // startX is > scrolling parent width (not visible)
        } else {
            if (stopX <= 0) {
                percentage = 0; // stopX is <= zero (not visible)
            } else if (startX >= 0 && stopX <= parentWidth) {
                percentage = 100; // startX is >= zero && stopX is <= scrolling parent width (completely visible)
            } else if (stopX > parentWidth) {
                // Right edge clipped. For example, parent 100, x 80 and width 40 give (100 - 80) *
                // 100 / 40 = 50.
                x = parentWidth - Math.max(startX, 0);
                percentage = x * 100 / height; // stopX is > scrolling parent width (partially visible)
            } else if (startX < 0 && stopX > 0) {
                // Left edge clipped. For example, x -30 and width 120 give stopX 90, and 90 * 100
                // / 120 = 75.
                x = stopX;
                percentage = x * 100 / height; // startX is < zero && stopX is > zero (partially visible)
            }
        }

        return percentage;
    }

    // Apply image
    private static void applyImageOnUi(ImageView iv, Object imgObj) {
        setImageObject(iv, imgObj);
    }

    private static void applyImageOnHandler(ImageView iv, Object imgObj) {
        setImageObject(iv, imgObj);
    }

    // Scale an ImageView's height to a percentage of the screen height minus the toolbar, each time
    // the root view is laid out.
    // heightPercent should be: 33 -> will represent 33% of that height.
    public static void scaleHeightOnLayout(BaseViewActivity baseViewActivity,
                                           ImageView imageView, int heightPercent) {
        // The listener removes itself before resizing and re-adds itself one post later. Otherwise
        // the layout pass caused by its own height change would fire it again in a loop.
        View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

            // Resume listening for layout changes
            private void attachListener(View view) {
                view.addOnLayoutChangeListener(this);
            }

            // Re-scale height
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Screen and toolbar sizes are read on every layout, so the height follows later
                // changes to either.
                int[] screenSize = ScreenDimensions.getScreenSize();
                int screenHeight = screenSize[1];
                int toolbarHeight = baseViewActivity.getToolbar().getHeight();

                screenHeight -= toolbarHeight; // Remove toolbar from screenHeight

                // Scale height accordingly
                int heightPX = screenHeight * AppUtils.getInteger(heightPercent) / 100;

                // Changing the params alone does not resize the view. The requestLayout below
                // applies it.
                imageView.getLayoutParams().height = heightPX;
                // Remove listener
                view.removeOnLayoutChangeListener(this);

                // Finally, will need to re-attach listener to detect any future changes in layouts
                imageView.requestLayout();
                // Re-attached on the image view's queue, after the requested layout has been
                // scheduled.
                imageView.post(() -> attachListener(view));
            }
        };

        // Attach listener
        baseViewActivity.getRootView().addOnLayoutChangeListener(layoutChangeListener);
    }

    // Set a bitmap, resource id or drawable to an image view
    private static void setImageObject(ImageView iv, Object imgObj) {
        // Any other type, null included, is ignored and the current image stays.
        if (imgObj instanceof Bitmap) {
            iv.setImageBitmap((Bitmap) imgObj);
        } else if (imgObj instanceof Integer) {
            iv.setImageResource((Integer) imgObj);
        } else if (imgObj instanceof Drawable) {
            iv.setImageDrawable((Drawable) imgObj);
        }
    }
}
