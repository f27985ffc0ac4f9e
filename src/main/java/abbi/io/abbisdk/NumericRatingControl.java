/*
 * A horizontal row of equal-width number cells built by configure. Tapping a cell makes its number
 * the value, recolours the cells, and reports the number to the listener as a RatingBar change
 * with a null bar and fromUser true. setValue only recolours and never calls the listener, so a
 * value set in code is not reported.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * A survey's number scale (e.g. 0-10): a row of numbers, one of which is chosen. With labels the
 * scale starts at 1, else at 0. The value is the chosen number, -1 before any.
 */
public class NumericRatingControl extends LinearLayout implements RatingControl {
    private final ElementProperties appearance;
    private RatingBar.OnRatingBarChangeListener listener;
    private int first;
    private int value = -1;

    public NumericRatingControl(Context context, ElementProperties appearance) {
        super(context);
        this.appearance = appearance;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void configure(int count, int labels, int width, int height) {
        removeAllViews();
        // With any labels the numbers run from 1 to count, else from 0 to count-1. For example,
        // count 11 with no labels gives 0 to 10.
        first = labels > 0 ? 1 : 0;
        for (int i = 0; i < count; i++) {
            final int number = first + i;
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(number));
            cell.setGravity(Gravity.CENTER);
            // Zero width with weight 1 shares the row equally. A height of zero or less lets each
            // cell wrap its text. The margins are 2 raw pixels.
            LayoutParams params = new LayoutParams(0, height > 0 ? height : LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(2, 2, 2, 2);
            cell.setOnClickListener(v -> {
                setValue(number);
                if (listener != null) listener.onRatingChanged(null, number, true);
            });
            addView(cell, params);
        }
        // Reapplying the current value keeps an earlier choice highlighted after a rebuild. A
        // value outside the new range, or -1, highlights no cell but is kept.
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            // Cell i shows first + i, so only the cell showing the value matches.
            boolean chosen = first + i == value;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(ViewUtils.dpToPx(4));
            background.setColor(Color.parseColor(chosen ? UiDefaults.primaryColor : UiDefaults.dividerColor));
            cell.setBackground(background);
            cell.setTextColor(chosen ? Color.WHITE : Color.parseColor(UiDefaults.textColor));
        }
    }

    @Override
    public void setListener(RatingBar.OnRatingBarChangeListener listener) {
        this.listener = listener;
    }
}
