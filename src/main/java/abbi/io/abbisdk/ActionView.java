/*
 * Lays out a vertical card with a rounded, semi-transparent background and two text rows: the
 * walkthrough name above the step line. bind fills both rows from a PreviewState and clears the
 * lock. showFull and showCompact switch the title row between visible and gone, and toggle picks
 * between them. The getStart and getEnd methods give the card's edges in its parent's coordinates.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The progress tracker of power mode: the name and step of the walkthrough being previewed. It
 * shows compact (the step only) or full, and a locked tracker can't be toggled.
 */
public class ActionView extends LinearLayout {
    private final TextView titleView;
    private final TextView stepView;
    private boolean locked;
    private boolean full = true;

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ViewUtils.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ViewUtils.dpToPx(8));
        background.setColor(Color.parseColor(UiDefaults.whiteTransparentColor));
        setBackground(background);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor(UiDefaults.textColor));
        stepView = new TextView(context);
        stepView.setTextColor(Color.parseColor(UiDefaults.hintColor));
        addView(titleView);
        addView(stepView);
    }

    /**
     * Clearing the lock here means every newly bound state can toggle again until lock() is
     * called. The step shown is priority plus one, so priority 2 with weight 5 reads "Step 3 of
     * 5".
     */
    public void bind(PreviewState state) {
        locked = false;
        titleView.setText(state.getName());
        stepView.setText(String.format("Step %d of %d", state.getPriority() + 1, state.getWeight()));
    }

    public void lock() {
        locked = true;
    }

    public void showFull() {
        full = true;
        titleView.setVisibility(VISIBLE);
    }

    public void showCompact() {
        full = false;
        titleView.setVisibility(GONE);
    }

    /**
     * Switches between full and compact, unless locked.
     */
    public void toggle() {
        // Only toggle checks the lock, so direct calls to showFull or showCompact still change the
        // view while locked.
        if (locked) return;
        if (full) showCompact(); else showFull();
    }

    /**
     * getX includes any translation and is a float that the cast truncates.
     */
    public int getStartX() {
        return (int) getX();
    }

    public int getStartY() {
        return (int) getY();
    }

    /**
     * The right edge is the truncated start plus the width, so x 10.7 and width 100 give 110.
     */
    public int getEndX() {
        return (int) getX() + getWidth();
    }

    public int getEndY() {
        return (int) getY() + getHeight();
    }
}
