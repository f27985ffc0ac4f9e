/*
 * Builds a row of five equal-width tappable faces. A tap stores the face's 1-based number as the
 * value, dims the other faces and reports the number to the listener. setValue only updates the
 * value and the dimming, so calling it from code does not notify the listener.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * A survey's smiley scale: five faces from very unhappy (1) to very happy (5), with their words
 * under them when labels are on. The value is the chosen face, -1 before any.
 */
public class SmileyRatingControl extends LinearLayout implements RatingControl {
    private static final String[] FACES = {"\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};
    private static final String[] WORDS = {"Very bad", "Bad", "OK", "Good", "Very good"};
    private RatingBar.OnRatingBarChangeListener listener;
    private int value = -1;

    public SmileyRatingControl(Context context, int labels) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FACES.length; i++) {
            // Copied into a final local so each click lambda keeps its own 1-based number; tapping
            // the third face gives 3.
            final int number = i + 1;
            TextView face = new TextView(context);
            face.setText(labels > 0 ? FACES[i] + "\n" + WORDS[i] : FACES[i]);
            face.setGravity(Gravity.CENTER);
            // Labelled faces use 14 because each carries a second line of text; without labels the
            // face alone is 28.
            face.setTextSize(labels > 0 ? 14 : 28);
            face.setOnClickListener(v -> {
                setValue(number);
                // The RatingBar argument is null because no RatingBar exists here, so the listener
                // must not use it.
                if (listener != null) listener.onRatingChanged(null, number, true);
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
        for (int i = 0; i < getChildCount(); i++) {
            // -1 keeps every face fully opaque; with value 4 only the fourth child stays at 1 and
            // the rest fade to 0.4. Any value outside 1..5 other than -1 fades all five.
            getChildAt(i).setAlpha(value == -1 || value == i + 1 ? 1f : 0.4f);
        }
    }

    @Override
    public void setListener(RatingBar.OnRatingBarChangeListener listener) {
        this.listener = listener;
    }
}
