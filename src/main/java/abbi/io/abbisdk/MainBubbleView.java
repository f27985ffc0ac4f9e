/*
 * A round text bubble whose label and fill colour are picked by its state from two parallel
 * arrays. It is laid out with horizontal margins for a LinearLayout row.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main round bubble of power mode. Its state (0-10) picks the icon word and colour: start,
 * urgent badge, capture, precise capture, walkthrough, promotion, text active, promotion step,
 * badge, inactive, navigate.
 */
public class MainBubbleView extends TextView {
    /**
     * LABELS and COLORS must keep the same length and order: index i of each belongs to state i.
     */
    private static final String[] LABELS = {"WM", "!", "+", "[ ]", "WT", "SO", "...", "P", "WM", "-", "<>"};
    private static final String[] COLORS = {UiDefaults.primaryColor, UiDefaults.dangerColor, UiDefaults.successColor,
            UiDefaults.successColor, UiDefaults.roseColor, UiDefaults.blueColor, UiDefaults.primaryColor,
            UiDefaults.roseColor, UiDefaults.primaryColor, UiDefaults.grayColor, UiDefaults.darkGrayColor};

    private final GradientDrawable background = new GradientDrawable();
    private int state;

    public MainBubbleView(Context context, int bubbleSizeDp, int backgroundHeightDp, int marginDp) {
        super(context);
        // The diameter is the smaller of the bubble size and the background height plus both
        // margins. For example, 60 dp, 40 dp and 5 dp give min(60, 50) = 50 dp.
        int size = ViewUtils.dpToPx(Math.min(bubbleSizeDp, backgroundHeightDp + 2 * marginDp));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = ViewUtils.dpToPx(marginDp);
        params.rightMargin = ViewUtils.dpToPx(marginDp);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        setMainBubbleState(0);
    }

    public int getMainBubbleState() {
        return state;
    }

    public void setMainBubbleState(int state) {
        // The raw state is kept even when out of range, so the getter returns it. Only the display
        // falls back to state 0, so 11 or -1 shows "WM" in the primary colour.
        this.state = state;
        int index = state >= 0 && state < LABELS.length ? state : 0;
        setText(LABELS[index]);
        background.setColor(Color.parseColor(COLORS[index]));
    }
}
