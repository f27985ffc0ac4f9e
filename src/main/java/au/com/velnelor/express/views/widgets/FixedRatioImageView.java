/*
 * A Lottie animation view that, when enforceRatio is set, overrides its measured size so width and
 * height keep a styled width-to-height ratio. It keeps either the measured width or the measured
 * height as the basis.
 */
package au.com.velnelor.express.views.widgets;

import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class FixedRatioImageView extends LottieAnimationView {

  private float ratio;

  private boolean enforceRatio;

  private int ratioBasis;

  public FixedRatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array =
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.fixedRatioStyleable
        );
    // Float division of the width and height attributes, so 2 and 1 give 2.0; a missing height
    // gives infinity, and both missing give NaN.
    ratio =
        (float) array.getInt(StyleableIds.ratioWidth, 0) /
            (float) array.getInt(StyleableIds.ratioHeight, 0);
    enforceRatio = array.getBoolean(StyleableIds.enforceRatio, false);
    ratioBasis = array.getInt(StyleableIds.ratioBasis, 0);
    array.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Runs first so the measured width or height is available as the basis.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (enforceRatio) {

      int forcedWidth;

      int forcedHeight;

      switch (ratioBasis) {
        case 0:
          forcedWidth = getMeasuredWidth();
          // Basis 0 keeps the width, so 300 at ratio 2.0 gives a height of 150; basis 1 keeps the
          // height, so 150 gives a width of 300.
          forcedHeight = (int) (forcedWidth / ratio);
          break;

        case 1:
          forcedHeight = getMeasuredHeight();
          forcedWidth = (int) (forcedHeight * ratio);
          break;

        default:
          throw new IllegalStateException(
              "Unknown measurement with ID "
          );
      }

      setMeasuredDimension(forcedWidth, forcedHeight);
    }
  }
}
