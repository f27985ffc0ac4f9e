package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bubble that moves the capture up (state 3, expanded) or down (state 2) a level of views.
 */
public class NavigateBubbleView extends TextView {
    private int state;

    public NavigateBubbleView(Context context, int heightDp, int marginDp) {
        super(context);
        int size = ViewUtils.dpToPx(heightDp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = ViewUtils.dpToPx(marginDp);
        params.rightMargin = ViewUtils.dpToPx(marginDp);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor(UiDefaults.darkGrayColor));
        setBackground(background);
        setState(2);
    }

    public void setState(int state) {
        this.state = state;
        setText(state == 3 ? "\u25B2" : "\u25BC");
    }

    /**
     * True while the bubble leads up to the larger view.
     */
    public boolean getNavigationDirection() {
        return state == 3;
    }
}
