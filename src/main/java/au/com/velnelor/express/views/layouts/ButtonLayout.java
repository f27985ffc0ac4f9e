package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Dimen;
import res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import au.com.velnelor.express.views.util.LayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout to hold buttons.
 */
public class ButtonLayout
        extends LinearLayout
        implements View.OnLayoutChangeListener {
    /**
     * True forces a single row whatever the screen size. Defaults to false.
     */
    private boolean fillWidth;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public ButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.BUTTON_LAYOUT_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public ButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.BUTTON_LAYOUT_STYLEABLE);
        fillWidth = a.getBoolean(StyleableIds.FILL_WIDTH_ATTR, false);
        a.recycle();
        // Every layout pass re-runs onLayoutChange, which sizes the buttons from this view's
        // measured width.
        addOnLayoutChangeListener(this);

        // requestLayout here and in setFillWidth forces a layout pass, so the children are
        // recomputed after each change.
        requestLayout();
    }

    private void reattachLayoutListener() {
        addOnLayoutChangeListener(this);
    }

    /**
     * Sets how the buttons should re-size based on the direction of the layout.
     *
     * @param fillWidth true if buttons should fill the entire width when the layout changes direction.
     */
    public void setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
        requestLayout();
    }

    /**
     * Resize children if a layout change is detected.
     *
     * @param v      this View.
     * @param left   left position after change.
     * @param top    top position after change
     * @param right  right position after change.
     * @param bottom bottom position after change.
     * @param v1     previous left position.
     * @param v2     previous top position.
     * @param v3     previous right position.
     * @param v4     previous bottom position.
     */
    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int v1,
                               int v2,
                               int v3,
                               int v4) {
        // The changes below to child params and orientation request another layout. Detaching
        // first keeps this callback from firing for its own changes.
        removeOnLayoutChangeListener(this);

        // GONE children are left out of the count, the margins and the width split. INVISIBLE
        // children still take a share.
        List<View> visibleChildren = new ArrayList<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                visibleChildren.add(child);
            }
        }

        Weight weight = Weight.resolveWeight();
        int newOrientation = VERTICAL;

        // Lay out in a row when forced or when the visible buttons fit the current size
        if (fillWidth || (weight == Weight.LARGE && visibleChildren.size() <= 3)
                || (weight == Weight.MEDIUM && visibleChildren.size() <= 2)) {
            newOrientation = HORIZONTAL;
        }

        for (int i = 0; i < visibleChildren.size(); i++) {
            View child = visibleChildren.get(i);

            // Spacing goes only between buttons: the first has no left margin and the last has no
            // right margin. With 3 buttons and spacing 8 the margins are (0,8), (8,8), (8,0).
            int rightMargin = i == (visibleChildren.size() - 1) ? 0 :
                    (int) getResources().getDimension(Dimen.ITEM_SPACING);
            int leftMargin = i == 0 ? 0 : (int) getResources().getDimension(Dimen.ITEM_SPACING);
            // Children must carry LinearLayout.LayoutParams, or this cast throws.
            LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (newOrientation == HORIZONTAL) {
                childParams
                        .setMargins(leftMargin, 0, rightMargin, 0);

                // Every button gets the same share of the width left after all spacing between
                // buttons. Example: width 300, spacing 8, 3 buttons, LARGE scale 0.33. Each button
                // gets (300 - 8*2*2) * 0.33 = 88.
                int freeWidth = getMeasuredWidth() - 2 * (int) getResources().getDimension(Dimen.ITEM_SPACING)
                        * (visibleChildren.size() - 1);
                if (fillWidth && LayoutSize.isSmall()) {
                    childParams.width = freeWidth / visibleChildren.size();
                } else {
                    childParams.width = (int) (freeWidth * weight.scale);
                }
            } else {
                // In a column the same spacing goes above and below each button instead.
                childParams.setMargins(0, leftMargin, 0, rightMargin);

                if (fillWidth && LayoutSize.isSmall()) {
                    childParams.width = getMeasuredWidth() / visibleChildren.size();
                } else {
                    // Example: SMALL scale 1.0 gives full width, and MEDIUM gives half the
                    // measured width.
                    childParams.width = (int) (getMeasuredWidth() * weight.scale);
                }
            }

            child.setLayoutParams(childParams);
        }

        // Orientation is switched only after every child's params are updated.
        setOrientation(newOrientation);
        // Reattached later through the message queue rather than now, so the listener is not back
        // in place while the changes above are still being applied.
        post(this::reattachLayoutListener);
    }

    /**
     * Enum to determine how the button size should be allocated based on the view size.
     */
    private enum Weight {
        /**
         * Should only be one button in this layout.
         */
        SMALL(1f),
        /**
         * Should be two or less buttons in this layout.
         */
        MEDIUM(0.5f),
        /**
         * Should be three or less buttons in this layout.
         */
        LARGE(0.33f);

        /**
         * The fraction of the available width given to each button.
         */
        private float scale;

        Weight(float scale) {
            this.scale = scale;
        }

        /**
         * Large is checked before small, and MEDIUM is the fallback when neither applies.
         */
        private static Weight resolveWeight() {
            Weight weight = MEDIUM;

            if (LayoutSize.isLarge()) {
                weight = LARGE;
            } else if (LayoutSize.isSmall()) {
                weight = SMALL;
            }

            return weight;
        }
    }
}
