package abbi.io.abbisdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RatingBar;

/**
 * A survey's star rating: whole stars, the value is the number of stars (0 before any).
 */
public class StarRatingControl extends RatingBar implements RatingControl {

    public StarRatingControl(Context context, ElementProperties appearance) {
        super(context);
        setStepSize(1f);
        setIsIndicator(false);
        int color = Color.parseColor(UiDefaults.amberColor);
        if (appearance != null && appearance.getTextColor() != null) {
            try {
                color = Color.parseColor(appearance.getTextColor());
            } catch (IllegalArgumentException ignored) {
                // keep the default colour
            }
        }
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * count stars; width and height (px) bound the bar when given.
     */
    public void configure(int count, int width, int height) {
        setNumStars(count);
        setMax(count);
        if (width > 0 || height > 0) {
            setMinimumWidth(Math.max(0, width));
            setMinimumHeight(Math.max(0, height));
        }
    }

    @Override
    public int getValue() {
        return (int) getRating();
    }

    @Override
    public void setValue(int value) {
        setRating(Math.max(0, value));
    }

    @Override
    public void setListener(OnRatingBarChangeListener listener) {
        setOnRatingBarChangeListener(listener);
    }
}
