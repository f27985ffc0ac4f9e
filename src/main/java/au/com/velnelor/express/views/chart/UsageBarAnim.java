/*
 * Animates a UsageBar's fill after the start offset, easing with a decelerating curve. Each frame
 * writes a share of the target percent into the bar and requests layout so the new width is shown.
 */
package au.com.velnelor.express.views.chart;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class UsageBarAnim extends Animation {

    private UsageBar bar;
    private float targetPercent;
    private Direction direction;

    public UsageBarAnim(UsageBar bar, float percent, int duration, int startOffset,
                        Direction direction) {
        this.bar = bar;
        this.targetPercent = percent;
        this.direction = direction;
        this.setDuration(duration);
        this.setStartOffset(startOffset);
        this.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // LEFT_TO_RIGHT grows from 0 to the target, and RIGHT_TO_LEFT shrinks to 0. For example,
        // at time 0.25 with target 80, the bar shows 60.
        float percentCompleted = (Direction.LEFT_TO_RIGHT == direction)? interpolatedTime : 1 - interpolatedTime;
        bar.setPercent(targetPercent * percentCompleted);
        bar.requestLayout();
    }

    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }
}
