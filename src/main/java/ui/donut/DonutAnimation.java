/*
 * An Animation that rebuilds the chart's segments on every frame. It scales each target percent by
 * the interpolated time and hands the new array to the DonutChart, then requests a layout.
 * Chainable methods set the duration, start offset and end listener.
 */
package ui.donut;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import au.com.velnelor.express.views.chart.DonutChart;

/**
 * Animates the chart's segments towards their target percentages.
 */
public class DonutAnimation extends Animation {

    private DonutChart chart;
    private DonutSegment[] startSegments, targets;

    public DonutAnimation(DonutChart chart, DonutSegment[] segments) {
        super();
        this.chart = chart;
        this.targets = segments;
        // Every entry stays null here, so applyTransformation treats each segment's start as 0.
        this.startSegments = new DonutSegment[segments.length];
        // default interpolator
        setInterpolator(new DecelerateInterpolator(2));
    }

    public DonutAnimation withDuration(long duration) {
        this.setDuration(duration);
        return this;
    }

    public DonutAnimation withStartOffset(long offset) {
        this.setStartOffset(offset);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        DonutSegment[] segments = new DonutSegment[this.targets.length];
        for (int i = 0; i < this.targets.length; i++) {
            float start = startSegments[i] == null ? 0 : startSegments[i].getPercent();
            // For example, with start 0, a target of 60 and an interpolated time of 0.5, value is
            // 30.
            float value = (this.targets[i].getPercent() - start) * interpolatedTime;

            // A new segment is created on every frame, using the chart's current stroke width and
            // the target's color.
            segments[i] = new DonutSegment(this.chart.getStrokeWidth(), value, this.targets[i].getColor());
        }
        this.chart.setSegments(segments).requestLayout();
    }

    public DonutAnimation withListener(AnimationEndAdvancer listener) {
        this.setAnimationListener(listener);
        return this;
    }
}
