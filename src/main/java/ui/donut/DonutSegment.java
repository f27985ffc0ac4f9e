/*
 * One arc of a donut chart. It holds a percent and an anti-aliased stroke Paint that carries the
 * color and width, and converts the percent to a sweep angle in degrees.
 */
package ui.donut;

import android.graphics.Paint;

public class DonutSegment {
    private Paint paint;
    private float percent;

    public DonutSegment(float strokeWidth, float percent, int contourColor) {
        this.percent = percent;

        /* Instance a graphic contour to a Donut */
        this.paint = new Paint();
        paint.setColor(contourColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        // A butt cap makes each arc end exactly at its sweep, with no rounded overhang into the
        // next segment.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public float getSweepAngle() {
        // For example, 25 percent gives 90 degrees. The value is not clamped, so a percent above
        // 100 sweeps more than a full circle.
        return percent * 360 / 100;
    }

    public int getColor() {
        return paint.getColor();
    }

    public Paint getPaint() {
        return paint;
    }

    public float getPercent() {
        return percent;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

}
