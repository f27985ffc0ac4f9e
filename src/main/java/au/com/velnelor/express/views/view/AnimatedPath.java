/*
 * Draws an L-shaped line from a TextView anchor: a vertical stem, then a horizontal arm. The line
 * is revealed over one second, and a round dot is then added near the arm's end.
 * startPathAnimation builds the paint and path, measures the path's length, and runs an
 * ObjectAnimator on the "phase" property. That animator reaches setPhase, which turns the length
 * into a dash offset. onDraw draws only after startPathAnimation has set animating, and the
 * animator's end listener appends the dot to the same path and redraws.
 */
package au.com.velnelor.express.views.view;

import res.Dimen;
import res.StyleableIds;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AnimatedPath extends View {

  private Paint paint = new Paint();

  private Path path;

  private boolean animating = false;

  /**
   * Length of the stem and arm, measured before the dot is added; setPhase uses it both as the
   * dash interval and as the offset scale.
   */
  private float pathLength;

  public AnimatedPath(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatedPath(
      Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The colour falls back to opaque red when the attribute is absent, and the TypedArray is
    // recycled once that single value is read.
    TypedArray array =
        getContext().obtainStyledAttributes(
            attrs,
            StyleableIds.animatedPathStyleable,
            defStyleAttr,
            0);
    paint.setColor(array.getColor(StyleableIds.pathColor, 0xffff0000));
    array.recycle();
  }

  public void startPathAnimation(TextView anchor, int position) {
    int thickness =
        getResources().getDimensionPixelSize(Dimen.pathStroke);

    // position indexes AnimatePosition in declaration order, from 0 for TOP_LEFT to 4 for TOOLTIP;
    // any other value throws ArrayIndexOutOfBoundsException.
    AnimatePosition anchorPosition =
        AnimatePosition.values()[position];

    paint.setAntiAlias(true);
    paint.setStyle(
        Paint.Style.STROKE
    );
    paint.setStrokeJoin(
        Paint.Join.ROUND
    );
    paint.setStrokeWidth(thickness);

    path = new Path();

    // The anchor's edges are relative to the anchor's parent and are used directly as this view's
    // drawing coordinates. The start x is the anchor's centre with integer division: left 100 and
    // right 301 give 201 / 2 = 100, plus 100, so 200.
    switch (anchorPosition) {
      case TOP_LEFT:
        // Top positions start at the anchor's bottom edge; stem and arm are relative moves, so the
        // sign of each dimension resource sets its direction.
        path.moveTo(
            (anchor.getRight() - anchor.getLeft()) / 2
                + anchor.getLeft(),
            anchor.getBottom()
        );
        path.rLineTo(
            0,
            getResources().getDimensionPixelSize(Dimen.topLeftStemHeight)
        );
        path.rLineTo(
            getResources().getDimensionPixelSize(Dimen.topLeftArmWidth),
            0
        );
        break;
      case TOP_RIGHT:
        path.moveTo(
            (anchor.getRight() - anchor.getLeft()) / 2
                + anchor.getLeft(),
            anchor.getBottom()
        );
        path.rLineTo(
            0,
            getResources().getDimensionPixelSize(Dimen.topRightStemHeight)
        );
        path.rLineTo(
            getResources().getDimensionPixelSize(Dimen.topRightArmWidth),
            0
        );
        break;
      case BOTTOM_LEFT:
        // Bottom positions start at the anchor's top edge; this one is shifted left of centre by
        // an offset dimension, while TOOLTIP shifts right.
        path.moveTo(
            (anchor.getRight() - anchor.getLeft()) / 2
                + anchor.getLeft()
                - getResources().getDimensionPixelSize(Dimen.bottomLeftOffset),
            anchor.getTop()
        );
        path.rLineTo(
            0,
            getResources().getDimensionPixelSize(Dimen.bottomLeftStemHeight)
        );
        path.rLineTo(
            getResources().getDimensionPixelSize(Dimen.bottomLeftArmWidth),
            0
        );
        break;
      case BOTTOM_RIGHT:
        path.moveTo(
            (anchor.getRight() - anchor.getLeft()) / 2
                + anchor.getLeft(),
            anchor.getTop()
        );
        path.rLineTo(
            0,
            getResources().getDimensionPixelSize(Dimen.bottomRightStemHeight)
        );
        path.rLineTo(
            getResources().getDimensionPixelSize(Dimen.bottomRightArmWidth),
            0
        );
        break;
      case TOOLTIP:
        path.moveTo(
            (anchor.getRight() - anchor.getLeft()) / 2
                + anchor.getLeft()
                + getResources().getDimensionPixelSize(Dimen.tooltipOffset),
            anchor.getTop()
        );
        path.rLineTo(
            0,
            getResources().getDimensionPixelSize(Dimen.tooltipStemHeight)
        );
        path.rLineTo(
            getResources().getDimensionPixelSize(Dimen.tooltipArmWidth),
            0
        );
        break;
    }

    // With forceClosed false only the open stem plus arm is measured, so a 40 px stem and a 60 px
    // arm give 100.
    pathLength = new PathMeasure(path, false).getLength();

    // ObjectAnimator reaches setPhase through the "phase" property name and moves the value from
    // hidden to shown across 1000 ms.
    ObjectAnimator pathAnimator =
        ObjectAnimator.ofFloat(
            this,
            "phase",
            1.0f,
            0.0f
        );
    pathAnimator.setDuration(1000);
    pathAnimator.start();
    pathAnimator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // Close off tip with a dot
            RectF dimensions = new RectF();
            // The bounds of the stem and arm locate the arm's end corner, and each case builds a
            // square two strokes wide around that corner.
            path.computeBounds(dimensions, true);

            switch (anchorPosition) {
              case TOP_LEFT:
                // The centre sits on the bottom edge, half a stroke left of the right edge. With
                // thickness 8, x runs from right-12 to right+4 and y from bottom-8 to bottom+8.
                dimensions =
                    new RectF(
                        dimensions.right - thickness * 3f / 2f,
                        dimensions.bottom - thickness,
                        dimensions.right + thickness / 2f,
                        dimensions.bottom + thickness
                    );
                break;
              case TOP_RIGHT:
                dimensions =
                    new RectF(
                        dimensions.left - thickness / 2f,
                        dimensions.bottom - thickness,
                        dimensions.left + thickness * 3f / 2f,
                        dimensions.bottom + thickness
                    );
                break;
              case BOTTOM_LEFT:
                dimensions =
                    new RectF(
                        dimensions.right - thickness * 3f / 2f,
                        dimensions.top - thickness,
                        dimensions.right + thickness / 2f,
                        dimensions.top + thickness
                    );
                break;
              case BOTTOM_RIGHT:
                dimensions =
                    new RectF(
                        dimensions.left - thickness / 2f,
                        dimensions.top - thickness,
                        dimensions.left + thickness * 3f / 2f,
                        dimensions.top + thickness
                    );
                break;
              case TOOLTIP:
                dimensions =
                    new RectF(
                        dimensions.left - thickness / 2f,
                        dimensions.top - thickness,
                        dimensions.left + thickness * 3f / 2f,
                        dimensions.top + thickness
                    );
                break;
            }
            // A 360 degree arc adds a closed circle contour to the path, drawn with the same
            // stroke paint; invalidate requests the redraw that shows it.
            path.addArc(dimensions, 0, 360);
            invalidate();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        }
    );

    animating = true;
  }

  /**
   * Called by the "phase" animator: 1 hides the whole path, 0 shows it all.
   */
  public void setPhase(float phase) {
    // Intervals are one path length on and one off, offset by phase times length. With a 300 px
    // path and phase 0.5 the offset is 150, so the first 150 px are drawn and the rest falls in
    // the gap.
    paint.setPathEffect(new DashPathEffect(new float[]{pathLength, pathLength}, phase * pathLength));
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (animating && path != null) {
      canvas.drawPath(path, paint);
    }
  }

  private enum AnimatePosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOOLTIP
  }
}
