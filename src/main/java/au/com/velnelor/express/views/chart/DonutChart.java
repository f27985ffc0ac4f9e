package au.com.velnelor.express.views.chart;

import res.StyleableIds;

import ui.donut.AnimationEndAdvancer;
import ui.donut.DonutAnimation;
import ui.donut.DonutSegment;
import ui.donut.OnNextListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Custom view which draws a donut chart made up of segments.
 */
public class DonutChart extends View {
    protected float startAngle;
    protected float outerRadius;
    protected float strokeWidth;
    protected int color;
    protected boolean clockwise;
    protected int remainderColor;
    private DonutSegment[] segments;
    private int trackColor;

    public DonutChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void drawSegment(Canvas canvas, RectF bounds, float angle, DonutSegment seg) {
        Path path = new Path();
        // A filled circle in color is drawn under every segment, its radius inset by half the
        // stroke width.
        path.addCircle(bounds.centerX(), bounds.centerY(), (Math.abs(bounds.right - bounds.left) - strokeWidth) / 2, Path.Direction.CW);
        canvas.drawPath(path, createPaint());
        path.close();
        path = new Path();
        // One degree is taken off each arc, leaving a small gap before the next segment.
        float sweepAngle = seg.getSweepAngle() * getMaxValue() / 100.0f - 1;

        // When clockwise the sweep is negated; drawSegments moves the start angle the same way, so
        // segments abut.
        path.arcTo(bounds, angle, clockwise ? sweepAngle * -1 : sweepAngle, false);
        canvas.drawPath(path, seg.getPaint());
        path.close();
    }

    private void drawSegments(Canvas canvas) {
        RectF bounds = computeBounds(getWidth(), getHeight());
        float start = startAngle;
        float totalPercent = 100;
        for (DonutSegment seg : segments) {
            drawSegment(canvas, bounds, start, seg);
            float sweep = seg.getSweepAngle() * getMaxValue() / 100;
            if (clockwise) {
                start -= sweep;
            } else {
                start += sweep;
            }
            totalPercent -= seg.getPercent();
        }

        // The remainder is drawn in the track colour. Example: segments of 30 and 20 percent leave
        // a 50 percent track.
        drawSegment(canvas, bounds, start, new DonutSegment(strokeWidth, totalPercent, trackColor));
    }

    private int measureDimension(int measureSpec, int desired) {
        int result;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            int padding = 0;
            // The int cast comes before doubling: a radius of 10.6 gives 20.
            result = (int) outerRadius * 2 + padding;
            if (mode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the diameter at the offered size.
                result = Math.min(result, size);
            }
        }

        return result;
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DonutChart);
        trackColor = a.getColor(StyleableIds.DonutChart_trackColor, Color.TRANSPARENT);
        // 270 degrees is twelve o'clock in Android's angle system.
        startAngle = a.getFloat(StyleableIds.DonutChart_startAngle, 270);
        // Zero dip, so stroke width and outer radius default to 0 when not set.
        float defaultWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                .getDisplayMetrics());
        strokeWidth = a.getDimension(StyleableIds.DonutChart_strokeWidth, defaultWidth);
        outerRadius = a.getDimension(StyleableIds.DonutChart_outerRadius, defaultWidth);
        color = a.getColor(StyleableIds.DonutChart_color, Color.TRANSPARENT);
        clockwise = a.getBoolean(StyleableIds.DonutChart_clockwise, false);
        remainderColor = a.getColor(StyleableIds.DonutChart_remainderColor, Color.GRAY);
        float parentChartPercent = a.getFloat(StyleableIds.DonutChart_percent, 0);
        a.recycle();
        // The layout preview always shows a full ring.
        parentChartPercent = isInEditMode() ? 100 : parentChartPercent;
        setSegments(new DonutSegment(strokeWidth, parentChartPercent, remainderColor));
    }

    /**
     * Performs a donut chart animation with the specified duration and start offset
     *
     * @param duration    The animation duration
     * @param startOffset The animation start offset
     */
    public void animate(long duration, long startOffset) {
        DonutAnimation animation = new DonutAnimation(this, segments).withDuration(duration).withStartOffset(startOffset);
        startAnimation(animation);
    }

    /**
     * Performs a donut chart animation with the specified duration and start offset
     *
     * @param duration    The animation duration
     * @param startOffset The animation start offset
     * @param next        the next listener
     */
    public void animateWithListener(long duration, long startOffset, OnNextListener next) {
        DonutAnimation animation = new DonutAnimation(this, segments).withDuration(duration).withStartOffset(startOffset).withListener(new AnimationEndAdvancer(next));
        startAnimation(animation);
    }

    /**
     * @return The direction to draw the donut chart, clockwise or counter clockwise
     * sweepAngle clockwise ? -1*sweepAngle : sweepAngle
     */
    public boolean isClockwise() {
        return clockwise;
    }

    /**
     * @return The first {@link DonutSegment} of the chart
     */
    public DonutSegment getFirstSegment() {
        // Needs at least one segment; after setSegments() with no arguments this throws
        // ArrayIndexOutOfBoundsException.
        return segments[0];
    }

    /**
     * Centres a square in the view, inset by strokeWidth on every side. Example: 200x100 with
     * stroke 10 gives (60, 10, 140, 90), an 80x80 square.
     */
    protected RectF computeBounds(int width, int height){
        RectF bounds = new RectF();
        int smallestSide = Math.min(width, height);
        float delta = ((float) width - (float) smallestSide) / 2f;

        //margin for stroke width of path
        float margin = strokeWidth;

        float min_x = margin + delta;
        float min_y = margin;
        float max_x = (float) width - margin - delta;
        float max_y = (float) height - margin;

        if (smallestSide == width) {
            delta = ((float) height - (float) smallestSide) / 2f;
            min_y = margin + delta;
            max_x = (float) width - margin;
            max_y = (float) height - margin - delta;
        }

        bounds.set(min_x, min_y, max_x, max_y);
        return bounds;
    }

    /**
     * Sweep angles are scaled by this value over 100, so the default leaves them unchanged.
     */
    protected float getMaxValue() {
        return 100;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * @param clockwise The direction to view the donut chart, clockwise or counter clockwise,
     *                  sweepAngle clockwise ? -1*sweepAngle : sweepAngle
     */
    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    /**
     * @param remainderColor The color of the first segment of the donut chart
     */
    public void setRemainderColor(int remainderColor) {
        this.remainderColor = remainderColor;
        // Only the first segment is recoloured; later ones keep their colours.
        getFirstSegment().setColor(remainderColor);
    }

    /**
     * @param percent The value of the foreground section of the donut chart
     */
    public void setUsedPercent(int percent) {
        // Replaces any existing segments with this single one.
        setSegments(new DonutSegment(strokeWidth, percent, remainderColor));
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSegments(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec, (int) outerRadius * 2);
        int height = measureDimension(heightMeasureSpec, (int) outerRadius * 2);

        setMeasuredDimension(width, height);
    }

    /**
     * Set the segments that will make up the chart, in sequence
     *
     * @param segments The segments that will make up the chart
     * @return This DonutChart instance
     */
    public DonutChart setSegments(DonutSegment... segments) {
        // The array is kept as given, not copied.
        this.segments = segments;
        requestLayout();
        return this;
    }

    /**
     * @param trackColor The color of the remaining section of the chart after all segments
     */
    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
    }
}
