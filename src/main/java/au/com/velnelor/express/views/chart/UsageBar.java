/*
 * Draws a bar filled from the left edge across a share of the view's width, with colour and
 * percent taken from attributes or setters. setPercent and setBarColor only store values, so
 * callers must request a redraw, as UsageBarAnim does.
 */
package au.com.velnelor.express.views.chart;

import res.Attr;
import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class UsageBar extends View {
    private Paint paint;
    private float percent;

    public UsageBar(Context context, AttributeSet attrs) {
        // The usageBarStyle theme attribute can supply the colour and percent.
        this(context, attrs, Attr.usageBarStyle);
    }

    public UsageBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.UsageBar, defStyle, 0);
        paint.setColor(typedArray.getColor(StyleableIds.UsageBar_barColor, 0));
        percent = typedArray.getFloat(StyleableIds.UsageBar_percent, 0f);
        typedArray.recycle();
    }

    public void setBarColor(int color) {
        paint.setColor(color);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Percent is on a 0–100 scale. For example, 40 on a 300 px canvas fills 0 to 120 px.
        canvas.drawRect(0, 0, percent * canvas.getWidth() / 100, canvas.getHeight(), paint);
    }
}
