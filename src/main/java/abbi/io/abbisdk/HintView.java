/*
 * A label with white, centred text on a rounded background whose colour shows the hint's state:
 * the primary colour when active, dark gray otherwise. It starts inactive.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The hint line of power mode under the bubbles. An active hint is highlighted.
 */
public class HintView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public HintView(Context context) {
        super(context);
        int padding = ViewUtils.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setCornerRadius(ViewUtils.dpToPx(6));
        setBackground(background);
        setActive(false);
    }

    /**
     * Only the colour of the drawable set in the constructor changes; no new background is
     * created.
     */
    public void setActive(boolean active) {
        background.setColor(Color.parseColor(active ? UiDefaults.primaryColor : UiDefaults.darkGrayColor));
    }
}
