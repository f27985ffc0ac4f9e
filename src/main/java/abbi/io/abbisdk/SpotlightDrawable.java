/*
 * Paints a full-screen overlay in one colour with a shape cut out of it, using a reusable
 * offscreen bitmap. The SpotlightShape supplies the bitmap size and draws the cut-out with a
 * CLEAR-mode paint, which turns the pixels under the shape transparent. setRect and reload build a
 * new shape from the stored shape's activity and the weakly held host view, apply the style's
 * radii again, and invalidate so that draw runs again. The optional ElementProperties supplies the
 * overlay colour, the alpha and the radii.
 */
package abbi.io.abbisdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public class SpotlightDrawable extends Drawable {

    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint clearPaint;
    private SpotlightShape spotlight;
    private ElementProperties style;
    /**
     * A weak reference, so the drawable does not keep the view alive. Once the view is collected,
     * setRect and reload do nothing.
     */
    private WeakReference<View> hostView;

    public SpotlightDrawable(SpotlightShape spotlight) {

        this.spotlight = spotlight;

        // The view is captured only here. Every later rebuild uses this view, not the view of the
        // replacement shape.
        hostView = new WeakReference<>(this.spotlight.getView());

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode makes anything the shape draws with this paint wipe the destination pixels,
        // instead of painting over them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public SpotlightDrawable(SpotlightShape spotlight, ElementProperties style) {

        this.spotlight = spotlight;

        hostView = new WeakReference<>(this.spotlight.getView());

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.style = style;

        // With no style, the shape keeps whatever radii it was built with.
        if (this.style != null) {

            spotlight.setRadiusX(this.style.getRadiusX());
            spotlight.setRadiusY(this.style.getRadiusY());
        }
    }

    public void setRect(RectF rect) {

        // The rebuild needs the old shape, its activity, the rect and the host view. If any of
        // them is missing, the current shape stays and nothing is invalidated.
        if(spotlight != null && spotlight.getActivity() != null && rect != null && hostView.get() != null) {
            spotlight = new SpotlightShape(spotlight.getActivity(), hostView.get(), rect);
            // Each rebuild creates a fresh shape without the style radii, so they must be set
            // again before the next draw.
            applyStyleRadii();
            invalidateSelf();
        }
    }

    private void applyStyleRadii() {
        if (style != null && spotlight != null) {
            spotlight.setRadiusX(style.getRadiusX());
            spotlight.setRadiusY(style.getRadiusY());
        }
    }

    public boolean reload() {

        // true is returned whenever the shape could not be rebuilt
        boolean status = true;

        if(spotlight != null && spotlight.getActivity() != null && hostView.get() != null) {

            try {
                spotlight = new SpotlightShape(spotlight.getActivity(), hostView.get());
                applyStyleRadii();
                invalidateSelf();
                // On success the result is the new shape's visibility. If the constructor throws,
                // the error is logged and status stays true.
                status = spotlight.isVisible();
            } catch(Exception e) {

                Logger.error(e.getMessage());
            }
        }

        return status;
    }

    @Override
    public void draw(Canvas canvas) {

        try {

            // The offscreen bitmap is sized to the spotlight and reused across draws. It is
            // rebuilt when missing, when its size no longer matches the spotlight's screen, or
            // when no target canvas is given, and any old one is recycled first.
            if (bitmap == null || canvas == null || (spotlight != null
                    && (bitmap.getWidth() != spotlight.getScreenWidth() || bitmap.getHeight() != spotlight.getScreenHeight()))) {
                if (bitmap != null) bitmap.recycle();
                if (spotlight != null) {
                    bitmap = Bitmap.createBitmap(spotlight.getScreenWidth(), spotlight.getScreenHeight(), Bitmap.Config.ARGB_8888);
                    this.canvas = new Canvas(bitmap);
                }
            }

            if (this.canvas != null) {

                // Clears the previous frame so an old cut-out position does not show through the
                // new one.
                this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // The default is used when there is no style colour, and also when parsing fails,
                // because that exception is swallowed.
                int color = UiDefaults.overlayColor;

                if (style != null && style.getOverlayColor() != null) {
                    try {
                        // The colour string and the alpha string must both parse. If either one
                        // throws, the default colour is used for this frame.
                        color = ViewUtils.withAlpha(Color.parseColor(style.getOverlayColor()), Float.parseFloat(this.style.getOverlayAlpha()));
                    } catch (Exception ignored) {
                    }
                }

                this.canvas.drawColor(color);

                // The shape is drawn after the fill so that its CLEAR paint cuts the hole out of
                // the colour just drawn.
                if (spotlight != null) spotlight.draw(this.canvas, clearPaint);
            }

            // Copies the composed bitmap to the target at the origin, with no paint.
            if (canvas != null && bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        } catch (Exception e) {
            // Any failure is logged, and this frame simply draws nothing more.
            Logger.error("Draw spotlight error: %s", e.getMessage());
        }
    }

    /**
     * Has no effect; the drawable's alpha does not change the output.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Has no effect; colour filters are not applied.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the overlay is partly see-through and has a fully
        // transparent hole.
        return PixelFormat.TRANSLUCENT;
    }
}
