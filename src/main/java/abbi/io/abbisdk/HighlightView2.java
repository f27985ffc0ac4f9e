/*
 * Draws a tap ripple: two circles, one filled and one outlined, centred on a point, that grow from
 * a small to a large radius while fading out. startAnimation starts two 600 ms animators together,
 * each with its own easing. Their update listeners store the current radius and alpha in fields
 * and call invalidate, and onDraw paints whatever those fields hold. The view fills its parent so
 * the centre can be anywhere in it.
 */
package abbi.io.abbisdk;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import abbi.io.abbisdk.Interpolators.EaseInOutInterpolator;
import abbi.io.abbisdk.Interpolators.EaseOutInterpolator;

public class HighlightView2 extends View {
	/**
	 * Converted from dp to pixels once, when the class loads.
	 */
	private static int minRadius = ViewUtils.dpToPx(3);
	private static int maxRadius = ViewUtils.dpToPx(40);

	private int centerX;
	private int centerY;

	private Paint strokePaint;
	private Paint fillPaint;
	/**
	 * -1 means the animation has not started yet, so onDraw skips that circle.
	 */
	private int fillRadius = -1;
	private int strokeRadius = -1;

	public HighlightView2(Context context, int x, int y) {
		super(context);
		setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

		centerX = x;
		centerY = y;

		fillPaint = new Paint();
		fillPaint.setColor(Color.parseColor("#3393D2"));
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint();
		strokePaint.setColor(Color.parseColor("#3393D2"));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(4);
	}

	public void startAnimation() {
		try {
			// The animator has no target object; the listener reads each value by its name.
			ValueAnimator fillAnimation = ObjectAnimator.ofPropertyValuesHolder(
					PropertyValuesHolder.ofInt("opacity", 255, 0),
					PropertyValuesHolder.ofInt("radius", minRadius, maxRadius));
			fillAnimation.setInterpolator(new EaseOutInterpolator());
			fillAnimation.setDuration(600);
			fillAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					fillRadius = (int) animation.getAnimatedValue("radius");
					fillPaint.setAlpha((int) animation.getAnimatedValue("opacity"));
					invalidate();
				}
			});
			fillAnimation.start();

			ValueAnimator strokeAnimation = ObjectAnimator.ofPropertyValuesHolder(
					PropertyValuesHolder.ofInt("opacity", 255, 0),
					PropertyValuesHolder.ofInt("radius", minRadius, maxRadius));
			// A different easing curve from the fill, so the ring and the filled disc reach
			// different sizes partway through.
			strokeAnimation.setInterpolator(new EaseInOutInterpolator());
			strokeAnimation.setDuration(600);
			strokeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					strokeRadius = (int) animation.getAnimatedValue("radius");
					strokePaint.setAlpha((int) animation.getAnimatedValue("opacity"));
					invalidate();
				}
			});
			strokeAnimation.start();
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	/**
	 * Does not call invalidate; the new centre shows on the next draw, for example the next
	 * animation frame.
	 */
	public void setCenter(int x, int y) {
		centerX = x;
		centerY = y;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (fillRadius != -1) {
			canvas.drawCircle(centerX, centerY, fillRadius, fillPaint);
		}
		if (strokeRadius != -1) {
			canvas.drawCircle(centerX, centerY, strokeRadius, strokePaint);
		}
	}
}
