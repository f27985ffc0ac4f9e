/*
 * Draws a marker centred in its bounds: an inner disc and a ring that grows and fades as progress
 * rises. A 1.2-second animator repeats forever, taking progress from 0 to 1 and invalidating the
 * drawable on every frame. setVisible starts or cancels the animator. onBoundsChange starts it
 * when the drawable is visible but the animator is idle.
 */
package abbi.io.abbisdk.ui.tooltip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The pulsing dot that marks a tooltip's target: a solid inner circle and an outer ring that
 * grows and fades, over and over, while the drawable is shown.
 */
public class TooltipOverlayDrawable extends Drawable {
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public TooltipOverlayDrawable(Context context) {
        innerPaint.setColor(Color.parseColor("#338FFC"));
        outerPaint.setColor(Color.parseColor("#338FFC"));
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            // A restart request, or an animator that is not running, starts the pulse from 0;
            // otherwise the running pulse continues.
            if (restart || !animator.isStarted()) animator.start();
        } else {
            animator.cancel();
        }
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Drawables begin visible, so without this a drawable that is never passed to setVisible
        // would not animate.
        if (isVisible() && !animator.isStarted()) animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side; the ring spans 0.4 to 1.0 of it and the disc stays
        // at 0.35.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Alpha falls from 153 (60% of 255) at progress 0 to 0 at progress 1; at progress 0.5 the
        // ring is 0.7 of the radius with alpha 76.
        outerPaint.setAlpha((int) (255 * (1 - progress) * 0.6f));
        canvas.drawCircle(cx, cy, radius * (0.4f + 0.6f * progress), outerPaint);
        canvas.drawCircle(cx, cy, radius * 0.35f, innerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the inner paint takes this alpha, because the outer ring's alpha is overwritten on
        // every draw.
        innerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        innerPaint.setColorFilter(colorFilter);
        outerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
