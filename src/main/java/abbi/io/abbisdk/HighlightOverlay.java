/*
 * A view the size of the screen that dims everything except a given rectangle and strokes an
 * outline around it in the primary colour. It starts invisible. show() reveals it and, with pulse
 * set, animates the outline's alpha, which onDraw reads on every redraw. A click listener, if
 * given, takes taps anywhere on the view.
 */
package abbi.io.abbisdk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Power mode's mark of a captured element: the screen (width x height) is dimmed and the
 * element's rectangle outlined. With pulse set, the outline pulses once shown.
 */
public class HighlightOverlay extends View {
    private final Rect rect;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean pulse;
    private float pulseAlpha = 1f;

    public HighlightOverlay(Context context, Rect rect, int width, int height, View.OnClickListener listener, boolean pulse) {
        super(context);
        // The rectangle is copied, so later changes to the caller's Rect don't move the outline.
        // Null gives an empty rectangle, and then the whole view is dimmed.
        this.rect = rect != null ? new Rect(rect) : new Rect();
        this.pulse = pulse;
        setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        dimPaint.setColor(Color.argb(90, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(ViewUtils.dpToPx(3));
        framePaint.setColor(Color.parseColor(UiDefaults.primaryColor));
        if (listener != null) {
            setOnClickListener(listener);
        }
        setVisibility(INVISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
        if (pulse) {
            // Alpha runs from 0.3 to 1 in 600 ms. Two repeats in REVERSE make three passes (up,
            // down, up), about 1.8 s in all, ending at full alpha.
            ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
            animator.setDuration(600);
            animator.setRepeatCount(2);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(a -> {
                pulseAlpha = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Excluding the rectangle keeps the dim fill off the element. restore() drops the clip
        // before the outline is drawn.
        canvas.clipOutRect(rect);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        canvas.restore();
        // For example, pulseAlpha 0.3 gives paint alpha 76; without pulse it stays 255.
        framePaint.setAlpha((int) (255 * pulseAlpha));
        canvas.drawRect(rect, framePaint);
    }
}
